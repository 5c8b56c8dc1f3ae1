/*
 * Sends HTTP requests and downloads files over HttpURLConnection, reporting failures as negative
 * codes instead of throwing. sendRequest builds a connection through openConnection3, writes any
 * POST body with postData, reads status and headers, then fills the response body through
 * parseBody. It loops to send again on a redirect, or on a timeout while the request's counter is
 * below its limit. download fetches a GET response into a file and hands the listener the file
 * path and an HMAC-SHA1 of the bytes. HTTPS connections share one lazily built SSL socket factory.
 */
package com.taobao.hotfix.connector;

import android.util.Pair;

import com.taobao.hotfix.DownloadListener;
import com.taobao.hotfix.util.HmacUtils;
import com.taobao.hotfix.util.HotfixConfig;
import com.taobao.hotfix.util.LogTool;

import java.io.ByteArrayOutputStream;
import java.io.DataInputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.InetSocketAddress;
import java.net.MalformedURLException;
import java.net.Proxy;
import java.net.SocketTimeoutException;
import java.net.URL;
import java.net.UnknownHostException;
import java.util.Map;
import java.util.zip.GZIPInputStream;

import javax.net.ssl.HttpsURLConnection;
import javax.net.ssl.SSLContext;
import javax.net.ssl.SSLSocketFactory;

import org.apache.http.conn.ConnectTimeoutException;

public class HttpConnector {

	/**
	 * Built once by enableHttps and then shared by every HTTPS connection; volatile so the
	 * double-checked locking there sees a fully built factory.
	 */
	static volatile SSLSocketFactory sslSocketFactory = null;

	private HttpConnector() {

	}

	/**
	 * Returns a response whose statusCode is either the HTTP status or a negative local error code
	 * written by handleError; it never throws for network failures.
	 */
	public static HttpResponse2 sendRequest(HttpRequest request, String tag) {

		boolean isHttps = request.getUrl().startsWith("https://");
		HttpResponse2 response = new HttpResponse2();
		HttpURLConnection connection = null;
		// Each pass opens a fresh connection; the loop repeats only on a redirect or a timeout
		// that is still under the retry limit.
		while (true) {
			if (request == null|| request.getUrl() == null) {
				handleError(request, response, -102, null);
				return response;
			}

			if (!NetworkStatusHelper.hasNetwork()) {
				handleError(request, response, -200, null);
				return response;
			}

			try {

				connection = openConnection3(request, isHttps);
				// A null connection means openConnection3 failed and logged it; the response is
				// then returned with no status or body set here.
				if (connection != null) {
					connection.connect();
					// The body must be written after connect and before getResponseCode, because
					// reading the status finishes sending the request.
					postData(connection, request);

					response.statusCode = connection.getResponseCode();
					response.headers =  HttpUtils.parseHeaders(connection.getHeaderFields());

					LogTool.info("HttpConnector", "connect response",
							"headers", response.headers, "type",tag);
					
					// send the request again when the response asks for it
					if (HttpUtils.handleRedirect(request, response.statusCode, response.headers)) {
						continue;
					}

					// Runs only once no redirect is pending, so the body read belongs to the final
					// response.
					parseBody(connection, request, response, tag);
				}
				return response;
			} catch (UnknownHostException unknownHostException) {

				handleError(request, response, -405, unknownHostException);
				LogTool.debug("HttpConnector",
						"connect unknown host exception",
						unknownHostException, "NetworkDetail",
						NetworkStatusHelper.getNetworkDetail(), "type", tag);
				return response;

			} catch (SocketTimeoutException socketTimeoutException) {
				// The timeout retry counter reuses the maxRedirects field, bounded by
				// getProtocolVersion(); with a limit of 2 the request is tried three times before
				// -401 is reported.
				if (request.getMaxRedirects() < request.getProtocolVersion()) {
					request.setMaxRedirects(request.getMaxRedirects() + 1);
				} else {

					handleError(request, response, -401, socketTimeoutException);
					LogTool.debug("HttpConnector",
							"connect socket timeout", socketTimeoutException,
							"NetworkDetail",
							NetworkStatusHelper.getNetworkDetail(), "type", tag);
					return response;
				}
			} catch (ConnectTimeoutException connectTimeoutException) {
				if (request.getMaxRedirects() < request.getProtocolVersion()) {
					request.setMaxRedirects(request.getMaxRedirects() + 1);
				} else {
					handleError(request, response, -400, connectTimeoutException);
					LogTool.debug("HttpConnector",
							"connect timeout", connectTimeoutException,
							"NetworkDetail",
							NetworkStatusHelper.getNetworkDetail(), "type", tag);
					return response;
				}
			} catch (Exception e) {

				handleError(request, response, -101, e);
				LogTool.debug("HttpConnector",
						"connect exception", e, "type", tag);
				return response;
			} finally {

				// Runs after every pass, including a continue, so each retry works on a newly
				// opened connection.
				if (connection != null) {
					try {
						connection.disconnect();
					} catch (Exception e) {
						// ignore
					}
				}
			}
		}
	}
	
