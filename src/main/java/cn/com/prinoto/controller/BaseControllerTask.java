/*
 * Paged POST request whose page number and size depend on the load mode, and whose parsed results
 * are merged into a list shared with the controller. createRequest sends a request-data string
 * built by the subclass as one form field. parseResponse reads the "data" field of the JSON reply
 * and hands it to the subclass's parseList. It then replaces or extends the shared list and
 * updates the paging counters.
 */
package cn.com.prinoto.controller;

import android.content.Context;
import android.text.TextUtils;
import android.util.Log;

import cn.com.dravirex.net.NetworkResult;
import cn.com.dravirex.net.listener.AbstractNetworkRequest;
import cn.com.dravirex.net.listener.RequestListener;
import cn.com.prinoto.AppConfig;
import cn.com.prinoto.model.LoadMode;
import cn.com.prinoto.model.bean.CreateRequireDataBean;
import cn.com.libutils.utils.PerfTimer;

import java.util.ArrayList;
import java.util.List;

import org.apache.http.NameValuePair;
import org.apache.http.client.entity.UrlEncodedFormEntity;
import org.apache.http.client.methods.HttpPost;
import org.apache.http.client.methods.HttpUriRequest;
import org.apache.http.message.BasicNameValuePair;
import org.json.JSONException;
import org.json.JSONObject;

public abstract class BaseControllerTask<T> extends AbstractNetworkRequest {
    private static final boolean debugEnabled = AppConfig.isLogEnabled;
    protected String requestUrl;
    /**
     * The next page to request; it advances only after a non-empty LOAD or LOADMORE page.
     */
    protected int pageNumber = 1;
    protected String pageSize = "10";
    protected boolean hasMore = true;
    protected LoadMode loadType = LoadMode.LOAD;
    protected List<T> dataList;

    /**
     * REFRESH requests refreshPage when it is non-zero, otherwise lastPage, the page most recently
     * loaded.
     */
    private int refreshPage = 0;
    private int lastPage = 0;
    private boolean loading = false;

    protected BaseControllerTask(Context context, RequestListener callback, List<T> list) {
        super(context, callback);
        this.dataList = list;
    }

    /**
     * Returns false only when parsing throws. An empty reply or a reply without "data" still
     * returns true.
     */
    @Override
    public boolean parseResponse(NetworkResult result) {
        PerfTimer.start();
        try {
            String response = result.getContent();
            parseResponse(response);
        } catch (Exception e) {
            e.printStackTrace();
            if (debugEnabled) Log.d("BaseControllerTask", "exception ：" + e.toString());
            return false;
        }
        PerfTimer.stop();
        if (debugEnabled) Log.d("BaseControllerTask", "duration： " + PerfTimer.getCostTime());
        return true;
    }

    public abstract List<T> parseList(String listStr);

    public abstract String getUrl();

    public abstract String buildRequestData(CreateRequireDataBean bean);

    @Override
    public HttpUriRequest createRequest() {
        // Traced examples: LOAD with pageNumber 3 requests page 3 with size 10. REFRESHALL with 25
        // items requests page 1 with size 25. REFRESH with refreshPage 0 and lastPage 2 requests
        // page 2 with size 10.
        requestUrl = getUrl();
        request = new HttpPost(requestUrl);
        request.addHeader("Accept-Encoding", "gzip");

        int number = LoadMode.REFRESH == loadType ?
                (refreshPage == 0 ? lastPage : refreshPage) : pageNumber;
        int size = LoadMode.REFRESH == loadType ?
                10 : LoadMode.REFRESHALL == loadType ? dataList.size() : 10;
        number = LoadMode.REFRESHALL == loadType ? 1 : number;

        CreateRequireDataBean rbean = new CreateRequireDataBean();
        rbean.setPageNumber(number);
        rbean.setPageSize(size);

        List<NameValuePair> params = new ArrayList<NameValuePair>();
        String dataStr =buildRequestData(rbean);
        if (debugEnabled) logRequest(dataStr);
        // The whole request string goes as a single form field named "data", encoded as UTF-8.
        NameValuePair param = new BasicNameValuePair("data", dataStr);
        params.add(param);
        try {
            ((HttpPost) request).setEntity(new UrlEncodedFormEntity(params, "UTF-8"));

        } catch (Exception e) {
            // On failure the request is still returned, but without a body.
            if (debugEnabled) Log.d("BaseControllerTask", "request error" + e);
        }
        return request;
    }

    /**
     * Called after a non-empty page has been merged into the data list.
     */
    public abstract void onDataLoaded();

    /**
     * An empty reply or a missing "data" key leaves the list and paging state untouched. A
     * parseList exception is swallowed, and the resulting null list is handled like an empty page.
     */
    private void parseResponse(String response) throws JSONException {
        if (TextUtils.isEmpty(response)) {
            return;
        }
        JSONObject jobj = new JSONObject(response);
        if (!jobj.has("data")) {
            return;
        }
        if (jobj.has("data")) {
            String data = jobj.getString("data");
            List<T> list = null;
            try {
                list = parseList(data);
            } catch (Exception e) {
                e.printStackTrace();
            }

            if (list != null && list.size() > 0) {
                // LOAD replaces the list and LOADMORE appends. Both advance the page, for example
                // pageNumber 1 becomes lastPage 1 and pageNumber 2. REFRESH clears refreshPage and
                // falls through to REFRESHALL, and both replace the whole list without moving the
                // page counters.
                switch (loadType) {
                    case LOAD:
                        dataList.clear();
                        dataList.addAll(list);
                        lastPage = pageNumber++;
                        hasMore = true;
                        break;
                    case LOADMORE:
                        dataList.addAll(list);
                        lastPage = pageNumber++;
                        hasMore = true;
                        break;
                    case REFRESH:
                        refreshPage = 0;
                    case REFRESHALL:
                        dataList.clear();
                        dataList.addAll(list);
                        break;
                }
                onDataLoaded();
            } else {
                // An empty page clears the list only in LOAD mode. Any empty or null result ends
                // paging by setting hasMore to false.
                if (list != null && list.size() == 0 && LoadMode.LOAD == loadType) {
                    dataList.clear();
                }
                hasMore = false;
            }
        }
    }

    /**
     * hasMore stays false until the next non-empty LOAD or LOADMORE page sets it.
     */
    public void reset() {
        pageNumber = 1;
        pageSize = String.format("%d", 10);
        hasMore = false;
        loadType = LoadMode.LOAD;

        lastPage = 0;
        refreshPage = 0;
    }

    @Override
    public void execute() {
    }

    public LoadMode getLoadType() {
        return loadType;
    }

    public void setLoadType(LoadMode type) {
        loadType = type;
    }

    public boolean hasMorePages() {
        return hasMore;
    }
}
