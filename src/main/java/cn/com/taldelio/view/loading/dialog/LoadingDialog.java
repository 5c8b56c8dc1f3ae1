package cn.com.taldelio.view.loading.dialog;

import android.app.Dialog;
import android.content.Context;

import cn.com.taldelio.R;
import cn.com.taldelio.view.loading.LoadingView;

/**
 * 加载对话框
 */
public class LoadingDialog extends Dialog {

    public LoadingDialog(Context context, String msg) {
        super(context, R.style.CustomDialogViewStyle);
        LoadingView loadingView = new LoadingView(context);
        loadingView.show(0, msg);
        setContentView(loadingView);
        setCanceledOnTouchOutside(false);
    }
}
