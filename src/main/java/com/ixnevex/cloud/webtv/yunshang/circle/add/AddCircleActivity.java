/*
 * Collects a text post and its tags, then sends it through a chain of presenter calls. Submit asks
 * for the check mode; setCheckType builds the tag id list and posts; postSuccess announces the
 * post on the event bus and asks for coins; either coin answer closes the screen. The tag list
 * loaded at start fills the flow layout's views and the tags list in the same order, which lets
 * selected positions map back to tag ids.
 */
package com.ixnevex.cloud.webtv.yunshang.circle.add;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.chenenyu.router.annotation.Route;
import com.ixnevex.cloud.webtv.yunshang.R;
import com.ixnevex.cloud.webtv.yunshang.base.BaseActivity;
import com.ixnevex.cloud.webtv.yunshang.common.AppContext;
import com.ixnevex.cloud.webtv.yunshang.entity.CircleHomeBean;
import com.ixnevex.cloud.webtv.yunshang.entity.CoinBean;
import com.ixnevex.cloud.webtv.yunshang.entity.UpTokenBean;
import com.ixnevex.cloud.webtv.yunshang.utils.eventbus.BusFactory;
import com.ixnevex.cloud.webtv.yunshang.utils.eventbus.Event;
import com.zhy.view.flowlayout.TagFlowLayout;

import es.dmoral.toasty.Toasty;

import java.util.ArrayList;
import java.util.List;

/**
 * A new circle post: its text and the tags (topics) it is filed under. No picture or video picker
 * and no location service are served here, so the post is text only (publish type 1) and its
 * picture, video and location parts stay hidden.
 */
@Route("circle_add")
public class AddCircleActivity extends BaseActivity implements AddCircleContract.AddCircleView {
    /**
     * Used only for the counter text, as in "0/500"; nothing here cuts the input at this length.
     */
    private static final int MAX_LENGTH = 500;

    @BindView(R.id.add_circle_content)
    EditText mAddCircleContent;
    @BindView(R.id.add_circle_image)
    RecyclerView mAddCircleImage;
    @BindView(R.id.add_circle_location)
    TextView mAddCircleLocation;
    @BindView(R.id.add_circle_tags)
    TagFlowLayout mCircleTags;
    @BindView(R.id.add_video_layout)
    LinearLayout mAddVideoLayout;
    @BindView(R.id.video_cover_layout)
    FrameLayout mVideoYu;
    @BindView(R.id.video_cover_img)
    ImageView mVideoCover;
    @BindView(R.id.taglist_layout)
    LinearLayout taglistLayout;
    @BindView(R.id.add_circle_content_num)
    TextView contentNum;

    private AddCirclePresenter mPresenter;
    /**
     * Kept parallel to the views in mCircleTags: position n in one is position n in the other.
     */
    private final List<CircleHomeBean.TagList> tags = new ArrayList<>();
    /**
     * Stored by setCheckType so that postSuccess can pick its message after the post returns.
     */
    private int checkType;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_add_circle);
        ButterKnife.bind(this);
        mPresenter = new AddCirclePresenter(this);
        contentNum.setText("0/" + MAX_LENGTH);
        mAddCircleContent.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // The count is the raw length, spaces included, while the post sends the trimmed
                // text.
                contentNum.setText(s.length() + "/" + MAX_LENGTH);
            }
        });
        mPresenter.getTagList();
    }

    void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.add_circle_cancel:
                finish();
                break;
            case R.id.add_circle_submit:
                // Trimming keeps a post of only spaces or line breaks from going out.
                if (mAddCircleContent.getText().toString().trim().isEmpty()) {
                    Toasty.normal(this, "请输入要发布的内容！").show();
                    return;
                }
                // false means the post carries no files; this flag comes back as isUp in
                // setCheckType.
                mPresenter.getCheckType(false);
                break;
            default:
                // Location and video: not served here (see the class comment).
                break;
        }
    }

    @Override
    public void getTagError() {
        // Only the tag row is hidden, so a post can still go out, with an empty tag id list.
        taglistLayout.setVisibility(View.GONE);
    }

    @Override
    public void getTagSuccess(List<CircleHomeBean.TagList> data) {
        tags.clear();
        tags.addAll(data);
        for (CircleHomeBean.TagList tag : data) {
            TextView item = (TextView) LayoutInflater.from(this).inflate(R.layout.item_circle_tag, mCircleTags, false);
            item.setText("#" + tag.getName() + "#");
            mCircleTags.addView(item);
        }
        // An empty answer hides the row the same way an error does.
        taglistLayout.setVisibility(data.isEmpty() ? View.GONE : View.VISIBLE);
    }

    /** The check type is known: the post goes out with the selected tags' ids. */
    @Override
    public void setCheckType(int checkType, boolean isUp) {
        this.checkType = checkType;
        StringBuffer tagId = new StringBuffer();
        // Example: positions 0 and 2 are selected, holding tags with ids 5 and 9; the result is 5
        // and 9 joined by a comma. With no selection the buffer stays empty.
        for (int position : mCircleTags.getSelectedList()) {
            if (tagId.length() > 0) {
                tagId.append(",");
            }
            tagId.append(tags.get(position).getId());
        }
        // An empty address and publish type 1 make a text-only post; isUp is not consulted.
        mPresenter.postData(mAddCircleContent.getText().toString().trim(), tagId, "", 1);
    }

    @Override
    public void postError(String msg) {
        Toasty.normal(this, msg).show();
    }

    /** Check type 1: the post waits for review before it is listed. */
    @Override
    public void postSuccess(int topicId) {
        // This first toast comes before the coin request; that request shows its own toast on
        // success.
        Toasty.normal(this, checkType == 1 ? "发布成功，请等待审核！" : "发布成功！").show();
        // Listening moment lists reload their first page on this event.
        BusFactory.getBus().post(new Event.circleRefresh(topicId));
        // The user name is read from the app's stored values at this point.
        mPresenter.getCoin((String) AppContext.getApp().getConValue("userName"));
    }

    @Override
    public void getCoinSuccess(CoinBean data) {
        Toasty.normal(this, "发布成功，金币+" + data.getCoin()).show();
        finish();
    }

    @Override
    public void getCoinFailure(String msg) {
        // On a coin failure the screen still closes, without a message, because the post itself
        // already went out.
        finish();
    }

    // A text post uploads nothing, so it asks for no upload token.
    @Override
    public void getTokenError() {
    }

    @Override
    public void getTokenSuccess(UpTokenBean upToken, boolean isUp) {
    }
}
