// Stand-in for the platform SDK.
package com.sdk.tysdk.utils;

import com.google.gson.Gson;

public class JsonUtil {
    public static <T> T parseJsonToBean(String json, Class<T> type) {
        return new Gson().fromJson(json, type);
    }
}
