/*
 * Shows a web page in an AgentWeb-managed WebView under a title bar with back and share buttons.
 * Arguments from newInstance are read in onCreateView, which inflates and binds the view once and
 * caches it. lazyLoad runs initView and setListener once per instance, and only when the fragment
 * is visible and its views are bound, whether it is reached from onCreateView or from
 * setUserVisibleHint. With a news id, initView asks the presenter to count the view and sharing
 * opens a share board; without one, the URL is shared through ShareUtils. Lifecycle and visibility
 * callbacks pause, resume and destroy the WebView and report page start and end to analytics.
 */
package com.ixnevex.cloud.webtv.yunshang.news.titlenews;

import android.Manifest;
import android.content.Intent;
import android.net.Uri;
import android.net.http.SslError;
import android.os.Bundle;
import android.os.Environment;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.SslErrorHandler;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.baidu.mobstat.StatService;
import com.just.library.AgentWeb;
import com.just.library.ChromeClientCallbackManager;
import com.just.library.WebDefaultSettingsManager;
import com.just.library.WebSettings;
import com.ixnevex.cloud.webtv.yunshang.R;
import com.ixnevex.cloud.webtv.yunshang.base.BaseFragment;
import com.ixnevex.cloud.webtv.yunshang.utils.MPermissionUtils;
import com.ixnevex.cloud.webtv.yunshang.utils.ShareUtils;
import com.ixnevex.cloud.webtv.yunshang.utils.StringUtils;
import com.ixnevex.cloud.webtv.yunshang.utils.eventbus.BusFactory;
import com.ixnevex.cloud.webtv.yunshang.utils.eventbus.Event;
import com.ixnevex.cloud.webtv.yunshang.view.MShareBoard;
import com.umeng.analytics.MobclickAgent;
import com.umeng.socialize.UMShareListener;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.weavey.loading.lib.LoadingLayout;

import es.dmoral.toasty.Toasty;

import java.io.File;

public class TitleNewsFragment extends BaseFragment implements TitleNewsContract.TitleNewsView {

    private String title;
    private String mUrl;
    private String newsId;
    private String logo;
    /**
     * Cached root view; once it is set, later onCreateView calls return it without rebinding or
     * reloading.
     */
    private View view;
    @BindView(R.id.back)
    ImageView back;
    @BindView(R.id.title)
    TextView mTitle;
    @BindView(R.id.web_layout)
    LinearLayout webLayout;
    @BindView(R.id.barlayout)
    RelativeLayout barlayout;
    @BindView(R.id.load_mask)
    LoadingLayout loadMask;
    @BindView(R.id.share_btn)
    ImageView shareBtn;
    private WebView mWebView;
    /**
     * Set after ButterKnife binding; lazyLoad and the pause branch both wait for it.
     */
    private boolean mIsPrepared;
    /**
     * Set at the start of loadData, so initView and setListener run at most once per instance.
     */
    private boolean mIsInited;
    /**
     * 0 until the first page finish triggers the single extra reload.
     */
    private int reloadCount = 0;
    private TitleNewsPresenter mPresenter;

    /**
     * The framework needs a public no-argument constructor to re-create the fragment, which is why
     * data travels in the arguments bundle.
     */
    public TitleNewsFragment() {
    }

    public void setTitle(String title) {
        this.title = title;
    }

    /**
     * Whatever is set here is overwritten in onCreateView from the arguments bundle, which is what
     * survives recreation.
     */
    public void setmUrl(String mUrl) {
        this.mUrl = mUrl;
    }

    public void setNewsId(String newsId) {
        this.newsId = newsId;
    }

    public void setLogo(String logo) {
        this.logo = logo;
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        if (view == null) {
            title = getArguments().getString("title");
            mUrl = getArguments().getString("url");
            newsId = getArguments().getString("id");
            logo = getArguments().getString("logo");
            view = inflater.inflate(R.layout.fragment_link, null);
            ButterKnife.bind(this, view);
            mIsPrepared = true;
            mPresenter = new TitleNewsPresenter(this);
            // A fragment added directly, as the host activity does, keeps its default visible hint
            // of true and may never get setUserVisibleHint, so loading is started here.
            lazyLoad();
        }
        return view;
    }

