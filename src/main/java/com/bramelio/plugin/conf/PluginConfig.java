/*
 * Holds one process-wide static Context that any class may set or read.
 */
package com.bramelio.plugin.conf;

import android.content.Context;

public class PluginConfig {
	public static Context context;
}
