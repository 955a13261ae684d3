/*
 * Shows one picture news item. onCreate reads the item id from the intent, shows the load mask as
 * Loading and asks the presenter for the detail and the view count. The presenter answers through
 * setDetail or setError. setDetail keeps the bean, puts one ImageView page per picture into the
 * ViewPager and shows the page counter and caption, which change with each swipe. The share button
 * works only once a detail is held. Its board's tools change the caption size or send a collect or
 * uncollect request, and the collected flag follows the answers to those requests.
 */
package com.ixnevex.cloud.webtv.yunshang.news.picturenews;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.chenenyu.router.annotation.Route;
import com.ixnevex.cloud.webtv.yunshang.R;
import com.ixnevex.cloud.webtv.yunshang.base.BaseActivity;
import com.ixnevex.cloud.webtv.yunshang.entity.PictureNewsBean;
import com.ixnevex.cloud.webtv.yunshang.news.normal.DetailNewsMorePopup;
import com.ixnevex.cloud.webtv.yunshang.view.MShareBoard;
import com.weavey.loading.lib.LoadingLayout;

import es.dmoral.toasty.Toasty;

import java.util.List;

/**
 * Picture news, opened as "news_picture" with the item's "id": its pictures one page each, with
 * the page number and caption; the share board offers sharing, collecting and the caption size.
 */
