/*
 * Writes debug and warning lines to Logcat under the plugin's one fixed tag.
 */
package com.bramelio.plugin.log;

import android.util.Log;

public class LogUtils {
	public static void d(String msg) {
		Log.d("bramelio", msg);
	}

	public static void w(String msg) {
		Log.w("bramelio", msg);
	}
}
