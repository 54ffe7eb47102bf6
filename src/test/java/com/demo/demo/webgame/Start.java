/*
 * Runs the app's start once under Robolectric and prints the web view's URL right after setup and
 * again after the main looper advances 1.5 seconds, showing the page before and after the SDK
 * start. It asserts nothing, so it never fails on a wrong URL.
 */
package com.demo.demo.webgame;

import static android.os.Looper.getMainLooper;
import static org.robolectric.Shadows.shadowOf;

import com.tianyuyou.h5.tyy_62791.R;

import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** The app's start in Robolectric, the host. */
@RunWith(RobolectricTestRunner.class)
public class Start {
    @Test
    public void start() {
        X5WebView webView = Robolectric.buildActivity(MainActivity.class).setup().get().findViewById(R.id.webview);
        System.out.println("Page: " + webView.getUrl());
        shadowOf(getMainLooper()).idleFor(Duration.ofMillis(1500));
        System.out.println("After the SDK start: " + webView.getUrl());
    }
}
