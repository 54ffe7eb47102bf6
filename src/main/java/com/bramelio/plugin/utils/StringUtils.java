/*
 * Treats null and strings made only of spaces or control characters as blank.
 */
package com.bramelio.plugin.utils;

public class StringUtils {
	public static boolean isBlank(String s) {
		return s == null || s.trim().isEmpty();
	}
}
