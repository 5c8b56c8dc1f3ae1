/*
 * Controller for the loans list. Its task factory builds a LoansListRequest, which does the paged
 * request and parsing for MyLoansListItemBean rows.
 */
package com.valdafen.xloan.module.myloans.adapter;

import android.content.Context;
import android.os.Handler;

import cn.com.dravirex.net.listener.RequestListener;
import cn.com.prinoto.controller.BaseController;
import cn.com.prinoto.controller.BaseControllerTask;

import com.valdafen.xloan.bean.MyLoansListItemBean;

import java.util.List;

/**
 * 我的贷款列表
 */

public class LoansListLoader extends BaseController<MyLoansListItemBean> {

    private static final String TAG = LoansListLoader.class.getSimpleName();

    private LoansListRequest dataSource;

    public LoansListLoader(Context ctx, Handler handler) {
        super(ctx, handler);
    }

    @Override
    public BaseControllerTask<MyLoansListItemBean> createTask(Context ctx, RequestListener task,
                                                          List<MyLoansListItemBean> list) {
        // The task is built from the inherited context, taskCallback and items fields, not from
        // this method's parameters. The latest task is also kept in dataSource.
        dataSource = new LoansListRequest(context, taskCallback, items);
        return dataSource;
    }

}