    /**
     * id and logo stay null on this path, so no view is counted and sharing uses the plain URL
     * share.
     */
    public static TitleNewsFragment newInstance(String title, String url) {
        TitleNewsFragment fragment = new TitleNewsFragment();
        fragment.setTitle(title);
        fragment.setmUrl(url);
        Bundle bundle = new Bundle();
        bundle.putString("title", title);
        bundle.putString("url", url);
        fragment.setArguments(bundle);
        return fragment;
    }

    public static TitleNewsFragment newInstance(String title, String url, String id, String logo) {
        TitleNewsFragment fragment = new TitleNewsFragment();
        fragment.setTitle(title);
        fragment.setmUrl(url);
        fragment.setNewsId(id);
        fragment.setLogo(logo);
        Bundle bundle = new Bundle();
        bundle.putString("title", title);
        bundle.putString("url", url);
        bundle.putString("id", id);
        bundle.putString("logo", logo);
        fragment.setArguments(bundle);
        return fragment;
    }

    public void lazyLoad() {
        // Example: a hidden fragment with hint false returns here; a later
        // setUserVisibleHint(true) calls again and loads, and a third call stops at mIsInited.
        if (!getUserVisibleHint() || !mIsPrepared || mIsInited) {
            return;
        }
        loadData();
    }

    private void loadData() {
        mIsInited = true;
        initView();
        setListener();
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        if (isVisibleToUser) {
            lazyLoad();
            if (mWebView != null) {
                mWebView.onResume();
            }
        } else {
            if (mIsPrepared) {
                if (mWebView != null) {
                    mWebView.onPause();
                }
            }
        }
    }

