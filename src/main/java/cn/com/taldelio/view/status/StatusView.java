package cn.com.taldelio.view.status;

/**
 * 页面状态: 错误类型与重试回调
 */
public class StatusView {

    public interface OnRetryListener {
        void onRetry();
    }

    public enum UiErrorType {
        NetError, RequsetError, OtherError
    }
}
