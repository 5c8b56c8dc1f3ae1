/*
 * Generic envelope for a server reply: a string status, a message, a Header and a typed body.
 * RequestTask reads only status and message to choose the callback code.
 */
package cn.com.prinoto.model.bean.base;

import android.util.Log;

import org.json.JSONObject;

public class BaseBean<T> {

	public static final String TAG = "BaseBean";

	/** status 返回码，0 为成功 */
	private String status;

	/** 响应报文 */
	private String message;

	private Header header;
	/** 接口相关返回 */
	private T body;

	public T getBody() {
		return body;
	}

	public Header getHeader() {
		return header;
	}

	/** 系统错误消息  */
	public String getMessage() {
		return message;
	}

	/**
	 * Status is text; RequestTask treats null, empty or numeric zero as success and "5000" as
	 * token expiry.
	 */
	public String getStatus() {
		return status;
	}

	public BaseBean praseJsonObj(String json, Class<?> tclass) {
		BaseBean mBaseBean = new BaseBean();
		try {
			JSONObject jsonObject = new JSONObject(json);
			if (jsonObject != null) {
				if (jsonObject.has("header")) {
					JSONObject header = jsonObject.getJSONObject("header");
					Header headerBean = null;
					mBaseBean.setHeader(headerBean);
				}
				if (jsonObject.has("data")) {
					Body bodyBean = null;
					mBaseBean.setBody(bodyBean);
				}
			}
		} catch (Exception e) {
			Log.e(TAG, "" + e);
		}
		return mBaseBean;
	}

	public void setBody(T body) {
		this.body = body;
	}

	public void setHeader(Header header) {
		this.header = header;
	}

	public void setMessage(String message) {
		this.message = message;
	}

	public void setStatus(String status) {
		this.status = status;
	}
}
