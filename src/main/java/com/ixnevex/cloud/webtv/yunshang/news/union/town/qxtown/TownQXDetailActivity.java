/*
 * Shows one town entry: a cover image, a title and a body text, all read from string extras of the
 * launching intent, plus a back button that closes the screen. ButterKnife binds the views in
 * onCreate, so the bind call must come after setContentView. On Android M and later the status bar
 * is painted white with dark icons.
 */
package com.ixnevex.cloud.webtv.yunshang.news.union.town.qxtown;

import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.chenenyu.router.annotation.Route;
import com.ixnevex.cloud.webtv.yunshang.R;
import com.ixnevex.cloud.webtv.yunshang.base.BaseActivity;
import com.ixnevex.cloud.webtv.yunshang.utils.glideUtil.GlideRoundTransform;
import com.ixnevex.cloud.webtv.yunshang.view.ResizableImageView;

@Route(value = "town_qx_detail")
public class TownQXDetailActivity extends BaseActivity {
    @BindView(R.id.cover)
    ResizableImageView mCover;
    @BindView(R.id.town_title)
    TextView townTitle;
    @BindView(R.id.content)
    TextView mContent;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_town_qx_detail);
        ButterKnife.bind(this);

        // The light status bar flag exists only from API 23, which is why this block is gated;
        // below that nothing here changes the status bar.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            Window window = getWindow();
            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            window.setStatusBarColor(Color.WHITE);
            window.getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
        }
        String cover = getIntent().getStringExtra("cover");
        String title = getIntent().getStringExtra("title");
        String content = getIntent().getStringExtra("content");
        // A null or failing cover URL shows the default large cover while loading and on error;
        // the radius-4 rounded transform is optional, so Glide skips it for resources it cannot
        // apply to.
        Glide.with(this)
                .load(cover)
                .apply(new RequestOptions().placeholder(R.drawable.cover_large_default)
                        .error(R.drawable.cover_large_default)
                        .optionalTransform(new GlideRoundTransform(4)))
                .into(mCover);
        townTitle.setText(title);
        mContent.setText(content);
    }

    @OnClick(R.id.back_btn)
    public void onViewClicked() {
        finish();
    }
}
