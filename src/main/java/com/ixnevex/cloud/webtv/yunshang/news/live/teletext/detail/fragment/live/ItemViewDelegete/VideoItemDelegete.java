/*
 * Renders a teletext live-feed entry whose type is "1" as a video card, as one view type of a
 * multi-type RecyclerView adapter. convert fills the time, author and content, then decides
 * whether to show a date header by comparing this entry's publish time with the previous entry in
 * liveBeans. It loads the cover as a bitmap and sizes the view to the image's orientation. A tap
 * stops any audio playing through MediaManager and then routes to the video player screen.
 * Positions are used directly as indices into liveBeans, so that list must hold the entries in
 * display order.
 */
package com.ixnevex.cloud.webtv.yunshang.news.live.teletext.detail.fragment.live.ItemViewDelegete;

import android.content.Context;
import android.graphics.Bitmap;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.bumptech.glide.request.target.BitmapImageViewTarget;
import com.bumptech.glide.request.transition.Transition;
import com.chenenyu.router.Router;
import com.ixnevex.cloud.webtv.yunshang.R;
import com.ixnevex.cloud.webtv.yunshang.entity.TeleTextLiveBean;
import com.ixnevex.cloud.webtv.yunshang.utils.DateUtils;
import com.ixnevex.cloud.webtv.yunshang.utils.StringUtils;
import com.ixnevex.cloud.webtv.yunshang.view.expandableView.text.ExpandableTextView;
import com.ixnevex.cloud.webtv.yunshang.view.radiobutton.MediaManager;
import com.zhy.adapter.recyclerview.base.ItemViewDelegate;
import com.zhy.adapter.recyclerview.base.ViewHolder;

import java.util.List;

public class VideoItemDelegete implements ItemViewDelegate<TeleTextLiveBean> {

    private Context context;

    private List<TeleTextLiveBean> liveBeans;

    /**
     * liveBeans is kept by reference, and convert reads index position - 1 from it to find the
     * previous entry.
     */
    public VideoItemDelegete(Context context, List<TeleTextLiveBean> liveBeans) {
        this.context = context;
        this.liveBeans = liveBeans;
    }

    @Override
    public int getItemViewLayoutId() {
        return R.layout.item_teletext_live_video;
    }

    @Override
    public boolean isForViewType(TeleTextLiveBean item, int position) {
        // Picks this delegate only for entries whose type string is "1", ignoring case; because
        // the literal is the receiver, a null type gives false rather than throwing.
        return "1".equalsIgnoreCase(item.getType());
    }

    @Override
    public void convert(ViewHolder holder, final TeleTextLiveBean item, int position) {
        // 时间
        TextView tv_item_time = holder.getView(R.id.item_time);
        tv_item_time.setText(DateUtils.teleTextDateFormat(item.getPublishtime()));

        // 作者
        TextView tv_item_author = holder.getView(R.id.item_author);
        if (StringUtils.isEmpty(item.getAuthor())) {
            tv_item_author.setVisibility(View.GONE);
        } else {
            tv_item_author.setVisibility(View.VISIBLE);
            // The author is shown after passing through StringUtils.encodePhoneNum, not as the raw
            // value.
            tv_item_author.setText(StringUtils.encodePhoneNum(item.getAuthor()));
        }


        // 信息
        ExpandableTextView tv_item_content = holder.getView(R.id.item_content);
        if (StringUtils.isEmpty(item.getContent())) {
            tv_item_content.setVisibility(View.GONE);
        } else {
            tv_item_content.setVisibility(View.VISIBLE);
            tv_item_content.setText(item.getContent(), position);
        }

        // 顶部日期
        TextView date = holder.getView(R.id.item_date);
        LinearLayout topLayout = holder.getView(R.id.top_layout);

        // 不等于第一个
        if (position != 0) {
            // Only a non-empty list reaches get(position - 1); with an empty list the header is
            // hidden instead.
            if (liveBeans.size() > 0) {//有数据
                // 同一天
                if (DateUtils.isSameDay(item.getPublishtime(), liveBeans.get(position - 1).getPublishtime())) {
                    topLayout.setVisibility(View.GONE);
                } else {// 不是同一天，显示日期
                    topLayout.setVisibility(View.VISIBLE);
                    date.setText(DateUtils.teleTextFormat(item.getPublishtime()));
                }
            } else {//没有数据
                topLayout.setVisibility(View.GONE);
            }
        } else {//是第一个
            topLayout.setVisibility(View.VISIBLE);
            date.setText(DateUtils.teleTextFormat(item.getPublishtime()));
        }

        // 视频封面 && 动态计算封面高度
        final ImageView videoCover = holder.getView(R.id.video_cover);
        // The cover is loaded as a Bitmap so its real width and height are known before sizing; on
        // failure the error drawable is shown, onResourceReady is not called, and the layout
        // params stay as they were.
        Glide.with(context)
                .asBitmap()
                .load(item.getVideoCover())
                .apply(new RequestOptions().error(R.drawable.video_list_portrait_default))
                .into(new BitmapImageViewTarget(videoCover) {
                    @Override
                    public void onResourceReady(Bitmap resource, Transition<? super Bitmap> transition) {
                        int width = resource.getWidth();
                        int height = resource.getHeight();
                        ViewGroup.LayoutParams lp = videoCover.getLayoutParams();
                        // Portrait images (height greater than width) get a 337 by 600 box, while
                        // landscape and square images get 600 by 337; these are raw pixel values,
                        // not dp.
                        if (height > width) {
                            lp.height = 600;
                            lp.width = 337;
                        } else {
                            lp.width = 600;
                            lp.height = 337;
                        }
                        videoCover.setLayoutParams(lp);
                        videoCover.setImageBitmap(resource);
                    }
                });


        // 点击事件
        RelativeLayout layout = holder.getView(R.id.video_layout);
        // The bound entry is stored as the view's tag, and the listener reads it back from the tag
        // when the card is tapped.
        layout.setTag(item);
        layout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                TeleTextLiveBean bean = (TeleTextLiveBean) v.getTag();
                MediaManager manager = MediaManager.getIntance();
                // If an audio clip is playing, it is released, its text view animation is stopped
                // and its label is reset to the clip duration, so audio does not keep running
                // under the video.
                if (manager.isPlay()) {
                    manager.release();
                    manager.getTextView().endAnimation();
                    manager.getTextView().setContent(manager.getContentBean().getBrokeNews().getAudioDuration());
                }
                // Opens the "video_empty_control" route, passing the video URL and the cover as
                // extras.
                Router.build("video_empty_control")
                        .with("IntentKey_VideoUrl", bean.getVideoUrl())
                        .with("IntentKey_VideoCover", bean.getVideoCover())
                        .go(context);
            }
        });
    }


}
