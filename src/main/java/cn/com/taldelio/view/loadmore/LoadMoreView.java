package cn.com.taldelio.view.loadmore;

import android.content.Context;
import android.view.Gravity;
import android.widget.TextView;

/**
 * 列表底部视图, 列表为空时显示, 点击回调
 */
public class LoadMoreView extends TextView {

    public enum LoadMoreState {
        Unknown
    }

    public interface LoadMoreListener {
        void onEmptyViewClick();
    }

    final LoadMoreListener listener;

    public LoadMoreView(Context context, LoadMoreState state, int columnCount, LoadMoreListener listener) {
        super(context);
        this.listener = listener;
        setGravity(Gravity.CENTER);
        setText("暂无数据");
        setOnClickListener(new EmptyViewClickListener(this));
    }
}
