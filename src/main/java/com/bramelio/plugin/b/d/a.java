/*
 * Static methods that each ask one Android service, resource or file check for one device or app
 * value and return it as is. None caches, so every call queries the system again, and the
 * telephony readers share one private lookup of the telephony service.
 */
package com.bramelio.plugin.b.d;

import android.content.Context;
import android.content.pm.PackageManager;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.provider.Settings;
import android.telephony.TelephonyManager;
import android.util.DisplayMetrics;

import java.io.File;
import java.util.Locale;

/** Reads the device info, one value each. */
public class a {
	public static String d(Context context) {
		return Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);
	}

	public static String f(Context context) {
		// The call throws SecurityException when the app lacks READ_PHONE_STATE, and the exception
		// reaches the caller.
		return telephony(context).getDeviceId();
	}

	public static String g(Context context) {
		return telephony(context).getNetworkOperatorName();
	}

	public static String h(Context context) {
		NetworkInfo info = ((ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE))
				.getActiveNetworkInfo();
		// Null when no network is active, for example in airplane mode; otherwise a type name such
		// as WIFI or MOBILE.
		return info == null ? null : info.getTypeName();
	}

	public static String i(Context context) {
		DisplayMetrics metrics = context.getResources().getDisplayMetrics();
		// The width comes first, so a screen 1080 pixels wide and 1920 high gives "1080x1920".
		return metrics.widthPixels + "x" + metrics.heightPixels;
	}

	public static int j(Context context) {
		// A dots-per-inch bucket such as 480, not a pixel count.
		return context.getResources().getDisplayMetrics().densityDpi;
	}

	/** Whether an su binary is on the device. */
	public static boolean L() {
		// Looks at these two fixed paths only, so an su binary anywhere else gives false.
		return new File("/system/bin/su").exists() || new File("/system/xbin/su").exists();
	}

	public static String k(Context context) {
		return context.getApplicationInfo().loadLabel(context.getPackageManager()).toString();
	}

	public static String l(Context context) {
		try {
			return context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionName;
		} catch (PackageManager.NameNotFoundException e) {
			// The lookup is for the app's own package name, so this branch is reached only if the
			// package manager cannot find it.
			return null;
		}
	}

	public static String m(Context context) {
		return context.getPackageName();
	}

	public static String e(Context context) {
		// The Context argument is not read; the value is the language code of the JVM default
		// locale, such as "en".
		return Locale.getDefault().getLanguage();
	}

	public static String o(Context context) {
		// The SIM's MCC and MNC digits, which the platform reports only while the SIM is ready.
		return telephony(context).getSimOperator();
	}

	private static TelephonyManager telephony(Context context) {
		return (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
	}
}
