/*
 * Network task for one page of the loans list. buildRequestData serializes the page number into a
 * MyLoansListBean, and createRequest adds the user token header to the request the base class
 * builds. getUrl names the endpoint, and parseList turns the JSON reply into loan items.
 */
package com.valdafen.xloan.module.myloans.adapter;

import android.content.Context;

import cn.com.dravirex.net.listener.RequestListener;
import cn.com.prinoto.controller.BaseControllerTask;
import cn.com.prinoto.model.bean.CreateRequireDataBean;

import com.google.gson.Gson;
import com.google.gson.JsonSyntaxException;
import com.valdafen.xloan.Urls;
import com.valdafen.xloan.bean.MyLoansListBean;
import com.valdafen.xloan.bean.MyLoansListItemBean;
import com.valdafen.xloan.module.users.UserChangeUtils;
import com.valdafen.xloan.net.request.UtilTools;

import java.util.List;

import org.apache.http.client.methods.HttpUriRequest;

/**
 * 我的贷款列表
 */

public class LoansListRequest extends BaseControllerTask<MyLoansListItemBean> {

    private static final String TAG = LoansListRequest.class.getSimpleName();

    private Context context;

    public LoansListRequest(Context ctx, RequestListener task, List<MyLoansListItemBean> list) {
        super(ctx, task, list);
        context = ctx;
    }

    @Override
    public  String buildRequestData(CreateRequireDataBean createRequireDataBean) {

        MyLoansListBean myLoansListBean = new MyLoansListBean();
        // The page number is sent as a string, so page 2 becomes "2".
        myLoansListBean.setPage(String.valueOf(createRequireDataBean.getPageNumber()));

        return UtilTools.toJson(myLoansListBean, "", "");
    }

    @Override
    public void onDataLoaded() {

    }

    @Override
    public List<MyLoansListItemBean> parseList(String jsonStr) {

        // Stays null unless Gson yields a bean. An empty or unparsable reply therefore returns
        // null rather than an empty list.
        List<MyLoansListItemBean> list = null;

        // Every Throwable from parsing is caught, so a malformed reply never throws out of this
        // method.
        try {
            Gson gson = new Gson();
            MyLoansListBean bean = gson.fromJson(jsonStr, MyLoansListBean.class);
            if (bean != null) {
                list = bean.getLoanList();
            }
        } catch (JsonSyntaxException e) {
        } catch (Throwable throwable) {
        }
        return list;
    }

    @Override
    public HttpUriRequest createRequest() {
        HttpUriRequest request = super.createRequest();
        // The token is read on each request, so a change of user is picked up by the next page
        // load.
        request.addHeader("x-auth-token", UserChangeUtils.getUserToken2());
        return request;
    }

    @Override
    public String getUrl() {
        return Urls.ApiUrls.getLoansUrl();
    }

}
