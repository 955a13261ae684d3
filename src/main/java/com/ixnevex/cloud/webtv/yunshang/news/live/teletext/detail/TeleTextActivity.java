/*
 * Loads one teletext scene by the "id" extra and builds its screen from the answer. The request is
 * tagged so that onDestroy can cancel it. A failure or a non-200 code only shows a toast. A 200
 * answer sets the title and fills a two-page pager, live posts then the vote, joined to the
 * sliding tab strip.
 */
package com.ixnevex.cloud.webtv.yunshang.news.live.teletext.detail;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.TextView;

import com.chenenyu.router.annotation.Route;
import com.flyco.tablayout.SlidingTabLayout;
import com.ixnevex.cloud.webtv.yunshang.R;
import com.ixnevex.cloud.webtv.yunshang.base.BaseActivity;
import com.ixnevex.cloud.webtv.yunshang.base.GenericsCallback;
import com.ixnevex.cloud.webtv.yunshang.base.JsonGenericsSerializator;
import com.ixnevex.cloud.webtv.yunshang.entity.json.JsonTeleText;
import com.ixnevex.cloud.webtv.yunshang.news.live.teletext.detail.fragment.live.TeleLiveFragment;
import com.ixnevex.cloud.webtv.yunshang.news.live.teletext.detail.fragment.vote.TeleVoteFragment;
import com.zhy.http.okhttp.OkHttpUtils;

import okhttp3.Call;

/**
 * A teletext scene, opened as "teletext_detail" with its "id": its title over two pages, the live
 * posts (TeleLiveFragment) and the scene's vote (TeleVoteFragment).
 */
@Route("teletext_detail")
public class TeleTextActivity extends BaseActivity {
    /**
     * Page titles by position, matching the order of the fragments array built in onResponse.
     */
    private static final String[] TITLES = {"直播", "投票"};
    /**
     * Shared by the request and by cancelTag in onDestroy; both must use the same value.
     */
    private final String tag = "TeleTextActivityTag";

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_teletext);
        findViewById(R.id.back_btn).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        final String id = getIntent().getStringExtra("id");
        // The scene id goes out as the "id" query parameter, and the body is parsed into
        // JsonTeleText.
        OkHttpUtils.get().url("http://live.example/scene/detail").addParams("id", id).tag(tag).build()
                .execute(new GenericsCallback<JsonTeleText>(new JsonGenericsSerializator()) {
                    @Override
                    public void onError(Call call, Exception e, int i) {
                        // A call cancelled by onDestroy also lands here; it is skipped so that a
                        // closing screen shows no toast.
                        if (!call.isCanceled()) {
                            showToast("网络异常，加载失败！", 4);
                        }
                    }

                    @Override
                    public void onResponse(JsonTeleText response, int i) {
                        // Any code other than 200 shows the server's message and leaves the title
                        // and pager unset.
                        if (response.getCode() != 200) {
                            showToast(response.getMessage(), 4);
                            return;
                        }
                        ((TextView) findViewById(R.id.title)).setText(response.getData().getTitle());
                        // The vote page gets the scene's voteId and the id itself as an int. The
                        // id must therefore be a decimal integer string, or parseInt throws here.
                        final Fragment[] fragments = {TeleLiveFragment.newInstance(response.getData().getList()),
                                TeleVoteFragment.newInstance(response.getData().getVoteId(), Integer.parseInt(id))};
                        ViewPager viewPager = findViewById(R.id.viewPager);
                        // The adapter hands out these two prebuilt fragments, so getCount is 2 and
                        // TITLES covers both positions.
                        viewPager.setAdapter(new FragmentPagerAdapter(getSupportFragmentManager()) {
                            @Override
                            public Fragment getItem(int position) {
                                return fragments[position];
                            }

                            @Override
                            public int getCount() {
                                return fragments.length;
                            }

                            @Override
                            public CharSequence getPageTitle(int position) {
                                return TITLES[position];
                            }
                        });
                        ((SlidingTabLayout) findViewById(R.id.tablayout)).setViewPager(viewPager);
                    }
                });
    }

    @Override
    protected void onDestroy() {
        // Cancelling before super.onDestroy keeps a late answer from reaching this activity's
        // callback as a response.
        OkHttpUtils.getInstance().cancelTag(tag);
        super.onDestroy();
    }
}
