// Stand-in for the platform SDK.
package com.sdk.tysdk.handle;

import com.google.gson.Gson;
import com.sdk.tysdk.interfaces.NetCallBack;

import java.util.HashMap;
import java.util.Map;

public class NetHandler {
    private static final Map<String, String> ORDERS = new HashMap<>();

    public static void registerOrder(String orderId, String amount, String realAmount) {
        ORDERS.put(orderId, new Gson().toJson(Map.of("order_id", orderId, "amount", amount, "real_amount", realAmount)));
    }

    public static void checkorder(String order, NetCallBack callBack) {
        String result = ORDERS.get(order);
        if (result != null) {
            callBack.onInitSuccess(result);
        } else {
            callBack.onInitFail("订单不存在: " + order);
        }
    }
}
