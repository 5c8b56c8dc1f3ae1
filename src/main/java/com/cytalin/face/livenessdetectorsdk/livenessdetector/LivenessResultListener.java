package com.cytalin.face.livenessdetectorsdk.livenessdetector;

import com.cytalin.face.livenessdetectorsdk.detector.datatype.ModelBlobs;

/**
 * 活体检测的结果回调接口
 */
public interface LivenessResultListener {
    /**
     *
     * 每帧处理结果
     *
     * @param actionType
     * @param actionResult
     * @param stateFlag
     * @param remainingTimeoutMs
     */
    void onFrameResult(
            int actionType,
            int actionResult,
            int stateFlag,
            int remainingTimeoutMs);

    /**
     * 检测成功，返回打包的结果数据
     *
     * @param blobs
     */
    void onActionSuccess(ModelBlobs blobs);

    /**
     * 检测失败
     *
     * @param errState
     * @param blobs
     */
    void onActionFail(
            int errState, ModelBlobs blobs);


    // 当前动作改变时回调
    void onActionChanged(
            int lastActionType,
            int lastActionResult,
            int actionType,
            int actionIndex
    );
}
