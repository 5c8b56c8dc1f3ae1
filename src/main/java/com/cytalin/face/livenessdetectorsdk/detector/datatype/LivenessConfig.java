/*
 * Describes a liveness session: which actions to request, how many must pass or may fail, and the
 * timeout. It serializes this to a JSON string. The constructor applies the default preset and the
 * global model and storage paths. loadPreset can switch to another preset, and validate checks the
 * counts. toString writes action_generator, session_validator, facial_action_verifier and
 * sdcard_path sections.
 */
package com.cytalin.face.livenessdetectorsdk.detector.datatype;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import com.cytalin.face.livenessdetectorsdk.detector.config.GlobalConfig;
import com.cytalin.face.livenessdetectorsdk.utilities.common.LogUtils;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 活体检测器配置信息类
 * 
 */
public class LivenessConfig {
  // 动作的候选列表
  public List<Integer> candidateActions = new ArrayList<>();

  // 需要完成的动作个数
  public int totalActions;

  // 起始动作序号
  public int startIndex;

  // 最少通过的动作个数
  public int minPass;

  // 最多允许失败的动作数
  public int maxFail;

  // session的超时时间, 单位毫秒
  public int timeoutMs;
  
  // 是否使用动作列表
  public boolean useActionList = false;
  
  // 动作列表
  public List<Integer> actionList = new ArrayList<>();
  
  // 本地模型存放地址
  public String modelPath;
  
  // sdcard目录
  public String sdcardPath;

  /**
   * 判断动作序列和动作的数量是否有效.
   * 
   * @throws IllegalArgumentException
   */
  public void validate() {
    
    // In list mode only actionList is checked; otherwise only candidateActions. Either way the
    // list must hold at least totalActions entries.
    if (useActionList) {
      if (actionList == null || actionList.isEmpty()) {
        throw new IllegalArgumentException("动作列表不能为空或null");
      }
      
      if (actionList.size() < totalActions) {
        throw new IllegalArgumentException("动作列表中的动作数少于需要完成的动作数");
      }
    } else {
      if (candidateActions == null || candidateActions.isEmpty()) {
        throw new IllegalArgumentException("候选动作列表不能为空或null");
      }

      if (candidateActions.size() < totalActions) {
        throw new IllegalArgumentException("候选动作列表中的动作少于需要完成的动作数。无法生成合法的动作序列");
      }
    }

    // The counts are checked after the list sizes, so an empty list is reported before a zero
    // totalActions.
    if (totalActions <= 0 || maxFail < 0 || minPass < 0) {
      throw new IllegalArgumentException("需要完成的动作数、最少通过动作数、最多允许失败动作数不能<0");
    }

    if (minPass > totalActions) {
      throw new IllegalArgumentException("最少通过动作数不能大于需要完成的动作数");
    }

    // maxFail must be strictly below totalActions; with totalActions 3, maxFail may be 0 to 2.
    if (maxFail >= totalActions) {
      throw new IllegalArgumentException("最多允许失败的动作数不能大于需要完成的动作数，否则用户永远不会失败");
    }
    // Any timeout of 100 ms or less is rejected.
    if (timeoutMs <= 100) {
      throw new IllegalArgumentException("超时时间不能太小");
    }
  }

  /**
   * 加载预设的计划
   * 
   * @param config 预设的计划选择
   */
  public void loadPreset(int config) {
    // Each preset overwrites the counts and the timeout. Presets 1 to 3 and the default replace
    // candidateActions but do not reset useActionList or actionList. A call made after preset 4
    // therefore stays in list mode.
    switch (config) {
      case 1:
        // 从5个候选动作中选3个, 最少通过3个, 最多允许失败1个, 超时10秒
        candidateActions = Arrays.asList(new Integer[]{
                53,
                51,
                52,
                1,
                3
        });
        this.startIndex = 0;
        this.totalActions = 3;
        this.minPass = 3;
        // Preset 1 passes validate: minPass 3 equals totalActions, and maxFail 1 is below 3.
        this.maxFail = 1;
        this.timeoutMs = 10 * 1000;
        break;
      case 2:
        // 从5个候选动作中选2个, 必须全部通过, 超时10秒
        candidateActions = Arrays.asList(new Integer[]{
            53,
            51,
            52,
            1,
            3
        });
        this.startIndex = 0;
        this.totalActions = 2;
        this.minPass = 2;
        this.maxFail = 0;
        this.timeoutMs = 10 * 1000;
        break;
      case 3:
        // 从5个候选动作中选1个, 必须通过, 超时10秒
        candidateActions = Arrays.asList(new Integer[]{
            53,
            51,
            52,
            1,
            3
        });
        this.startIndex = 0;
        this.totalActions = 1;
        this.minPass = 1;
        this.maxFail = 0;
        this.timeoutMs = 10 * 1000;
        break;
      case 4:
        // 按照动作列表依次完成动作
        this.useActionList = true;
        // List mode with a single code; candidateActions keeps whatever the previous preset or the
        // constructor left in it.
        this.actionList = Arrays.asList(new Integer[]{
            50
        });
        this.startIndex = 0;
        this.totalActions = 1;
        this.minPass = 1;
        this.maxFail = 0;
        // The largest int, about 24.8 days in milliseconds, so this preset has no practical time
        // limit.
        this.timeoutMs = Integer.MAX_VALUE;
        break;
      default:
        // 从4个候选动作中选3个, 必须全部通过, 超时10秒
        this.totalActions = 3;
        this.candidateActions = Arrays.asList(new Integer[]{
            53,
            60,
            1,
            3
        });
        this.startIndex = 0;
        this.minPass = 3;
        this.maxFail = 0;
        this.timeoutMs = 10 * 1000;
    }
  }

  public LivenessConfig() {
    // loadPreset does not touch modelPath or sdcardPath, so the starting state is the default
    // preset plus the global paths.
    this.loadPreset(0);
    modelPath = GlobalConfig.modelDirPath;
    sdcardPath = GlobalConfig.sdcardPath;
  }

  @Override
  public String toString() {

    JSONObject config = new JSONObject();
    JSONObject actionGenerator = new JSONObject();
    JSONObject sessionValidator = new JSONObject();
    JSONObject model = new JSONObject();
    
    JSONArray candidateActionsJa = new JSONArray();
    JSONArray actionsJa = new JSONArray() ;
    
    // Only the active list is copied. In list mode candidate_action_list is still written, but as
    // an empty array.
    if (useActionList) {
      for (int i = 0; i < actionList.size(); i++) {
        actionsJa.put(actionList.get(i));
      }
    } else {
      for (int i = 0; i < candidateActions.size(); i++) {
        candidateActionsJa.put(candidateActions.get(i));
      }
    }

    try {
      actionGenerator.put("total_actions", totalActions);
      actionGenerator.put("candidate_action_list", candidateActionsJa);
      if (useActionList) {
        actionGenerator.put("action_list", actionsJa);
      }
      
      sessionValidator.put("min_pass", minPass);
      sessionValidator.put("max_fail", maxFail);
      // max_actions repeats totalActions.
      sessionValidator.put("max_actions", totalActions);
      sessionValidator.put("timeout_ms", timeoutMs);

      model.put("model_path", modelPath);

      config.put("action_generator", actionGenerator);
      config.put("session_validator", sessionValidator);
      config.put("facial_action_verifier", model);
      config.put("sdcard_path", sdcardPath);

    } catch (JSONException e) {
      // The error is only logged. If it happens before the config.put calls, the returned string
      // is an empty object, {}.
      LogUtils.error("LivenessDetectorConfig", "JSONException at LivenessDetector::init", e);
    }

    return config.toString();
  }
}
