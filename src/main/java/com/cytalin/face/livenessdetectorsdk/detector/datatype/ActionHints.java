/*
 * Maps integer action codes to hint keys made of the cytalin_step_hint_ prefix plus a suffix, and
 * builds the ordered list of hints for one action. getStepHintSequence always starts with the
 * normal hint, then appends the hints for that action's steps, using getStepHint to build each
 * key.
 */
package com.cytalin.face.livenessdetectorsdk.detector.datatype;

import java.util.ArrayList;
import java.util.List;

/**
 * 包含当前支持的所有动作提示相关的静态工具类
 *
 */
public class ActionHints {

  private static String TAG = "FacialActionType";

  private static final String HINT_PREFIX = "cytalin_step_hint_";

  /**
   * Codes with no case of their own, such as 2 or 50, fall back to the normal suffix, so
   * getStepHint(2) returns cytalin_step_hint_normal.
   */
  public static String getStepHint(int type) {
    String ret = HINT_PREFIX;
    switch (type) {
      case 0:
        ret += "normal";
        break;
      case 1:
        ret += "mouthopen";
        break;
      case 3:
        ret += "eyeclose";
        break;
      case 51:
        ret += "headleft";
        break;
      case 52:
        ret += "headright";
        break;
      case 53:
        ret += "headup";
        break;
      case 54:
        ret += "headdown";
        break;
      case 60:
        ret += "headshake";
        break;
      default:
        ret += "normal";
        break;
    }

    return ret;
  }

  public static List<String> getStepHintSequence(int type) {
    List<String> hintSequence = new ArrayList<>();
    hintSequence.add(getStepHint(0));
    switch (type) {
      case 0:
        break;
      case 1:
        hintSequence.add(getStepHint(1));
        break;
      case 3:
        hintSequence.add(getStepHint(3));
        break;
      case 51:
        hintSequence.add(getStepHint(51));
        break;
      case 52:
        hintSequence.add(getStepHint(52));
        break;
      case 53:
        hintSequence.add(getStepHint(53));
        break;
      case 54:
        hintSequence.add(getStepHint(54));
        break;
      // Code 60 expands to three steps, so the result has four entries: normal, headleft, normal,
      // headright.
      case 60:
        // 摇头: 左转 -> 正脸 -> 右转
        hintSequence.add(getStepHint(51));
        hintSequence.add(getStepHint(0));
        hintSequence.add(getStepHint(52));
        break;
      // Unknown codes, like code 0, leave only the leading normal hint in the list.
      default:
    }
    return hintSequence;
  }
}
