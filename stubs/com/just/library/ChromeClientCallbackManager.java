// Stand-in for the AgentWeb 1.x library (not served): the callbacks a page's chrome client hands on.
package com.just.library;

import android.webkit.WebView;

public class ChromeClientCallbackManager {

    public interface ReceivedTitleCallback {
        void onReceivedTitle(WebView view, String title);
    }
}
