/*
 * Lists the platforms a device pack can name; ANDROID is the only one.
 */
package com.bramelio.plugin.b.a;

public enum b {
	ANDROID
}
