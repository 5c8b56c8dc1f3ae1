package com.valdafen.xloan.module.other.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.nostra13.universalimageloader.core.ImageLoader;
import com.valdafen.xloan.bean.MainPageBannerListBean;
import com.valdafen.xloan.widget.banner.LoopPagerAdapter;
import com.valdafen.xloan.widget.banner.RollPagerView;

import java.util.List;

/**
 * 首页轮播图适配器
 */
public class ImageLoopAdapter extends LoopPagerAdapter {

    private final Context context;
    private final List<MainPageBannerListBean> bannerList;

    public ImageLoopAdapter(Context context, RollPagerView viewPager, List<MainPageBannerListBean> bannerList) {
        super(viewPager);
        this.context = context;
        this.bannerList = bannerList;
    }

    @Override
    public View getView(ViewGroup container, int position) {
        ImageView imageView = new ImageView(context);
        imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
        imageView.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        ImageLoader.getInstance().displayImage(bannerList.get(position).getUrl(), imageView);
        return imageView;
    }

    @Override
    public int getRealCount() {
        return bannerList.size();
    }
}