	/**
	 * Returns null if the URL or the connection setup throws, after logging the exception.
	 */
	private static HttpURLConnection openConnection3(HttpRequest request,
			boolean isHttps) {

		HttpURLConnection connection = null;

		// Wifi proxy
		Proxy reqProxy = null;
		Pair<String, Integer> wifiproxy = NetworkStatusHelper.getWifiProxy();
		if (wifiproxy != null) {
			reqProxy = new Proxy(Proxy.Type.HTTP, new InetSocketAddress(
					wifiproxy.first, wifiproxy.second));

		}

		// Apn proxy
		ProxyAuth proxyp = null;
		// On a WAP network the APN proxy replaces any Wi-Fi proxy found above.
		if (NetworkStatusHelper.getNetworkType().isWap()) {
			proxyp = ProxyProvider.getProxyAuth();
			if (proxyp != null) {
				reqProxy = proxyp.proxy;
			}
		}

		try {
			URL url = new URL(request.getUrl());
			// HTTPS connections are opened without the proxy; only plain HTTP uses reqProxy.
			if (isHttps) {

				connection = (HttpURLConnection) url.openConnection();
				enableHttps(connection, HotfixConfig.host);
			} else {
				if (reqProxy != null) {
					connection = (HttpURLConnection) url
							.openConnection(reqProxy);
				} else {
					connection = (HttpURLConnection) url.openConnection();
				}
			}

			// Timeout.
			connection.setConnectTimeout(request.getReadTimeout());
			connection.setReadTimeout(request.getConnectTimeout());

			// Method
			String method = request.getMethod().toString();
			connection.setRequestMethod(method);
			// Write data for POST
			if ("post".equalsIgnoreCase(method)) {

				connection.setDoOutput(true);
				connection.setDoInput(true);
			}
			// Set headers.
			connection.addRequestProperty("Host", request.getUrlString());
			// The extra x-online-host header is added only when the APN name is exactly "cmwap".
			if (NetworkStatusHelper.getApn().equals("cmwap")) {
				connection
						.setRequestProperty("x-online-host",
								request.getUrlString());
			}
			// headers from the request.
			Map<String, String> headers = request.getHeaders();
			if (headers != null) {
				for (Map.Entry<String, String> header : headers.entrySet()) {
					connection.addRequestProperty(header.getKey(),
							header.getValue());
				}
			}

			// gzip is asked for unless the caller supplied its own Accept-Encoding; parseBody then
			// unzips when the response headers say gzip.
			if (headers == null || !headers.containsKey("Accept-Encoding")) {
				connection.addRequestProperty("Accept-Encoding", "gzip");
			}

			if (proxyp != null) {

				connection.setRequestProperty("Authorization", proxyp.getAuthorization());
			}

			// Redirects are not followed here so that sendRequest can handle them through
			// HttpUtils.handleRedirect.
			connection.setInstanceFollowRedirects(false);
			LogTool.debug("HttpConnector", "getConnection request", "headers",
					connection.getRequestProperties());

		} catch (Exception e) {
			LogTool.debug("HttpConnector", "getConnection exception", e);
		}
		return connection;
	}
	
