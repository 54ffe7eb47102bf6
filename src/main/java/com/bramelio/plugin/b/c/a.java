/*
 * Declares an empty class with no fields or methods.
 */
package com.bramelio.plugin.b.c;

public class a {
}
