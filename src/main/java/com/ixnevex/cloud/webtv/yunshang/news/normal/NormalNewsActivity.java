/*
 * Shows one article on a detail screen driven by NormalNewsPresenter: onCreate reads the article
 * id from the intent, then asks for the detail, a view count and the "newsDetail" adverts, and
 * each answer comes back through one of the NormalView callbacks. setDetail fills the page and
 * only then asks for comments and starts the coin ring, so comments and coins follow a successful
 * detail load. The praised, collected and praiseCount fields hold a local copy of the server
 * state: clicks read them to choose like or cancel, collect or uncollect, and only the success
 * callbacks change them. Praise, collect, comment and coins first check for a logged-in user in
 * AppContext.
 */
package com.ixnevex.cloud.webtv.yunshang.news.normal;

import android.content.Context;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.CardView;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewTreeObserver;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.chenenyu.router.Router;
import com.chenenyu.router.annotation.Route;
import com.ixnevex.cloud.webtv.yunshang.R;
import com.ixnevex.cloud.webtv.yunshang.base.BaseActivity;
import com.ixnevex.cloud.webtv.yunshang.common.AppContext;
import com.ixnevex.cloud.webtv.yunshang.entity.AdvHomeBean;
import com.ixnevex.cloud.webtv.yunshang.entity.CoinBean;
import com.ixnevex.cloud.webtv.yunshang.entity.NormalNewsBean;
import com.ixnevex.cloud.webtv.yunshang.utils.RouterManager;
import com.ixnevex.cloud.webtv.yunshang.utils.ShareUtils;
import com.ixnevex.cloud.webtv.yunshang.utils.StringUtils;
import com.ixnevex.cloud.webtv.yunshang.view.GoldCoinTimeView;
import com.ixnevex.cloud.webtv.yunshang.view.MShareBoard;
import com.ixnevex.cloud.webtv.yunshang.view.MyListView;
import com.ixnevex.cloud.webtv.yunshang.view.MyLoadingLayout;
import com.ixnevex.cloud.webtv.yunshang.view.editbar.EditBar;
import com.ixnevex.cloud.webtv.yunshang.view.video.normalvideo.QYVideoPlayer2;
import com.qinanyu.bannerview.holder.SimpleHolder;
import com.qinanyu.bannerview.holder.SimpleHolderCreator;
import com.qinanyu.bannerview.listener.OnItemClickListener;
import com.qinanyu.bannerview.view.SimpleBannerView;
import com.weavey.loading.lib.LoadingLayout;
import com.zhy.adapter.recyclerview.CommonAdapter;
import com.zhy.adapter.recyclerview.base.ViewHolder;

import es.dmoral.toasty.Toasty;

import java.util.ArrayList;
import java.util.List;

/**
 * Normal news detail, opened as "news_normal" with the article's "id": the article, its adverts
 * and comments, praise, collect and comment from the bottom bar, sharing, the text size from the
 * "more" popup, and gold coins for reading while logged in.
 */
@Route("news_normal")
public class NormalNewsActivity extends BaseActivity implements NormalNewsContract.NormalView {
    /** Text zoom (%) of each place of the font size slider. */
    private static final int[] TEXT_ZOOM = {80, 90, 100, 115, 130};

