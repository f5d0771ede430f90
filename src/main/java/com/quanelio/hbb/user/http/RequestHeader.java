/*
 * Supplies request header values: qequestHeader turns a one-entry map holding the version name
 * into a JSON string, and getToken reads the saved login token from private shared preferences.
 */
package com.quanelio.hbb.user.http;

import android.content.Context;
import android.content.SharedPreferences;

import com.google.gson.Gson;
import com.quanelio.hbb.user.Constans.Constant;

import java.util.HashMap;
import java.util.Map;

/**
 * Header请求
 */

public class RequestHeader {


    public static String qequestHeader() {
        Map<String, String> stringStringMap = new HashMap<>();
        //版本号
        stringStringMap.put("versionName", "1.36");
        return new Gson().toJson(stringStringMap);
    }

    /**
     * 获取token
     */
    public static String getToken(Context context) {
        String token;
        SharedPreferences sp = context.getSharedPreferences(Constant.SP_FILE_NAME,
                Context.MODE_PRIVATE);
        // A missing token key yields the empty-string default, so callers get "" rather than null.
        token = sp.getString(Constant.SP_TOKEN, "");
        if (!token.equals("")) {
            return token;

        } else {
            return "";
        }
    }






}
