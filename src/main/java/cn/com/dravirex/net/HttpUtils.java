/*
 * Static helpers for the app's HTTP layer. They build URL-encoded query strings from name/value
 * pairs and read an Apache HttpResponse body, gzip-compressed or not, into a string. They create
 * an Apache HttpClient with a thread-safe connection manager for http and https, broadcast error
 * messages, route requests through the carrier APN proxy on WAP networks, and open a GET
 * HttpURLConnection with fixed timeouts. The methods share no state except the build's debug flag,
 * so they can be called in any order.
 */
package cn.com.dravirex.net;

import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.net.Uri;
import android.text.TextUtils;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.UnsupportedEncodingException;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLConnection;
import java.net.URLEncoder;
import java.util.List;
import java.util.zip.GZIPInputStream;

import org.apache.http.Header;
import org.apache.http.HttpHost;
import org.apache.http.HttpResponse;
import org.apache.http.NameValuePair;
import org.apache.http.client.HttpClient;
import org.apache.http.conn.ClientConnectionManager;
import org.apache.http.conn.params.ConnRoutePNames;
import org.apache.http.conn.scheme.PlainSocketFactory;
import org.apache.http.conn.scheme.Scheme;
import org.apache.http.conn.scheme.SchemeRegistry;
import org.apache.http.conn.ssl.SSLSocketFactory;
import org.apache.http.impl.client.DefaultHttpClient;
import org.apache.http.impl.conn.tsccm.ThreadSafeClientConnManager;
import org.apache.http.params.HttpParams;

import cn.com.dravirex.BuildConfig;
import cn.com.dravirex.util.NetworkUtil;
import cn.com.libutils.utils.LogUtils;

public class HttpUtils {
	
	/**
	 * Gates logging in readResponseBody, so release builds skip the gzip log line.
	 */
	private final static boolean DEBUG = BuildConfig.DEBUG;
	
	/**
	 * 将参数转换成字符串
	 * 
	 * @param params
	 * @return
	 */
	public static String buildQueryString(List<NameValuePair> params)
	{
		String body;
		// A null or empty list yields an empty string rather than null, so callers can append the
		// result directly.
		if (params != null && params.size() > 0) {
			StringBuffer strBuffer = new StringBuffer();
			for (int j = 0; j < params.size(); j++) {
				try {
					// Names and values are encoded as UTF-8 by URLEncoder, so a space becomes "+"
					// and "&" becomes "%26"; pairs (q, "a b") and (n, "1") give "q=a+b&n=1".
					String key = URLEncoder.encode(params.get(j).getName(), "utf-8");
					strBuffer.append(key);
				} catch (UnsupportedEncodingException e) {
					e.printStackTrace();
				}
				// The "=" is always written, so a pair whose value is null comes out as "key="
				// with nothing after it.
				strBuffer.append("=");
				try {
					String value = params.get(j).getValue();
					if (value != null){
						strBuffer.append(URLEncoder.encode(params.get(j).getValue(),  "utf-8"));
					}
				} catch (UnsupportedEncodingException e) {
					e.printStackTrace();
				}
				// The separator goes only between pairs, so the string never ends in "&".
				if (j < params.size() - 1) {
					strBuffer.append("&");
				}
			}
			body = strBuffer.toString();
		} else {
			body = "";
		}
		
		return body;
	}
	
    /**
     * 读取服务器返回的数据，可以是压缩流
     *
     * @param response
     * @param charset
     * @return
     * @throws java.io.IOException
     */
    public static String readResponseBody(HttpResponse response, String charset) throws IOException {
        if (response == null) {
            return null;
        }
        // getEntity() is used without a null check, so the response must carry an entity.
        InputStream is = response.getEntity().getContent();
        StringBuffer bodyBuffer=new StringBuffer();
        Header[] allHeaders=response.getHeaders("Content-Encoding");
        boolean parseInGzip=false;
        if(allHeaders!=null && allHeaders.length>0) {
            for (Header singleHeader: allHeaders) {
                // Any Content-Encoding value containing "gzip", in any letter case, switches to
                // decompression, and the first match ends the scan.
                if(singleHeader.getValue().toLowerCase().indexOf("gzip")>-1) {
                    if (DEBUG) LogUtils.d("HomeTask","gzip");
                    parseInGzip=true;
                    break;
                }
            }
        }
        if (parseInGzip) {
            GZIPInputStream zipInputStream=new GZIPInputStream(is);
            // An unknown charset name throws UnsupportedEncodingException, an IOException that
            // this method passes to the caller.
            BufferedReader reader=new BufferedReader(new InputStreamReader(zipInputStream, charset));
            String bodyLine=null;
            // readLine strips line terminators, so a multi-line body comes back with its lines
            // joined and no separators.
            while ((bodyLine = reader.readLine()) != null) {
                bodyBuffer.append(bodyLine);
            }
            zipInputStream.close();
            is.close();
            return bodyBuffer.toString();
        }else{
            BufferedReader reader=new BufferedReader(new InputStreamReader(is, charset));
            String bodyLine=null;
            while ((bodyLine = reader.readLine()) != null) {
                bodyBuffer.append(bodyLine);
            }
            is.close();
            return bodyBuffer.toString();
        }
    }
	
