/*
 * Robolectric tests of VideoItemDelegete inside a MultiItemTypeAdapter. The first test parses
 * three posts, mixes the video delegate with a catch-all text delegate in a RecyclerView, and
 * checks times, the masked author, day headers, hidden fields and the video click. The second
 * binds two posts into one ViewHolder, as a reused row would be, to check the cover of a post that
 * has none.
 */
package com.ixnevex.cloud.webtv.yunshang.news.live;

import android.content.Intent;
import android.support.v4.app.FragmentActivity;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.ixnevex.cloud.webtv.yunshang.R;
import com.ixnevex.cloud.webtv.yunshang.Screens;
import com.ixnevex.cloud.webtv.yunshang.entity.TeleTextLiveBean;
import com.ixnevex.cloud.webtv.yunshang.news.live.teletext.detail.fragment.live.ItemViewDelegete.VideoItemDelegete;
import com.ixnevex.cloud.webtv.yunshang.view.video.emptyvideo.EmptyControlVideoActivity;
import com.zhy.adapter.recyclerview.MultiItemTypeAdapter;
import com.zhy.adapter.recyclerview.base.ItemViewDelegate;
import com.zhy.adapter.recyclerview.base.ViewHolder;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;

import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
public class VideoItemDelegeteTest {

    @Test
    public void videoPostsShowInAMultiTypeListAndOpenTheirVideo() throws Exception {
        // Gson's lenient parsing accepts the unquoted keys and single quotes. Posts 2 and 3 have
        // type '1', and post 1 has type '0' with no video fields.
        List<TeleTextLiveBean> posts = new Gson().fromJson("["
                + "{type:'0',publishtime:'2024-03-01 09:00:00',content:'开场'},"
                + "{type:'1',publishtime:'2024-03-01 09:30:00',author:'13812345678',content:'现场视频',videoUrl:'http://video.example/1.mp4'},"
                + "{type:'1',publishtime:'2024-03-02 10:05:00'}]", new TypeToken<List<TeleTextLiveBean>>() { }.getType());
        FragmentActivity host = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        MultiItemTypeAdapter<TeleTextLiveBean> adapter = new MultiItemTypeAdapter<>(host, posts);
        adapter.addItemViewDelegate(new VideoItemDelegete(host, posts));
        // A catch-all delegate for posts the video delegate does not take; it only puts the
        // content into text1.
        adapter.addItemViewDelegate(new ItemViewDelegate<TeleTextLiveBean>() {
            public int getItemViewLayoutId() {
                return android.R.layout.simple_list_item_1;
            }

            public boolean isForViewType(TeleTextLiveBean item, int position) {
                return true;
            }

            public void convert(ViewHolder holder, TeleTextLiveBean item, int position) {
                holder.setText(android.R.id.text1, item.getContent());
            }
        });
        RecyclerView list = new RecyclerView(host);
        list.setLayoutManager(new LinearLayoutManager(host));
        list.setAdapter(adapter);
        // setContentView attaches the list so it lays out its rows and getChildAt finds them.
        host.setContentView(list);
        Screens.settle();

        List<String> texts = Screens.texts(list);
        // 09:30 is the second post's time of day, and 138****5678 is its author 13812345678 with
        // the middle four digits hidden. 03月02日 is the day header of the third post, whose date
        // differs from the post before it.
        assertTrue(texts.toString(), texts.contains("开场") && texts.contains("09:30") && texts.contains("138****5678")
                && texts.contains("现场视频") && texts.contains("03月02日") && texts.contains("10:05"));
        // The second post is on the day of the first: no day header; the third has no author or text.
        assertFalse(list.getChildAt(1).findViewById(R.id.top_layout).isShown());
        assertFalse(list.getChildAt(2).findViewById(R.id.item_author).isShown());

        // A click on video_layout starts EmptyControlVideoActivity with the post's videoUrl, and
        // the post's text stays shown.
        list.getChildAt(1).findViewById(R.id.video_layout).performClick();
        Intent intent = Shadows.shadowOf(host).getNextStartedActivity();
        assertEquals(EmptyControlVideoActivity.class.getName(), intent.getComponent().getClassName());
        assertEquals("http://video.example/1.mp4", intent.getStringExtra("IntentKey_VideoUrl"));
        View content = list.getChildAt(1).findViewById(R.id.item_content);
        assertTrue(content.isShown());
    }

    @Test
    public void aReusedRowShowsTheDefaultCoverForAPostWithoutOneNotTheLastPostsCover() {
        Screens.server();
        List<TeleTextLiveBean> posts = new Gson().fromJson("[{type:'1',publishtime:'2024-03-01 09:30:00',videoCover:'http://img.example/live/v1.jpg'},"
                + "{type:'1',publishtime:'2024-03-01 09:40:00'}]", new TypeToken<List<TeleTextLiveBean>>() { }.getType());
        FragmentActivity host = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        MultiItemTypeAdapter<TeleTextLiveBean> adapter = new MultiItemTypeAdapter<>(host, posts);
        adapter.addItemViewDelegate(new VideoItemDelegete(host, posts));
        // The same holder is bound to post 0, which has a cover, and then to post 1, which has
        // none. The cover must end as the default portrait drawable, not post 0's image.
        ViewHolder row = adapter.createViewHolder(new FrameLayout(host), adapter.getItemViewType(0));
        adapter.bindViewHolder(row, 0);
        adapter.bindViewHolder(row, 1);
        Screens.settle();
        ImageView cover = row.getView(R.id.video_cover);
        // getCreatedFromResId names the resource the drawable was built from.
        assertEquals(R.drawable.video_list_portrait_default, Shadows.shadowOf(cover.getDrawable()).getCreatedFromResId());
    }
}
