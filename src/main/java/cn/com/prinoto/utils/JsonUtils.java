/*
 * Converts between JSON text and the response envelope. fromJson splits a status/message/data
 * object into a BaseBean, uses Gson for the data part, and then lets the body parse the raw data
 * string itself. toJson serializes any object with Gson.
 */
package cn.com.prinoto.utils;

import android.util.Log;

import cn.com.prinoto.model.bean.base.BaseBean;
import cn.com.prinoto.model.bean.base.Body;

import com.google.gson.Gson;

import java.lang.reflect.Type;

import org.json.JSONObject;

public class JsonUtils {

    static String tag = "ComJsonUtils";
    static String exceptionTag = "JsonObjException";

    /**
     * Returns null only when the text is not a JSON object; otherwise it returns a BaseBean whose
     * fields stay unset for any absent key.
     */
    public static BaseBean fromJson(String json, Type t) {
        BaseBean base = null;
        try {
            JSONObject jsonObject = new JSONObject(json);
            if (jsonObject == null) {
                return base;
            }
            base = new BaseBean();
            Body baseBody = null;
            String data = null;
            Gson gson = new Gson();

            if (jsonObject.has("status")) {
                base.setStatus(jsonObject.getString("status"));
            }
            if (jsonObject.has("message")) {
                base.setMessage(jsonObject.getString("message"));
            }
            if (jsonObject.has("data")) {
                try {
                    data = jsonObject.getString("data");
                    baseBody = gson.fromJson(data, t);
                    if (baseBody != null) {
                        baseBody.praseJsonObj(data);
                    }
                } catch (Exception e) {
                    Log.e(exceptionTag, "" + e);
                    try {
                        // When Gson fails, this builds an empty body with the type's no-arg
                        // constructor and lets it parse the data. If t is not a plain Class, the
                        // cast fails and is logged, and the body stays null.
                        baseBody = (Body) ((Class) t).newInstance();
                        baseBody.praseJsonObj(jsonObject.getString("data"));
                    } catch (Exception e1) {
                        Log.e(tag, "" + e1);
                    }
                }
                // Runs whenever the data key exists, even when the body is null.
                base.setBody(baseBody);
            }
        } catch (Exception e) {
            Log.e(tag, "" + e);
        }
        return base;
    }


    /**
     * Returns an empty string instead of throwing when serialization fails.
     */
    public static String toJson(Object obj) {
        String json = "";
        Gson gson = new Gson();
        try {
            json = gson.toJson(obj);
        } catch (Exception e) {
            Log.e(tag, "" + e);
        }
        return json;
    }
}