	/**
	 * 自定义Https 校验SSL证书及主机名
	 * 
	 * @param params
	 * @return HttpClient(https)
	 */
	public static HttpClient createHttpClient(HttpParams params) {
		DefaultHttpClient client = null;
		try {
			// Uses Apache's default SSL socket factory with the browser-compatible hostname
			// verifier in place of its default one.
			SSLSocketFactory sf = SSLSocketFactory.getSocketFactory();
			sf.setHostnameVerifier(SSLSocketFactory.BROWSER_COMPATIBLE_HOSTNAME_VERIFIER);

			SchemeRegistry registry = new SchemeRegistry();
			// Ports 80 and 443 are the defaults for URLs that name no port.
			registry.register(new Scheme("http", PlainSocketFactory.getSocketFactory(), 80));
			registry.register(new Scheme("https", sf, 443));

			// The thread-safe manager pools connections as params configure, so one client can
			// serve requests from several threads.
			ClientConnectionManager ccm = new ThreadSafeClientConnManager(params, registry);
			client = new DefaultHttpClient(ccm, params);
		} catch (Exception e) {
			// If any setup step throws, a plain DefaultHttpClient with its own default schemes is
			// built instead, so a client is always returned.
			client = new DefaultHttpClient(params);
		}
		return client;
	}
	

	/**
	 * 出现异常时用广播的形式通知调用者，失败原因
	 * 
	 * @param context
	 * @param action
	 * @param errorMsg
	 */
	public static void sendErrorBroadcast(Context context, String action, String errorMsg) {
		// A null context or a null or empty action skips the broadcast silently.
		if (context == null || TextUtils.isEmpty(action))
			return;

		Intent in = new Intent(action);
		// Receivers read the message from the "rev_error_msg_extra" extra, and errorMsg may be
		// null.
		in.putExtra("rev_error_msg_extra", errorMsg);
		context.sendBroadcast(in);
	}
	
    /**
     * Only on a WAP connection does this read the preferred APN's proxy host and set it as the
     * default proxy in params. Otherwise, or if anything throws (a denied query, a missing
     * column), params stay as they were.
     */
    public static void applyDefaultProxy(Context ctx, HttpParams params) {
        boolean wap = NetworkUtil.isWap();
        try {
            if (wap) {
                Uri uri = Uri.parse("content://telephony/carriers/preferapn");
                Cursor c = null;
                try {
                    c = ctx.getContentResolver().query(uri, null, null, null,
                            null);
                    // Only the first row of the preferred-APN cursor is used.
                    if (c != null && c.moveToNext()) {
                        String proxyHost = c.getString(c.getColumnIndex("proxy"));
                        // The port is fixed at 80 whatever the APN row holds.
                        params.setParameter(ConnRoutePNames.DEFAULT_PROXY,
                                new HttpHost(proxyHost, 80));
                    }
                } finally {
                    // The cursor is closed in finally, so it is released even when reading it
                    // throws.
                    if (c != null && !c.isClosed()) {
                        c.close();
                    }
                }
            }
        } catch (Exception e) {
        }
    }

    /**
     * 判断URL是否使用https
     * @param url
     * @return
     */
    public static boolean isHttps(String url) {
        return url == null ? false : url.startsWith("https://");
    }
    
    /**
     * Returns an unconnected GET connection with a 5 s connect timeout and a 30 s read timeout
     * that follows redirects. A malformed string throws MalformedURLException, and a URL whose
     * connection is not an HttpURLConnection fails the cast.
     */
    public static URLConnection openConnection2(String urlString)
            throws IOException {
        URL url = null;

        url = new URL(urlString);

        HttpURLConnection conn = (HttpURLConnection) url.openConnection();
        conn.setConnectTimeout(5000);
        conn.setReadTimeout(30000);
        conn.setAllowUserInteraction(false);
        conn.setInstanceFollowRedirects(true);
        conn.setRequestMethod("GET");
        return conn;
    }

}