    @BindView(R.id.title)
    TextView title;
    @BindView(R.id.publish_date)
    TextView publishDate;
    @BindView(R.id.scan)
    TextView scan;
    @BindView(R.id.top_adv)
    SimpleBannerView topAdv;
    @BindView(R.id.summary)
    TextView summary;
    @BindView(R.id.video_player)
    QYVideoPlayer2 videoPlayer;
    @BindView(R.id.webview)
    WebView webview;
    @BindView(R.id.web_layout)
    LinearLayout webLayout;
    @BindView(R.id.bottom_adv)
    RelativeLayout bottomAdv;
    @BindView(R.id.praise_num)
    TextView praiseNum;
    @BindView(R.id.praise_layout)
    RelativeLayout praiseLayout;
    @BindView(R.id.share_txt)
    TextView shareTxt;
    @BindView(R.id.share_wechat)
    TextView shareWechat;
    @BindView(R.id.share_circle)
    TextView shareCircle;
    @BindView(R.id.share_qq)
    TextView shareQq;
    @BindView(R.id.extend_lv)
    MyListView extendLv;
    @BindView(R.id.extend_layout)
    LinearLayout extendLayout;
    @BindView(R.id.comment_lv)
    RecyclerView commentLv;
    @BindView(R.id.more)
    TextView more;
    @BindView(R.id.comment_layout)
    LinearLayout commentLayout;
    /**
     * Covers the whole page while the detail loads and shows its error or empty text; its reload
     * asks for the detail again.
     */
    @BindView(R.id.load_mask)
    MyLoadingLayout loadMask;
    @BindView(R.id.bottombar)
    EditBar bottombar;
    @BindView(R.id.scrollView)
    ScrollView scrollView;
    /**
     * A separate mask over the comment list only, so a comment failure leaves the article itself
     * visible.
     */
    @BindView(R.id.comment_mask)
    LoadingLayout commentMask;
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.origin_writer)
    TextView originWriter;
    @BindView(R.id.coin_time_view)
    GoldCoinTimeView coinTimeView;
    @BindView(R.id.coin_layout)
    CardView coinLayout;
    /**
     * Made visible only when startCoin finds no logged-in user.
     */
    @BindView(R.id.coin_login_tips)
    ImageView coinLoginTips;
    @BindView(R.id.adv_cover)
    ImageView advCover;
    @BindView(R.id.adv_title)
    TextView advTitle;

    /**
     * Article id from the "id" intent extra; every request this screen makes is keyed by it.
     */
    private String newsId;
    /**
     * Null until setDetail runs; share() and the share buttons read title, logo and summary from
     * it.
     */
    private NormalNewsBean detail;
    private NormalNewsPresenter mPresenter;
    /**
     * Set from the detail, then flipped only by the success callbacks, so a failed request leaves
     * the next tap asking for the same action again.
     */
    private boolean praised, collected;
    /**
     * The shown count changes by one per successful like or cancel instead of reloading the
     * detail; e.g. 12 becomes 13 after likeSuccess and 12 again after cancelLikeSuccess.
     */
    private int praiseCount;
    /**
     * The adapter holds this same list, so commentSuccess replaces its contents in place rather
     * than assigning a new list.
     */
    private final List<NormalNewsBean.ArticleComment> comments = new ArrayList<>();
    private CommonAdapter<NormalNewsBean.ArticleComment> commentAdapter;

    /**
     * ButterKnife.bind must run before any bound view is touched, and the presenter is built
     * before the three requests that close the method.
     */
    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_normal_news);
        ButterKnife.bind(this);
        setSupportActionBar(toolbar);
        newsId = getIntent().getStringExtra("id");
        mPresenter = new NormalNewsPresenter(this);
        commentLv.setLayoutManager(new LinearLayoutManager(this));
        // The list sits inside scrollView, so it does not scroll on its own and the page scrolls
        // as one.
        commentLv.setNestedScrollingEnabled(false);
        commentLv.setAdapter(commentAdapter = new CommonAdapter<NormalNewsBean.ArticleComment>(this, R.layout.item_news_comment, comments) {
            @Override
            protected void convert(ViewHolder holder, NormalNewsBean.ArticleComment comment, int position) {
                holder.setText(R.id.comment_name, comment.getNickName());
                holder.setText(R.id.comment_content, comment.getContent());
                holder.setText(R.id.comment_time, comment.getTime());
            }
        });
        setListener();
        // The mask goes to Loading before the request, so the page stays covered until setDetail,
        // detailError or showEmpty answers.
        loadMask.setStatus(LoadingLayout.Loading);
        mPresenter.getDetail(newsId);
        // Sent alongside the detail rather than after it, so the view is counted even when the
        // detail fails to load.
        mPresenter.count(newsId);
        // The type "newsDetail" picks the adverts for topAdv; a failure or an empty list hides the
        // banner.
        mPresenter.getAdv("newsDetail");
    }

    /**
     * Logged in means a non-empty "userName" among AppContext's config values.
     */
    private boolean isLogin() {
        return StringUtils.isNotEmpty((String) AppContext.getApp().getConValue("userName"));
    }

    private void toast(String message) {
        Toasty.normal(this, message, Toast.LENGTH_SHORT).show();
    }

    private void setListener() {
        loadMask.setOnReloadListener(new LoadingLayout.OnReloadListener() {
            @Override
            public void onReload(View v) {
                // Only the detail is retried here; the comments follow from setDetail once it
                // succeeds.
                loadMask.setStatus(LoadingLayout.Loading);
                mPresenter.getDetail(newsId);
            }
        });
        commentMask.setOnReloadListener(new LoadingLayout.OnReloadListener() {
            @Override
            public void onReload(View v) {
                commentMask.setStatus(LoadingLayout.Loading);
                mPresenter.getComment(newsId);
            }
        });
        more.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The popup's slider reports a place on the font scale, which setFontSize clamps
                // and maps to a zoom.
                DetailNewsMorePopup.show(NormalNewsActivity.this, new DetailNewsMorePopup.MorePopupListener() {
                    @Override
                    public void doShare() {
                        share();
                    }

                    @Override
                    public void doSeekbar(int fontSize) {
                        setFontSize(fontSize);
                    }
                });
            }
        });
        View.OnClickListener shareListener = new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Any clicked view other than shareQq and shareWechat means "Circle"; e.g. a tap
                // on shareCircle gives "Circle".
                String platform = v == shareQq ? "QQ" : v == shareWechat ? "WeiXin" : "Circle";
                ShareUtils.getInstance().goSingleShare(platform, newsId, 1,
                        detail.getSummary(), detail.getTitle(), detail.getLogo(), NormalNewsActivity.this);
            }
        };
        shareWechat.setOnClickListener(shareListener);
        shareCircle.setOnClickListener(shareListener);
        shareQq.setOnClickListener(shareListener);
        praiseLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Without a user the tap only opens login and sends no request.
                if (!isLogin()) {
                    RouterManager.routerLogin(NormalNewsActivity.this, 0);
                } else if (praised) {
                    mPresenter.cancelLike(newsId);
                } else {
                    mPresenter.like(newsId);
                }
            }
        });
        bottombar.setEditBarListener(new EditBar.EditBarListener() {
            @Override
            public void send(String content) {
                if (!isLogin()) {
                    RouterManager.routerLogin(NormalNewsActivity.this, 0);
                } else if (StringUtils.isEmpty(content)) {
                    toast("评论内容不能为空！");
                } else {
                    AppContext app = AppContext.getApp();
                    // User name, nick name and head icon are read from AppContext at send time;
                    // the review id is passed empty.
                    mPresenter.sendComment(content, newsId, (String) app.getConValue("userName"),
                            (String) app.getConValue("nickName"), (String) app.getConValue("headicon"), "");
                }
            }

            @Override
            public void collect() {
                if (!isLogin()) {
                    RouterManager.routerLogin(NormalNewsActivity.this, 0);
                } else if (collected) {
                    mPresenter.cancelCollect(newsId);
                } else {
                    mPresenter.collect(newsId);
                }
            }
        });
    }

    /** Opens the share board of this article. */
    private void share() {
        // Reads title, logo and summary from detail, so it relies on setDetail having run.
        new MShareBoard(this, newsId, detail.getTitle(), detail.getLogo(), detail.getSummary(), 1, true).showPopupWindow();
    }

    /**
     * Clamps the slider place to 0..4 before indexing TEXT_ZOOM, so out-of-range values take the
     * nearest end: 2 gives 100, -1 gives 80 and 7 gives 130.
     */
    private void setFontSize(int fontSize) {
        webview.getSettings().setTextZoom(TEXT_ZOOM[Math.max(0, Math.min(fontSize, TEXT_ZOOM.length - 1))]);
    }

    /**
     * Logged in, the coin ring runs while the reader scrolls and earns coins each time it fills;
     * logged out, it is crossed out and a tap leads to login.
     */
    private void startCoin() {
        // Logged out, the ring is crossed out and never started, and the whole coin card becomes a
        // login button.
        if (!isLogin()) {
            coinLoginTips.setVisibility(View.VISIBLE);
            coinTimeView.setEnjoin(true);
            coinLayout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    RouterManager.routerLogin(NormalNewsActivity.this, 0);
                }
            });
            return;
        }
        coinLoginTips.setVisibility(View.GONE);
        // timeout asks the server for coins each time the ring fills; limit crosses the ring out.
        coinTimeView.setOnTimeoutListener(new GoldCoinTimeView.OnTimeoutListener() {
            @Override
            public void timeout() {
                mPresenter.getCoin(newsId);
            }

            @Override
            public void limit() {
                coinTimeView.setEnjoin(true);
            }
        });
        // Every scroll change of scrollView calls beginTime again.
        scrollView.getViewTreeObserver().addOnScrollChangedListener(new ViewTreeObserver.OnScrollChangedListener() {
            @Override
            public void onScrollChanged() {
                coinTimeView.beginTime();
            }
        });
        // Also started at once, so the ring runs before the first scroll.
        coinTimeView.beginTime();
    }

    @Override
    public void setDetail(NormalNewsBean detail) {
        // Stored first so that share and the share buttons can read it.
        this.detail = detail;
        loadMask.setStatus(LoadingLayout.Success);
        title.setText(detail.getTitle());
        publishDate.setText(detail.getPublishTime());
        originWriter.setText(detail.getSource());
        scan.setText("浏览 " + detail.getHitCount());
        summary.setText(detail.getSummary());
        // An empty summary hides its view instead of leaving a blank gap.
        summary.setVisibility(StringUtils.isEmpty(detail.getSummary()) ? View.GONE : View.VISIBLE);
        // The player is shown only when the article has a video URL; otherwise its visibility is
        // left as the layout set it.
        if (StringUtils.isNotEmpty(detail.getVideoUrl())) {
            videoPlayer.setVisibility(View.VISIBLE);
            videoPlayer.setUp(detail.getVideoUrl(), detail.getTitle());
        }
        // The saved slider place is applied before the HTML loads, so the text first appears at
        // that size.
        setFontSize(DetailNewsMorePopup.savedFontSize(this));
        webview.loadDataWithBaseURL(null, detail.getContent(), "text/html", "utf-8", null);
        praised = detail.isPraised();
        praiseCount = detail.getPraiseCount();
        showPraise();
        collected = detail.isCollected();
        bottombar.setCollected(collected);
        // Comments are requested only here, after a successful detail, under their own mask.
        commentMask.setStatus(LoadingLayout.Loading);
        mPresenter.getComment(newsId);
        // The coin ring is set up only once the article is shown.
        startCoin();
    }

    /**
     * Number and selected state are drawn together, so they always show the same praise state.
     */
    private void showPraise() {
        praiseNum.setText(String.valueOf(praiseCount));
        praiseLayout.setSelected(praised);
    }

    @Override
    public void detailError(String err) {
        loadMask.setErrorText(err);
        loadMask.setStatus(LoadingLayout.Error);
    }

    @Override
    public void showEmpty(String message) {
        loadMask.setEmptyText(message);
        loadMask.setStatus(LoadingLayout.Empty);
    }

    @Override
    public void setAdv(final List<AdvHomeBean> topAdvModel) {
        topAdv.setVisibility(View.VISIBLE);
        topAdv.setPages(new SimpleHolderCreator() {
            @Override
            public Object createHolder() {
                return new SimpleHolder<AdvHomeBean>() {
                    private ImageView image;

                    @Override
                    public View createView(Context context) {
                        image = new ImageView(context);
                        image.setScaleType(ImageView.ScaleType.CENTER_CROP);
                        return image;
                    }

                    @Override
                    public void UpdateUI(Context context, int position, AdvHomeBean data) {
                        Glide.with(context).load(data.getImage()).into(image);
                    }
                };
            }
        }, topAdvModel).setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(int position) {
                // position indexes the same list given to setPages, which the model passes on only
                // when it is non-empty.
                Router.build("adv").with("url", topAdvModel.get(position).getUrl()).go(NormalNewsActivity.this);
            }
        });
    }

    @Override
    public void advError() {
        // Any advert failure, including an empty list, hides the banner.
        topAdv.setVisibility(View.GONE);
    }

    @Override
    public void commentSuccess(List<NormalNewsBean.ArticleComment> commentList) {
        commentMask.setStatus(LoadingLayout.Success);
        // Replaced rather than appended, so the reload after a sent comment shows each comment
        // once.
        comments.clear();
        comments.addAll(commentList);
        commentAdapter.notifyDataSetChanged();
    }

    @Override
    public void commentError(int flag, String err) {
        // Flag 0: no comments yet; anything else: the comments could not be had.
        if (flag == 0) {
            commentMask.setEmptyText(err);
            commentMask.setStatus(LoadingLayout.Empty);
        } else {
            commentMask.setErrorText(err);
            commentMask.setStatus(LoadingLayout.Error);
        }
    }

    @Override
    public void likeSuccess() {
        praised = true;
        praiseCount++;
        showPraise();
    }

    @Override
    public void cancelLikeSuccess() {
        praised = false;
        praiseCount--;
        showPraise();
    }

    @Override
    public void likeError(String message) {
        toast(message);
    }

    @Override
    public void cancelLikeError(String message) {
        toast(message);
    }

    @Override
    public void collectSuccess(String message) {
        collected = true;
        // The bottom bar's icon follows collected, so the next collect tap asks for an uncollect.
        bottombar.setCollected(true);
        toast(message);
    }

    @Override
    public void cancelCollect() {
        // The request was cancelled: the collect state stays as it was.
    }

    @Override
    public void cancelCollectSuccess() {
        collected = false;
        bottombar.setCollected(false);
        toast("已取消收藏");
    }

    @Override
    public void collectError(String message) {
        toast(message);
    }

    @Override
    public void cancelCollectError(String message) {
        toast(message);
    }

    @Override
    public void getCoinSuccess(CoinBean coinBean) {
        // The earned coin value is shown as text on the ring.
        coinTimeView.transformation(String.valueOf(coinBean.getCoin()), 2);
    }

    @Override
    public void getCoinFailure(String message) {
        // No more coins for this reader now: the ring stops and is crossed out.
        coinTimeView.stopTime();
        coinTimeView.setEnjoin(true);
        toast(message);
    }

    @Override
    public void sendSuccess(String message) {
        toast(message);
        // The typed text is cleared, then the whole comment list is fetched again so the new
        // comment appears as the server has it.
        bottombar.clearContent();
        mPresenter.getComment(newsId);
    }

    @Override
    public void sendError(String message) {
        toast(message);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The toolbar's up arrow acts as back.
        if (android.R.id.home == item.getItemId()) {
            onBackPressed();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    protected void onDestroy() {
        // The ring is stopped before the activity goes, so its timing ends with the screen.
        coinTimeView.stopTime();
        super.onDestroy();
    }
}
