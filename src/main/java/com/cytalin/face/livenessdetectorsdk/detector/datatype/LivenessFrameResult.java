/*
 * Holds the per-frame outcome of a liveness session, filled from a JSON string by fromJson. It
 * stores the result code, session state, current action index, whether the action changed, the
 * remaining time, and the action codes with the state of each action.
 */
package com.cytalin.face.livenessdetectorsdk.detector.datatype;

import java.util.ArrayList;

import com.cytalin.face.livenessdetectorsdk.utilities.common.LogUtils;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/** 
 * LivenessSession产生的当前帧相关的结果
 */
public class LivenessFrameResult {

  // 执行有无异常
  public int resultCode;

  // 当前的session状态
  public int sessionState;
  
  //记录当前的动作列表
  public ArrayList<Integer> actionTypes;

  // 记录每个动作的状态的列表
  public ArrayList<Integer> actionResults;

  // 当前所在动作序列的索引
  public int currentActionIndex;

  // 当前是否切换了动作
  public boolean actionChanged;
  
  // 当前剩余的时间
  public int remainingTimeoutMs;

  public LivenessFrameResult() {
    actionTypes = new ArrayList<Integer>();
    actionResults = new ArrayList<Integer>();
  }
  
  /**
   * 从JSON串中构造LivenessFrameResult对象
   * @return 转化是否成功
   */
  public boolean fromJson(String frameResult) {
    // Returns true only if every key is read. A missing or wrongly typed key throws JSONException,
    // which is logged; any fields assigned before that point keep their new values.
    boolean success = false;
    try {
      LogUtils.info("LivenessFrameResult", "Read LivenessFrameResult from String: " + frameResult);
      JSONObject jo = new JSONObject(frameResult);

      resultCode = jo.getInt("rtn");
      sessionState = jo.getInt("sessionState");
      actionChanged = jo.getBoolean("isActionChanged");
      currentActionIndex = jo.getInt("currentActionIndex");
      remainingTimeoutMs = jo.getInt("remainTimeoutMilliSecond");

      // Both lists are appended to, never cleared, so calling fromJson twice on one object doubles
      // their entries.
      JSONArray actionTypesJa = jo.getJSONArray("actionTypes");
      for (int i = 0; i < actionTypesJa.length(); ++i) {
        actionTypes.add(actionTypesJa.getInt(i));
      }


      // Each actionResults element is an object; only its state field is kept, in array order.
      JSONArray actionResultsJa = jo.getJSONArray("actionResults");
      for (int i = 0; i < actionResultsJa.length(); ++i) {
        JSONObject actionResultJo = actionResultsJa.getJSONObject(i);
        actionResults.add(actionResultJo.getInt("state"));
      }

      success = true;

    } catch (JSONException e) {
      LogUtils.error("LivenessFrameResult",
          "JSONException at LivenessFrameResult::fromString, frameResult = " + frameResult,
          e);
    }

    return success;
  }

  @Override
  public String toString() {
    String result;
    result = "SessionState: " + sessionState + ", " + "actionTypes: " + actionTypes.toString() + ", " + "actionResults: " + actionResults.toString();
    return result;
  }
}
