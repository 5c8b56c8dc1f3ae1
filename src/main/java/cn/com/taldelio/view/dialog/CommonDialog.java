package cn.com.taldelio.view.dialog;

/**
 * 通用对话框回调
 */
public class CommonDialog {

    public interface OnDialogListener {
        void leftButtonRsp();

        void rightButtonRsp();

        void onItemClicked(int id, int index, String[] items);

        void startTimer();
    }
}
