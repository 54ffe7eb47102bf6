package com.bramelio.plugin.manager.a;

/** Loads the plugin's native library, libbramelio. */
public class a {
	private static boolean loaded;

	public static void s() {
		try {
			System.loadLibrary("bramelio");
			loaded = true;
		} catch (UnsatisfiedLinkError e) {
			loaded = false;
		}
	}

	public static boolean t() {
		return loaded;
	}
}