	/**
	 * Logs the code with its message and stores the code as the status, so callers tell local
	 * failures (negative) from HTTP statuses (positive).
	 */
	private static void handleError(final HttpRequest request,
			HttpResponse2 response, int errCode, Throwable e) {
		String errMsg = ErrorMessages.getMessage(errCode);
		LogTool.error("HttpConnector", "onException",
				"errorCode", errCode, "errMsg", errMsg);
		if (response != null) {
			response.statusCode = errCode;
		}
	}
	
	/**
	 * Writes the body to the file at tag + separator + extra, so tag "/data/p" and extra "a.apk"
	 * give "/data/p/a.apk". Results go only through the listener, which must not be null.
	 */
	public static void download(final HttpRequest request, DownloadListener listener, String secret) {

		ByteArrayOutputStream bos = null;
		InputStream in = null;
		FileOutputStream fos = null;
		HttpURLConnection conn = null;

		if (request == null
				|| request.getUrl() == null) {

			listener.onFailure("", -102,
					ErrorMessages.getMessage(-102));
			return;
		}
		// Both tag and extra are required because together they form the target file path.
		if (request.getTag() == null
				|| request.getExtra() == null) {

			listener.onFailure(request.getUrl(), -102,
					ErrorMessages.getMessage(-102));
			return;
		}

		while (true) {
			if (!NetworkStatusHelper.hasNetwork()) {

				listener.onFailure(request.getUrl(),
						-200, ErrorMessages.getMessage(-200));
				return;
			} else {

				try {
					URL url = new URL(request.getUrl());
					conn = (HttpURLConnection) url.openConnection();

					conn.setRequestMethod(HttpMethod.GET.name());
					conn.setConnectTimeout(request.getReadTimeout());
					conn.setReadTimeout(request.getConnectTimeout());

					conn.connect();
					int code = conn.getResponseCode();
					// Any status other than 200, including redirects, is reported as -100 and
					// nothing is written.
					if (HttpURLConnection.HTTP_OK == code) {
						File apk = new File(request.getTag()
								+ File.separator + request.getExtra());
						fos = new FileOutputStream(apk);

						in = conn.getInputStream();
						int count = 0;
						byte[] buffer = new byte[1024];
						// The bytes are written to the file and also buffered in memory, so the
						// whole download must fit in memory for the HMAC.
						bos = new ByteArrayOutputStream();
						while ((count = in.read(buffer)) > 0) {
							fos.write(buffer, 0, count);
							bos.write(buffer, 0, count);
						}
						// The value passed as the second onSuccess argument is HMAC-SHA1 keyed
						// with the given secret, not a plain MD5.
						String md5 = HmacUtils.hmacSha1(bos.toByteArray(),
								secret);
						fos.flush();
						listener.onSuccess(request.getTag()
								+ File.separator + request.getExtra(), md5);
					} else {
						listener.onFailure(request.getUrl(), -100,
								ErrorMessages.getMessage(-100));
					}
					return;

				} catch (MalformedURLException e) {
					listener.onFailure(request.getUrl(), -101,
							ErrorMessages.getMessage(-101));
					return;
				} catch (SocketTimeoutException e) {
					// Same retry rule as sendRequest: the loop repeats while maxRedirects is below
					// getProtocolVersion(), and each timeout adds one.
					if (request.getMaxRedirects() < request.getProtocolVersion()) {
						// retry
						request.setMaxRedirects(request.getMaxRedirects() + 1);
					} else {
						listener.onFailure(request.getUrl(), -401,
								ErrorMessages.getMessage(-401));
						return;
					}

				} catch (ConnectTimeoutException e) {
					if (request.getMaxRedirects() < request.getProtocolVersion()) {
						request.setMaxRedirects(request.getMaxRedirects() + 1);
					} else {
						listener.onFailure(request.getUrl(), -400,
								ErrorMessages.getMessage(-400));
						return;
					}

				} catch (IOException e) {
					listener.onFailure(request.getUrl(), -404,
							ErrorMessages.getMessage(-404));
					return;
				} catch (Exception e) {
					LogTool.debug("HttpConnector", "download has exception", e);
					listener.onFailure(request.getUrl(), -101,
							ErrorMessages.getMessage(-101));
					return;
				} finally {

					// clear
					HttpUtils.closeQuietly(fos);
					HttpUtils.closeQuietly(in);
					HttpUtils.closeQuietly(bos);
					if (conn != null) {
						conn.disconnect();
					}
				}

			}

		}

	}
	/**
	 * Post data as required.
	 */
	private static void postData(HttpURLConnection conn, HttpRequest request) {

		// Any other method leaves the connection's output stream untouched.
		if ("POST".equalsIgnoreCase(request.getMethod().toString())) {
			OutputStream os = null;
			try {
				os = conn.getOutputStream();
				//Write body
				request.writeBody(os);
				os.flush();
			} catch (Exception e) {
				LogTool.debug("HttpConnector", "postData error", e);
			} finally {
				HttpUtils.closeQuietly(os);
			}
		}
	}

