/*
 * Drives a WebView and its loading mask. Local HTML is shown at once, while a remote page keeps
 * the mask loading until the page finishes or its main frame fails.
 */
package com.ixnevex.cloud.webtv.yunshang.user.share;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.webkit.WebResourceError;
import android.webkit.WebResourceRequest;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.chenenyu.router.annotation.Route;
import com.ixnevex.cloud.webtv.yunshang.R;
import com.ixnevex.cloud.webtv.yunshang.base.BaseActivity;
import com.ixnevex.cloud.webtv.yunshang.utils.StringUtils;
import com.weavey.loading.lib.LoadingLayout;

/**
 * The invite guide: the page at the "url" extra, or the built-in rules when there is none.
 */
@Route("teachactivity")
public class TeachActivity extends BaseActivity {
    @BindView(R.id.webview)
    WebView webview;
    @BindView(R.id.load_mask)
    LoadingLayout load_mask;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_teach);
        // Binding must follow setContentView, since it looks the views up in the layout just set.
        ButterKnife.bind(this);
        String url = getIntent().getStringExtra("url");
        if (StringUtils.isEmpty(url)) {
            // The content is local, so no base URL or WebViewClient is needed; the mask goes
            // straight to success and onCreate returns.
            webview.loadDataWithBaseURL(null, getString(R.string.user_teach_html), "text/html", "utf-8", null);
            load_mask.setStatus(LoadingLayout.Success);
            return;
        }
        load_mask.setStatus(LoadingLayout.Loading);
        webview.setWebViewClient(new WebViewClient() {
            @Override
            public void onPageFinished(WebView view, String url) {
                load_mask.setStatus(LoadingLayout.Success);
            }

            @Override
            public void onReceivedError(WebView view, WebResourceRequest request, WebResourceError error) {
                // Only a failure of the main page sets the error state; a failing image or script
                // leaves the mask as it is.
                if (request.isForMainFrame()) {
                    load_mask.setStatus(LoadingLayout.Error);
                }
            }
        });
        webview.loadUrl(url);
    }

    @OnClick(R.id.back)
    public void onClick() {
        finish();
    }
}
