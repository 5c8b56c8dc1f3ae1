/*
 * Holds one outgoing HTTP request. The constructor copies its fields once from an
 * HttpRequestParams object. Query parameters are folded in at construction: buildUrl either
 * appends them to the URL or turns them into a form-encoded body, so the URL and body that callers
 * read already include them. A connector reads the request back through getters and streams the
 * body with writeBody. On a redirect or retry it swaps the URL with setUrl, which also counts the
 * attempts that canRetry caps.
 */
package com.taobao.hotfix.connector;

import android.text.TextUtils;

import java.io.IOException;
import java.io.OutputStream;
import java.io.UnsupportedEncodingException;
import java.net.URL;
import java.util.HashMap;
import java.util.Map;

public class HttpRequest {

    /**
     * Shared by every request; getProtocolVersion returns this static value rather than a
     * per-request setting.
     */
    private static int protocolVersion = 1;

    /**
     * Package-level defaults that this class never reads; each request's own timeouts come from
     * params instead.
     */
    static int defaultConnectTimeout = 15000;

    static int defaultReadTimeout = 15000;


    private HttpMethod method = HttpMethod.GET;

    private Map headers;

    private String charset;

    private RequestBody body;

    private Map params;

    private String url;

    private String requestTag;

    private URL parsedUrl;

    private String urlString;

    private int retryCount = 0;

    private boolean followRedirects = true;

    private boolean useCache = true;

    private int readTimeout = 0;

    private int connectTimeout = 0;

    private int maxRedirects = 0;

    private String tag;

    private String extra;

    HttpRequest(HttpRequestParams params) {
        this.method = params.method;
        this.headers = params.headers;
        this.params = params.params;
        this.body = params.body;
        this.charset = params.charset;
        this.followRedirects = params.followRedirects;
        this.useCache = params.useCache;
        this.url = params.url;
        this.requestTag = params.requestTag;
        readTimeout = params.readTimeout;
        connectTimeout = params.connectTimeout;
        maxRedirects = params.maxRedirects;
        tag = params.tag;
        extra = params.extra;
        // Must run after params, method, body and charset are copied, because buildUrl reads all
        // four and may replace url or body.
        buildUrl();
    }

    private String buildUrl() {
        // An empty encoded string means there is nothing to add, and url and body stay as given.
        String urlParam = UrlEncoder.encode(this.params, getCharset());
        if (!TextUtils.isEmpty(urlParam)) {
            // GET, and POST that already has a body, carry params in the query string; POST
            // without a body and every other method get them as a form body instead.
            if (HttpMethod.GET.equals(method) || (HttpMethod.POST.equals(method) && body != null)) {
                StringBuilder result = new StringBuilder(url);
                if (result.indexOf("?") == -1) {
                    result.append('?');
                } else {
                    if (url.charAt(url.length() - 1) != '&') {
                        result.append('&');
                    }
                }
                result.append(urlParam);
                url = result.toString();
            } else {
                try {
                    // If the charset is unsupported, the exception is ignored and neither the body
                    // nor the Content-Type header is set.
                    this.body = new ByteArrayBody(urlParam.getBytes(getCharset()));
                    this.getHeaders().put("Content-Type", "application/x-www-form-urlencoded; charset=" + getCharset());
                } catch (UnsupportedEncodingException e) {
                }
            }
        }
        return url;
    }

    public int writeBody(OutputStream output) throws IOException {

        // Returns the count the body reports, or 0 when there is no body.
        if (body != null) {
            return body.writeTo(output);
        }
        return 0;
    }

    public String getUrl() {
        return url;
    }

    public void setMaxRedirects(int maxRedirects) {
        this.maxRedirects = maxRedirects;
    }

    public void setUrl(String url) {
        // Clears the cached forms of the old URL and counts this as one more attempt toward the
        // canRetry limit.
        this.url = url;
        this.parsedUrl = null;
        this.urlString = null;
        retryCount++;
    }

    public void addHeader(String key, String value) {
        if (headers == null) {
            headers = new HashMap();
        }
        headers.put(key, value);
    }

    public boolean canRetry() {
        // Allows up to 10 URL replacements through setUrl; after the tenth, retryCount is 10 and
        // this returns false.
        return retryCount < 10;
    }

    public String getUrlString() {
        return urlString;
    }

    public HttpMethod getMethod() {
        return method;
    }

    public Map getHeaders() {
        if (headers == null) {
            headers = new HashMap();
        }
        return headers;
    }

    public String getCharset() {
        // Falls back to UTF-8 when params gave no charset; buildUrl uses the same fallback when
        // encoding.
        return charset != null ? charset : "UTF-8";
    }

    public boolean isAutoRedirect() {
        return followRedirects;
    }

    public int getConnectTimeout() {
        return connectTimeout;
    }

    public int getReadTimeout() {
        return readTimeout;
    }

    public int getMaxRedirects() {
        return maxRedirects;
    }


    public int getProtocolVersion() {
        return protocolVersion;
    }


    public String getTag() {
        return tag;
    }


    public String getExtra() {
        return extra;
    }
}