	/**
	 * Parse the response.
	 */
	private static void parseBody(HttpURLConnection conn, HttpRequest request,
			HttpResponse2 response, String tag) {
		InputStream in = null;
		DataInputStream din = null;
		ByteArrayOutputStream bos = null;

		try {
			// Read directly.
			in = conn.getInputStream();

		} catch (IOException e) {
			try {
				// Read using the error message.
				in = conn.getErrorStream();
			} catch (Exception e1) {
				LogTool.debug("HttpConnector", "parseBody get error stream failed",
						e1, "url", conn.getURL().toString());
			}
		}
		// response without any content .
		if (in == null) {
			handleError(request, response, -404, null);
			return;
		}

		try {
			// The gzip check is made on the parsed response headers, and the decoder wraps the raw
			// stream before any read.
			if (HttpUtils.isGzip(response.headers)) {

				in = new GZIPInputStream(in);
			}
			din = new DataInputStream(in);

			bos = new ByteArrayOutputStream();
			byte[] data = new byte[2048];
			int len = 0;
			// Reads in 2048-byte chunks until end of stream, so a 5000-byte body arrives as 2048,
			// 2048 and 904 bytes.
			while ((len = din.read(data)) != -1) {
				bos.write(data, 0, len);
			}
			// Set only when the whole stream reads without error; a failed read leaves body
			// unchanged and only logs.
			response.body = bos.toByteArray();
			LogTool.info("HttpConnector", "parseBody response", "body",
					new String(response.body), "type", tag);

		} catch (Exception e) {
			LogTool.debug("HttpConnector", "parseBody parseResponse, read Stream error",
					e, "type", tag);
		} finally {
			HttpUtils.closeQuietly(din);
			HttpUtils.closeQuietly(bos);
		}

	}
	
	/**
	 * Sets the shared SSL socket factory and a host name verifier for the given host.
	 */
	private static void enableHttps(HttpURLConnection connection, String host) {
		HttpsURLConnection https = (HttpsURLConnection) connection;
		SSLContext sslContext;
		try {

			// The first check avoids locking once the factory exists, and the second stops two
			// threads from both building it.
			if (sslSocketFactory == null) {
				synchronized (HttpConnector.class) {
					if (sslSocketFactory == null) {

						sslContext = SSLContext.getInstance("TLS");
						// Null arguments make the context use the platform's default key managers,
						// trust managers and random source.
						sslContext.init(null, null, null);
						sslSocketFactory = sslContext.getSocketFactory();
					}
				}

			}

			https.setSSLSocketFactory(sslSocketFactory);

		} catch (Exception e) {
			LogTool.debug("HttpConnector", "supportHttps https support error", e);
		}

		// Set even when building the factory failed, and it checks against HotfixConfig.host
		// rather than the host in the request URL.
		https.setHostnameVerifier(new StrictHostnameVerifier(host));
	}

}
