/*
 * Shows a popup holding a swipeable pager of message images with a page indicator and a close
 * button. Tapping an image opens a screen chosen by the item's content type. The constructor
 * stores the list and then calls bindEvent, which reads popupView, so the superclass constructor
 * must already have run onCreatePopupView. The adapter and the click handlers read mDataList each
 * time they run rather than copying it.
 */
package com.ixnevex.cloud.webtv.yunshang.home.fragment;

import android.app.Activity;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.chenenyu.router.Router;
import com.makeramen.roundedimageview.RoundedImageView;
import com.rd.PageIndicatorView;
import com.ixnevex.cloud.webtv.yunshang.R;
import com.ixnevex.cloud.webtv.yunshang.entity.MessageDetailBean;

import java.util.List;

import razerdp.basepopup.BasePopupWindow;

public class HomeMessagePop extends BasePopupWindow {

    /**
     * Must be non-null: bindEvent calls size() on it during construction.
     */
    private List<MessageDetailBean> mDataList;
    /**
     * Set only by onCreatePopupView and read by bindEvent to find the pager, the indicator and the
     * close button.
     */
    private View popupView;

    public HomeMessagePop(Activity context, List<MessageDetailBean> dataList) {
        super(context);
        this.mDataList = dataList;
        // Must come after mDataList is assigned, since bindEvent and the adapter read the list at
        // once.
        bindEvent(context);
    }

    @Override
    protected Animation initShowAnimation() {
        return getDefaultScaleAnimation();
    }

    @Override
    public View getClickToDismissView() {
        return null;
    }

    @Override
    public View onCreatePopupView() {
        popupView = LayoutInflater.from(getContext()).inflate(R.layout.pop_home_message, null);
        return popupView;
    }

    @Override
    public View initAnimaView() {
        // The view with ID popup_anima is the one the show animation is applied to.
        return findViewById(R.id.popup_anima);
    }

    private void bindEvent(final Activity context) {
        final ViewPager viewPager = popupView.findViewById(R.id.view_pager);
        ImageView closeBtn = popupView.findViewById(R.id.close_btn);
        // One RoundedImageView is built per page. Position is final, so each page's click handler
        // looks up its own item.
        viewPager.setAdapter(new PagerAdapter() {
            @Override
            public int getCount() {
                return mDataList.size();
            }

            @Override
            public Object instantiateItem(ViewGroup container, final int position) {
                RoundedImageView imageView = new RoundedImageView(context);
                imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
                imageView.setOval(false);
                imageView.setCornerRadius(6);
                Glide.with(context).load(mDataList.get(position).getImage()).into(imageView);
                imageView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        skip(mDataList.get(position), context);
                    }
                });
                // The added view is returned as the page key. isViewFromObject compares by
                // identity, and destroyItem removes that same view.
                container.addView(imageView);
                return imageView;
            }

            @Override
            public void destroyItem(ViewGroup container, int position, Object object) {
                container.removeView((View) object);
            }

            @Override
            public boolean isViewFromObject(View view, Object object) {
                return view == object;
            }
        });
        final PageIndicatorView indicatorView = popupView.findViewById(R.id.indicator);
        // The indicator shows only for several items. For example, 3 items make it visible with
        // count 3, and 1 item hides it, yet it is still attached to the pager below.
        if (mDataList.size() > 1) {
            indicatorView.setVisibility(View.VISIBLE);
            indicatorView.setCount(mDataList.size());
        } else {
            indicatorView.setVisibility(View.GONE);
        }
        indicatorView.setViewPager(viewPager);
        viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                // Keeps the indicator's highlighted dot in step with the page the user settles on.
                indicatorView.setSelection(position);
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });

        closeBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
    }

    /**
     * Maps the content type to a route name and passes the content ID. Most routes get the ID as a
     * string through concatenation, but "activity" and "broke" pass getContentId() in its own
     * type. "lottery" and "link" also pass the title, and "link" passes the URL. "appTop" and
     * unknown types do nothing, and the popup is not dismissed in any case. A null content type
     * makes the string switch throw NullPointerException.
     */
    private void skip(MessageDetailBean info, Activity context) {
        switch (info.getContentType()) {
            case "cmsCommonNews":
                Router.build("news_normal").with("id", "" + info.getContentId())
                        .go(context);
                break;
            case "cmsVideoNews":
                Router.build("news_video").with("id", "" + info.getContentId())
                        .go(context);
                break;
            case "imageLive":
                Router.build("teletext_detail").with("id", "" + info.getContentId())
                        .go(context);
                break;
            case "videoLive":
                Router.build("teletext_video").with("id", "" + info.getContentId())
                        .go(context);
                break;
            case "circle":
                Router.build("circle_detail").with("id", "" + info.getContentId())
                        .go(context);
                break;
            case "lottery":
                Router.build("luck_draw").with("title", info.getTitle())
                        .with("id", "" + info.getContentId()).go(context);
                break;
            case "activity":
                Router.build("activity_newdetail").with("actId", info.getContentId())
                        .go(context);
                break;
            case "link":
                Router.build("adv").with("title", info.getTitle())
                        .with("url", info.getLink()).with("id", "" + info.getContentId())
                        .go(context);
                break;
            case "recNews":
                Router.build("news_catch").with("id", "" + info.getContentId())
                        .go(context);
                break;
            case "broke":
                Router.build("scoop_detail").with("id", info.getContentId())
                        .go(context);
                break;
            case "appTop":
                break;
        }
    }
}
