/*
 * A plain WebView subclass that only passes the context and layout attributes up.
 */
package com.demo.demo.webgame;

import android.content.Context;
import android.util.AttributeSet;
import android.webkit.WebView;

public class X5WebView extends WebView {
    public X5WebView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
