/*
 * Shows one news article, fetched by the id from the intent. onCreate shows the loading mask and
 * asks the presenter, which answers through setDetail or setError. setDetail fills in the title,
 * hit count, date, source, summary, optional video and HTML body, and keeps the bean. The three
 * share buttons read that bean for their summary, title and logo. The mask's reload button repeats
 * the same request with the same id.
 */
package com.ixnevex.cloud.webtv.yunshang.news.jlnews;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.Toolbar;
import android.view.MenuItem;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.chenenyu.router.annotation.Route;
import com.ixnevex.cloud.webtv.yunshang.R;
import com.ixnevex.cloud.webtv.yunshang.base.BaseActivity;
import com.ixnevex.cloud.webtv.yunshang.entity.JLNewDetailBean;
import com.ixnevex.cloud.webtv.yunshang.utils.ShareUtils;
import com.ixnevex.cloud.webtv.yunshang.utils.StringUtils;
import com.ixnevex.cloud.webtv.yunshang.view.MyWebView;
import com.ixnevex.cloud.webtv.yunshang.view.video.detailvideo.QYVideoPlayer;
import com.weavey.loading.lib.LoadingLayout;

/**
 * A province or county news article, opened as "jl_news" with its "id", with share buttons.
 */
@Route("jl_news")
public class JLNewsDetailActivity extends BaseActivity implements JLNewsContract.JLNewsView {
    @BindView(R.id.toolbar_title)
    TextView toolbarTitle;
    @BindView(R.id.toolbar_layout)
    Toolbar toolbarLayout;
    @BindView(R.id.video_player)
    QYVideoPlayer videoPlayer;
    @BindView(R.id.title_news)
    TextView mTitle;
    @BindView(R.id.scan)
    TextView scan;
    @BindView(R.id.publish_date)
    TextView publishDate;
    @BindView(R.id.origin_writer)
    TextView originWriter;
    @BindView(R.id.summary)
    TextView summary;
    @BindView(R.id.webview)
    MyWebView webview;
    @BindView(R.id.web_layout)
    LinearLayout webLayout;
    @BindView(R.id.share_wechat)
    TextView shareWechat;
    @BindView(R.id.share_circle)
    TextView shareCircle;
    @BindView(R.id.share_qq)
    TextView shareQq;
    @BindView(R.id.load_mask)
    LoadingLayout loadMask;

    /**
     * Read once from the intent extra "id", then reused by reload and by each share.
     */
    private String id;
    /**
     * Set only in setDetail; the share listener reads its summary, title and logo.
     */
    private JLNewDetailBean detail;
    private JLNewsPresenter mPresenter;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_jlnews_detail);
        ButterKnife.bind(this);
        setSupportActionBar(toolbarLayout);
        toolbarTitle.setText("新闻详情");
        id = getIntent().getStringExtra("id");
        mPresenter = new JLNewsPresenter(this);
        loadMask.setOnReloadListener(new LoadingLayout.OnReloadListener() {
            @Override
            public void onReload(View v) {
                loadMask.setStatus(LoadingLayout.Loading);
                mPresenter.getDetail(id);
            }
        });
        View.OnClickListener share = new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Picks the platform name by the identity of the tapped view: shareQq gives "QQ"
                // and shareWechat gives "WeiXin". Any other view, here shareCircle, falls through
                // to "Circle".
                String platform = v == shareQq ? "QQ" : v == shareWechat ? "WeiXin" : "Circle";
                ShareUtils.getInstance().goSingleShare(platform, id, 1, detail.getSummary(), detail.getTitle(),
                        detail.getLogo(), JLNewsDetailActivity.this);
            }
        };
        shareWechat.setOnClickListener(share);
        shareCircle.setOnClickListener(share);
        shareQq.setOnClickListener(share);
        // From this point the mask covers the screen until setDetail switches it to Success or
        // setError switches it to Error.
        loadMask.setStatus(LoadingLayout.Loading);
        mPresenter.getDetail(id);
    }

    @Override
    public void setDetail(JLNewDetailBean bean) {
        detail = bean;
        loadMask.setStatus(LoadingLayout.Success);
        mTitle.setText(bean.getTitle());
        scan.setText("浏览 " + bean.getHitCount());
        publishDate.setText(bean.getPublishTime());
        originWriter.setText(bean.getSource());
        summary.setText(bean.getSummary());
        // An empty summary hides its view entirely rather than leaving a blank line.
        summary.setVisibility(StringUtils.isEmpty(bean.getSummary()) ? View.GONE : View.VISIBLE);
        // With no video URL, the player's visibility is left untouched.
        if (StringUtils.isNotEmpty(bean.getVideoUrl())) {
            videoPlayer.setVisibility(View.VISIBLE);
            videoPlayer.setUp(bean.getVideoUrl(), bean.getTitle());
        }
        // The body is an HTML string, rendered from the string itself as UTF-8 text/html with no
        // base URL and no history URL.
        webview.loadDataWithBaseURL(null, bean.getContent(), "text/html", "utf-8", null);
    }

    @Override
    public void setError() {
        // After this, the mask's reload button is the way to try again; it resets the mask to
        // Loading and repeats getDetail.
        loadMask.setErrorText("获取新闻详情失败！");
        loadMask.setStatus(LoadingLayout.Error);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The toolbar's home button acts as Back.
        if (android.R.id.home == item.getItemId()) {
            onBackPressed();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }
}
