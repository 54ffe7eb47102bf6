/*
 * Turns pack into a Gson JSON object, sets appId and payChannelType on it, replacing same-named
 * fields, and returns the text.
 */
package com.bramelio.plugin.manager.pack;

import com.google.gson.Gson;
import com.google.gson.JsonObject;

public class IPPackDataManager {
	public static String packToSdkInfoJson(String appId, String payChannelType, Object pack) {
		JsonObject json = new Gson().toJsonTree(pack).getAsJsonObject();
		json.addProperty("appId", appId);
		json.addProperty("payChannelType", payChannelType);
		return json.toString();
	}
}
