/*
 * Base list adapter that holds the item list, a layout inflater, display options from ImageConfig
 * and screen dimensions measured for the current orientation; subclasses supply getView. The row
 * count groups items into rows of columnCount items each.
 */
package cn.com.prinoto.ui.base;

import android.content.Context;
import android.content.res.Configuration;
import android.view.LayoutInflater;
import android.widget.BaseAdapter;

import cn.com.prinoto.ImageConfig;
import cn.com.taldelio.util.UiUtils;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;

import java.util.List;

public abstract class BaseListAdapter<T> extends BaseAdapter {
    protected int screenWidth;
    protected int screenHeight;
    protected List<T> items;
    protected Context context;
    protected DisplayImageOptions imageLoader;
    private LayoutInflater inflater;
    protected ImageLoader loadingListener = null;
    protected int columnCount = 1;

    public BaseListAdapter(Context context, List<T> items) {
        this.context = context;
        this.items = items;
        initScreenSize();
    }

    private void initScreenSize() {
        imageLoader = ImageConfig.Options.displayOptions;
        inflater = (LayoutInflater) this.context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        // In landscape the width is the long side, otherwise the short side, so width always
        // follows the current horizontal axis.
        if (context.getResources().getConfiguration().orientation == Configuration.ORIENTATION_LANDSCAPE) {
            this.screenWidth = UiUtils.getLongSide(context);
            this.screenHeight = UiUtils.getShortSide(context);
        } else {
            this.screenWidth = UiUtils.getShortSide(context);
            this.screenHeight = UiUtils.getLongSide(context);
        }
    }

    /**
     * Rounds up to whole rows: 5 items at columnCount 2 give 2 full rows plus 1 partial row, so 3.
     * columnCount must not be 0.
     */
    @Override
    public int getCount() {
        int count = items.size() / columnCount;
        if (items.size() % columnCount != 0) {
            count += 1;
        }
        return count;
    }

    @Override
    public T getItem(int position) {
        return items.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }
}