    private void initView() {
        // The loading mask stays until onPageFinished switches it to Success.
        loadMask.setStatus(LoadingLayout.Loading);
        if (TextUtils.isEmpty(title)) {
            barlayout.setVisibility(View.GONE);
        } else {
            mTitle.setText(title);
        }
        WebViewClient webViewClient = new WebViewClient() {

            @Override
            public void onReceivedSslError(WebView view, SslErrorHandler handler, SslError error) {
                // Any certificate error stops that load instead of proceeding.
                handler.cancel();
            }

            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                // http and https pages load inside the WebView; other schemes go to an ACTION_VIEW
                // intent. If no app handles one, the exception is printed and true is still
                // returned, so the WebView never tries to load it.
                if (url.startsWith("http:") || url.startsWith("https:")) {
                    return false;
                }
                // Otherwise allow the OS to handle things like tel, mailto, etc.
                try {
                    //进入到app
                    Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
                    startActivity(intent);
                } catch (Exception e) {
                    e.printStackTrace();
                }
                return true;
            }

            @Override
            public void onPageFinished(WebView view, String url) {
                super.onPageFinished(view, url);
                loadMask.setStatus(LoadingLayout.Success);
                // 首次加载完成后重新加载一次
                if (reloadCount == 0) {
                    // Raising reloadCount to 1 keeps the reload's own onPageFinished from reloading
                    // again.
                    reloadCount++;
                    mWebView.reload();
                }
            }
        };
        // AgentWeb creates the WebView filling webLayout, with a progress indicator,
        // CustomSettings and the client above. go(mUrl) starts loading, and get() returns the
        // WebView used by the back button and lifecycle calls.
        mWebView = AgentWeb.with(this)
                .setAgentWebParent(webLayout, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT))
                .useDefaultIndicator()
                .setWebSettings(new CustomSettings())
                .setWebViewClient(webViewClient)
                .setReceivedTitleCallback(new ChromeClientCallbackManager.ReceivedTitleCallback() {
                    @Override
                    public void onReceivedTitle(WebView view, String title) {

                    }
                })
                .createAgentWeb()
                .ready()
                .go(mUrl).getWebCreator().get();
        // Only a news item gets the more icon and a view count.
        if (StringUtils.isNotEmpty(newsId)) {
            shareBtn.setImageResource(R.drawable.new_details_more_icon);
            mPresenter.count(newsId);
        }
    }

    private void setListener() {
        back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Back walks the WebView history first; at its start the activity is asked to
                // finish.
                if (mWebView != null && mWebView.canGoBack()) {
                    mWebView.goBack();
                } else {
                    BusFactory.getBus().post(new Event.finishActivity());
                }
            }
        });
        shareBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Write-storage permission is asked under request code 1 before either share path;
                // a refusal shows a tips dialog instead.
                MPermissionUtils.requestPermissionsResult(getActivity(), 1, new String[]{
                        Manifest.permission.WRITE_EXTERNAL_STORAGE
                }, new MPermissionUtils.OnPermissionListener() {
                    @Override
                    public void onPermissionGranted() {
                        if (StringUtils.isEmpty(newsId)) {
                            ShareUtils.getInstance().doShare(getActivity(), mUrl, title, "", "", new UMShareListener() {
                                @Override
                                public void onStart(SHARE_MEDIA share_media) {

                                }

                                @Override
                                public void onResult(SHARE_MEDIA share_media) {
                                    Toasty.normal(getContext(), "分享成功！", Toast.LENGTH_SHORT).show();
                                }

                                @Override
                                public void onError(SHARE_MEDIA share_media, Throwable throwable) {
                                    Toasty.normal(getContext(), "分享失败！", Toast.LENGTH_SHORT).show();
                                }

                                @Override
                                public void onCancel(SHARE_MEDIA share_media) {

                                }
                            });
                        } else {
                            // With a news id, the share board is built from the id, title and logo
                            // rather than the URL.
                            MShareBoard mShareBoard = new MShareBoard(getActivity(), newsId, title, logo, "", 8, true);
                            mShareBoard.showPopupWindow();
                        }
                    }

                    @Override
                    public void onPermissionDenied() {
                        MPermissionUtils.showTipsDialog(getContext());
                    }
                });
            }
        });
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        // Only requests the fragment makes itself come here; the share click asks through the
        // activity, whose base class hands the answer to MPermissionUtils.
        MPermissionUtils.onRequestPermissionsResult(requestCode, permissions, grantResults);
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
    }

    @Override
    public void onResume() {
        // The WebView is resumed here and also when the visibility hint turns true.
        if (mWebView != null)
            mWebView.onResume();
        super.onResume();
        StatService.onResume(this);
        // The page name must match the one passed to the end calls in onPause for the analytics to
        // pair them.
        StatService.onPageStart(getContext(), "底部链接");
        MobclickAgent.onPageStart("底部链接");
        MobclickAgent.onResume(getContext());
    }

    @Override
    public void onPause() {
        if (mWebView != null)
            mWebView.onPause();
        super.onPause();
        StatService.onPause(this);
        StatService.onPageEnd(getContext(), "底部链接");
        MobclickAgent.onPageEnd("底部链接");
        MobclickAgent.onPause(getContext());
    }


    @Override
    public void onDestroy() {
        // Destroying the WebView releases it; the null check covers a fragment that never loaded.
        if (mWebView != null) {
            mWebView.destroy();
        }
        super.onDestroy();
    }

    /**
     * Applies AgentWeb's default settings, then overrides storage, file access and zoom for this
     * page.
     */
    class CustomSettings extends WebDefaultSettingsManager {

        @Override
        public WebSettings toSetting(WebView webView) {
            super.toSetting(webView);
            // The directory is created on external storage when missing and used as the
            // geolocation database path; the result of mkdirs is not checked.
            String appCachePath = Environment.getExternalStorageDirectory().getPath() + "/baidudata";
            File file = new File(appCachePath);
            if (!file.exists()) {
                file.mkdirs();
            }
            getWebSettings().setGeolocationDatabasePath(appCachePath);
            getWebSettings().setDomStorageEnabled(true);
            getWebSettings().setBlockNetworkImage(false);
            // File access and cross-origin access from file URLs are turned off.
            getWebSettings().setAllowFileAccess(false);
            getWebSettings().setAllowFileAccessFromFileURLs(false);
            getWebSettings().setAllowUniversalAccessFromFileURLs(false);
            // Wide viewport with pinch zoom and the built-in zoom controls.
            getWebSettings().setUseWideViewPort(true);
            getWebSettings().setSupportZoom(true); // 支持缩放
            getWebSettings().setBuiltInZoomControls(true);
            // The manager itself is returned as the WebSettings that AgentWeb applies.
            return this;
        }
    }


}
