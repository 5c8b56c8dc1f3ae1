/*
 * Serializable holder grouping a Gson instance, raw result text and target type.
 */
package cn.com.prinoto.model.bean.base;

import com.google.gson.Gson;

import java.io.Serializable;
import java.lang.reflect.Type;

public class BodyParams implements Serializable {
	public Gson mGson;
	public String mResult;
	public Type mResultType;
}
