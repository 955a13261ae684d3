// Stand-in for the AgentWeb 1.x library (not served): applies settings to a WebView and gives the
// platform settings it applied them to.
package com.just.library;

import android.webkit.WebView;

public interface WebSettings {
    WebSettings toSetting(WebView webView);

    android.webkit.WebSettings getWebSettings();
}
