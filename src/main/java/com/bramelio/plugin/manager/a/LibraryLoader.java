/*
 * Loads the plugin's native library once asked and records success; isLoaded stays false until
 * load runs.
 */
package com.bramelio.plugin.manager.a;

public class LibraryLoader {
	private static boolean loaded;

	public static void load() {
		try {
			System.loadLibrary("bramelio");
			loaded = true;
		} catch (UnsatisfiedLinkError e) {
			loaded = false;
		}
	}

	public static boolean isLoaded() {
		return loaded;
	}
}
