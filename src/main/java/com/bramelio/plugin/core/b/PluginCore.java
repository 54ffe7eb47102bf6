/*
 * Gives the checks a pay request needs before it starts: whether the host manifest asks for the
 * three permissions the plugin uses, whether a channel code is known, and whether WeChat or QQ is
 * installed. The permission check is an instance method reached through an eagerly built
 * singleton, while the others are static. All of them read only the PackageManager or the
 * TRANS_TYPE codes and keep no state between calls.
 */
package com.bramelio.plugin.core.b;

import android.Manifest;
import android.content.Context;
import android.content.pm.PackageManager;

import com.bramelio.plugin.conf.code.TRANS_TYPE;
import com.bramelio.plugin.utils.StringUtils;

import java.util.Arrays;

public class PluginCore {
	private static final PluginCore INSTANCE = new PluginCore();

	public static PluginCore getInstance() {
		return INSTANCE;
	}

	/** Whether the app's manifest requests every permission the plugin uses. */
	public boolean hasAllPermissions(Context context) {
		try {
			String[] requested = context.getPackageManager().getPackageInfo(context.getPackageName(),
					PackageManager.GET_PERMISSIONS).requestedPermissions;
			// requestedPermissions is null when the manifest declares none, which gives false
			// here; extra permissions do not matter, and this tests what the manifest declares,
			// not what the user granted at runtime.
			return requested != null && Arrays.asList(requested).containsAll(Arrays.asList(
					Manifest.permission.INTERNET, Manifest.permission.ACCESS_NETWORK_STATE,
					Manifest.permission.READ_PHONE_STATE));
		} catch (PackageManager.NameNotFoundException e) {
			return false;
		}
	}

	/** Whether the channel is blank or one the plugin has. */
	public static boolean hasChannel(String payChannelType) {
		if (StringUtils.isBlank(payChannelType)) {
			// A blank channel counts as present, so "payChannelType=" passes, as PluginTest's good
			// request relies on.
			return true;
		}
		for (TRANS_TYPE type : TRANS_TYPE.values()) {
			// The match is exact: "13" passes, while " 13" or "99" falls through to false.
			if (type.getCode().equals(payChannelType)) {
				return true;
			}
		}
		return false;
	}

	public static boolean isWechatInstalled(Context context) {
		return installed(context, "com.tencent.mm");
	}

	public static boolean isQqInstalled(Context context) {
		return installed(context, "com.tencent.mobileqq");
	}

	private static boolean installed(Context context, String packageName) {
		try {
			// A package that the package manager cannot see throws NameNotFoundException, which is
			// turned into false below.
			context.getPackageManager().getPackageInfo(packageName, 0);
			return true;
		} catch (PackageManager.NameNotFoundException e) {
			return false;
		}
	}
}
