package cn.com.taldelio.view.countdown;

/**
 * 倒计时重置回调
 */
public class CountdownView {

    public interface OnResetListener {
        void onReset();
    }
}
