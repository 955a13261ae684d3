// Stand-in for the AgentWeb 1.x library (not served): builds a platform WebView with the given
// settings, client and title callback, adds it (under a progress bar) to the given parent and
// loads a URL into it.
package com.just.library;

import android.content.Context;
import android.support.v4.app.Fragment;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.FrameLayout;
import android.widget.ProgressBar;

public class AgentWeb {
    private final WebView mWebView;

    private AgentWeb(WebView webView) {
        mWebView = webView;
    }

    public static AgentBuilder with(Fragment fragment) {
        return new AgentBuilder(fragment.getActivity());
    }

    public AgentWeb ready() {
        return this;
    }

    public AgentWeb go(String url) {
        mWebView.loadUrl(url);
        return this;
    }

    public WebCreator getWebCreator() {
        return new WebCreator() {
            @Override
            public WebView get() {
                return mWebView;
            }
        };
    }

    /** Gives the WebView the AgentWeb made. */
    public interface WebCreator {
        WebView get();
    }

    public static class AgentBuilder {
        private final Context mContext;
        private ViewGroup mParent;
        private ViewGroup.LayoutParams mLayoutParams;
        private boolean mDefaultIndicator;
        private WebSettings mWebSettings;
        private WebViewClient mWebViewClient;
        private ChromeClientCallbackManager.ReceivedTitleCallback mReceivedTitleCallback;

        AgentBuilder(Context context) {
            mContext = context;
        }

        public AgentBuilder setAgentWebParent(ViewGroup parent, ViewGroup.LayoutParams layoutParams) {
            mParent = parent;
            mLayoutParams = layoutParams;
            return this;
        }

        /** A thin progress bar along the top of the page that shows how far the page has loaded. */
        public AgentBuilder useDefaultIndicator() {
            mDefaultIndicator = true;
            return this;
        }

        public AgentBuilder setWebSettings(WebSettings webSettings) {
            mWebSettings = webSettings;
            return this;
        }

        public AgentBuilder setWebViewClient(WebViewClient webViewClient) {
            mWebViewClient = webViewClient;
            return this;
        }

        public AgentBuilder setReceivedTitleCallback(ChromeClientCallbackManager.ReceivedTitleCallback callback) {
            mReceivedTitleCallback = callback;
            return this;
        }

        public AgentWeb createAgentWeb() {
            FrameLayout frame = new FrameLayout(mContext);
            WebView webView = new WebView(mContext);
            frame.addView(webView, new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT));
            final ProgressBar indicator;
            if (mDefaultIndicator) {
                indicator = new ProgressBar(mContext, null, android.R.attr.progressBarStyleHorizontal);
                indicator.setMax(100);
                int height = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 2, mContext.getResources().getDisplayMetrics());
                frame.addView(indicator, new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, height, Gravity.TOP));
            } else {
                indicator = null;
            }
            (mWebSettings != null ? mWebSettings : new WebDefaultSettingsManager()).toSetting(webView);
            if (mWebViewClient != null) {
                webView.setWebViewClient(mWebViewClient);
            }
            // Only page progress and titles are handled by this chrome client, while the AgentWeb
            // library's own chrome client also serves a page's file chooser for uploads. A page
            // here that asks to pick a file falls back to the platform's default WebChromeClient,
            // which opens no chooser.
            webView.setWebChromeClient(new WebChromeClient() {
                @Override
                public void onProgressChanged(WebView view, int newProgress) {
                    if (indicator != null) {
                        indicator.setProgress(newProgress);
                        indicator.setVisibility(newProgress < 100 ? View.VISIBLE : View.GONE);
                    }
                }

                @Override
                public void onReceivedTitle(WebView view, String title) {
                    if (mReceivedTitleCallback != null) {
                        mReceivedTitleCallback.onReceivedTitle(view, title);
                    }
                }
            });
            mParent.addView(frame, mLayoutParams);
            return new AgentWeb(webView);
        }
    }
}