@Route("news_picture")
public class PictureNewsActivity extends BaseActivity implements PictureNewsContract.PictureNewsView {
    /** Caption text size (sp) of each place of the font size slider. */
    private static final int[] TEXT_SIZE = {12, 13, 14, 16, 18};
    /**
     * Holds one ImageView page per picture; it has no adapter until setDetail runs.
     */
    private ViewPager pager;
    /**
     * Shows the 1-based page number over the picture count, such as "3/8".
     */
    private TextView index;
    private TextView description;
    private LoadingLayout loadMask;
    private String newsId;
    /**
     * Stays null until setDetail runs, so the share button and showPage must not use it before
     * then.
     */
    private PictureNewsBean detail;
    /**
     * Starts from the detail's own flag and afterwards changes only on a successful collect or
     * uncollect; every new share board reads it.
     */
    private boolean collected;
    private PictureNewsPresenter mPresenter;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_picture_news);
        pager = findViewById(R.id.view_pager);
        index = findViewById(R.id.index);
        description = findViewById(R.id.description);
        // The caption view is looked up just above because setFontSize writes to it; the saved
        // size is clamped in setFontSize.
        setFontSize(DetailNewsMorePopup.savedFontSize(this));
        loadMask = findViewById(R.id.load_mask);
        newsId = getIntent().getStringExtra("id");
        mPresenter = new PictureNewsPresenter(this);
        findViewById(R.id.back).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        findViewById(R.id.share_btn).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A tap before the detail arrives, or after a failed load, does nothing.
                if (detail != null) {
                    share();
                }
            }
        });
        loadMask.setOnReloadListener(new LoadingLayout.OnReloadListener() {
            @Override
            public void onReload(View v) {
                // A retry asks for the detail again but not for the view count, which is sent only
                // once from onCreate.
                loadMask.setStatus(LoadingLayout.Loading);
                mPresenter.getDetail(newsId);
            }
        });
        // Keeps the counter and caption in step with whichever page the user lands on.
        pager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                showPage(position);
            }
        });
        // The mask shows Loading before the request goes out; the count request has no answer on
        // the view side.
        loadMask.setStatus(LoadingLayout.Loading);
        mPresenter.getDetail(newsId);
        mPresenter.count(newsId);
    }

    private void share() {
        // A new board is built on every call from the current title, logo and collected flag, so a
        // board opened after a collect answer shows the new state.
        MShareBoard board = new MShareBoard(this, newsId, detail.getTitle(), detail.getLogo(), detail.getTitle(), "", 2, true, collected);
        board.setToolListener(new MShareBoard.ShareToolListener() {
            @Override
            public void textSizeChange() {
                // The size tool opens the more popup; its share action calls share() again for a
                // fresh board, and its seek bar passes the chosen place to setFontSize.
                DetailNewsMorePopup.show(PictureNewsActivity.this, new DetailNewsMorePopup.MorePopupListener() {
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

            @Override
            public void collectChange(boolean isCollect) {
                // isCollect is the state the board showed: true means the item is already
                // collected, so this sends a cancel; the flag itself waits for the answer.
                if (isCollect) {
                    mPresenter.cancelCollect(newsId);
                } else {
                    mPresenter.collect(newsId);
                }
            }
        });
        board.showPopupWindow();
    }

    private void setFontSize(int fontSize) {
        // The slider place is clamped to 0..4 before indexing, so a saved 7 gives index 4 (18 sp)
        // and -1 gives index 0 (12 sp).
        description.setTextSize(TEXT_SIZE[Math.max(0, Math.min(fontSize, TEXT_SIZE.length - 1))]);
    }

    private void showPage(int position) {
        // position is 0-based and the counter is 1-based: position 0 of 5 pictures shows "1/5".
        // The list must hold a picture at position.
        List<PictureNewsBean.Picture> pictures = detail.getContent();
        index.setText((position + 1) + "/" + pictures.size());
        description.setText(pictures.get(position).getDescription());
    }

    @Override
    public void setDetail(PictureNewsBean detail) {
        // Stored first because share() and showPage read the field rather than the parameter.
        this.detail = detail;
        collected = detail.isCollected();
        loadMask.setStatus(LoadingLayout.Success);
        // The adapter keeps this list, so a later setDetail installs a whole new adapter instead
        // of changing this one.
        final List<PictureNewsBean.Picture> pictures = detail.getContent();
        pager.setAdapter(new PagerAdapter() {
            @Override
            public int getCount() {
                return pictures.size();
            }

            @Override
            public Object instantiateItem(ViewGroup container, int position) {
                // Each page gets a new ImageView; Glide shows the placeholder until the image
                // arrives, then fits it inside the view.
                ImageView image = new ImageView(container.getContext());
                Glide.with(PictureNewsActivity.this).load(pictures.get(position).getImage())
                        .apply(new RequestOptions().placeholder(R.drawable.cover_normal_default).fitCenter())
                        .into(image);
                container.addView(image);
                return image;
            }

            @Override
            public void destroyItem(ViewGroup container, int position, Object object) {
                // Removes the same view that instantiateItem added, which isViewFromObject below
                // relies on by comparing view and object.
                container.removeView((View) object);
            }

            @Override
            public boolean isViewFromObject(View view, Object object) {
                return view == object;
            }
        });
        // The first page's counter and caption are set directly, so they show without waiting for
        // a swipe.
        showPage(0);
    }

    @Override
    public void setError(int type, String message) {
        // 2: nothing to show; otherwise the request failed and may be tried again.
        if (type == 2) {
            loadMask.setEmptyText(message);
            loadMask.setStatus(LoadingLayout.Empty);
        } else {
            // The Error state's retry goes to the reload listener set in onCreate.
            loadMask.setErrorText(message);
            loadMask.setStatus(LoadingLayout.Error);
        }
    }

    private void toast(String message) {
        Toasty.normal(this, message, Toast.LENGTH_SHORT).show();
    }

    @Override
    public void collectSuccess(String message) {
        // Set only when the request succeeds, so a failed collect leaves the board's next state
        // unchanged.
        collected = true;
        toast(message);
    }

    @Override
    public void collectError(String message) {
        toast(message);
    }

    @Override
    public void cancelCollectSuccess() {
        collected = false;
        // The text is fixed here because cancelCollectSuccess carries no message from the model.
        toast("已取消收藏");
    }

    @Override
    public void cancelCollectError(String message) {
        toast(message);
    }
}
