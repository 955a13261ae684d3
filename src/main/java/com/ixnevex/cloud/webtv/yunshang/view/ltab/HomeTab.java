/*
 * Builds a horizontal tab bar from the stored titles, icon addresses and colours, and binds it to
 * a ViewPager. The setters only store values, which take effect when setupWithViewPager rebuilds
 * every item; titles must be set before that call. The pager holds the selection: a tap calls
 * setCurrentItem, and the pager's page-change callback calls select, which recolours every title
 * and reloads every icon.
 */
package com.ixnevex.cloud.webtv.yunshang.view.ltab;

import android.content.Context;
import android.support.v4.view.ViewPager;
import android.support.v4.widget.TextViewCompat;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.ixnevex.cloud.webtv.yunshang.R;

/**
 * The home screen's bottom tab bar: an icon over a title per tab, from the icon addresses given
 * for the normal and the selected state. Touching a tab shows its page. A tab is as wide as its
 * title is long, and the title shrinks until it shows whole on one line.
 */
public class HomeTab extends LinearLayout {
    private String[] seleUrls;
    private String[] normalUrls;
    private String[] titles;
    private int imgPadding;
    private int seleColor;
    private int normalColor;
    /**
     * Measured in sp; it is also the largest size that auto-sizing may use.
     */
    private int textSize = 12;
    /**
     * WRAP_CONTENT by default, so the icon takes the size of the loaded picture.
     */
    private int imgWidth = LayoutParams.WRAP_CONTENT;
    private int imgHeight = LayoutParams.WRAP_CONTENT;
    private ViewPager viewPager;

    public HomeTab(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
    }

    public void setSeleUrls(String[] seleUrls) {
        this.seleUrls = seleUrls;
    }

    public void setNormalUrls(String[] normalUrls) {
        this.normalUrls = normalUrls;
    }

    public void setImgPaddint(int padding) {
        this.imgPadding = padding;
    }

    public void setSeleColor(int seleColor) {
        this.seleColor = seleColor;
    }

    public void setNormalColor(int normalColor) {
        this.normalColor = normalColor;
    }

    public void setDataText(String[] titles) {
        this.titles = titles;
    }

    public void setTextSize(int textSize) {
        this.textSize = textSize;
    }

    public void setImgSize(int width, int height) {
        this.imgWidth = width;
        this.imgHeight = height;
    }

    public void setupWithViewPager(ViewPager pager) {
        viewPager = pager;
        removeAllViews();
        // One dp in pixels, used as side padding; at a density of 2.75 it rounds to 3 px.
        int gap = Math.round(getResources().getDisplayMetrics().density);
        // The bar gets one item per title; url arrays shorter than titles leave the later icons
        // unloaded.
        for (int i = 0; i < titles.length; i++) {
            final int position = i;
            LinearLayout item = new LinearLayout(getContext());
            item.setOrientation(VERTICAL);
            item.setGravity(Gravity.CENTER);
            ImageView icon = new ImageView(getContext());
            icon.setPadding(imgPadding, imgPadding, imgPadding, imgPadding);
            item.addView(icon, new LayoutParams(imgWidth, imgHeight));
            TextView title = new TextView(getContext());
            title.setText(titles[i]);
            title.setTextSize(TypedValue.COMPLEX_UNIT_SP, textSize);
            title.setMaxLines(1);
            title.setPadding(gap, 0, gap, 0);
            title.setGravity(Gravity.CENTER);
            // Auto-size from 1 sp up to textSize in 1 sp steps; combined with one line, a long
            // title shrinks until it fits the item's width.
            TextViewCompat.setAutoSizeTextTypeUniformWithConfiguration(title, 1, textSize, 1, TypedValue.COMPLEX_UNIT_SP);
            // MATCH_PARENT gives auto-size the item's width to fit against.
            item.addView(title, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
            item.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Reads the field, so after a later setup with another pager the tap goes to
                    // that pager.
                    viewPager.setCurrentItem(position);
                }
            });
            // Width 0 with weight equal to the title length splits the free width by title length:
            // titles of 4, 4 and 2 characters get 40%, 40% and 20%.
            addView(item, new LayoutParams(0, LayoutParams.WRAP_CONTENT, titles[i].length()));
        }
        // Each call adds a listener and removes none, so setting up twice on one pager leaves two
        // listeners that both call select.
        pager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                select(position);
            }
        });
        // onPageSelected does not fire for the starting page, so the current page is painted here.
        select(pager.getCurrentItem());
    }

    private void select(int position) {
        for (int i = 0; i < getChildCount(); i++) {
            // Child 0 is the icon and child 1 is the title, an order fixed by how the items are
            // built above.
            LinearLayout item = (LinearLayout) getChildAt(i);
            boolean selected = i == position;
            ((TextView) item.getChildAt(1)).setTextColor(selected ? seleColor : normalColor);
            String[] urls = selected ? seleUrls : normalUrls;
            // With no array, or no entry for this index, the icon keeps whatever image it already
            // shows.
            if (urls != null && i < urls.length) {
                // A failed load shows menu_default; a new request into the same ImageView replaces
                // the earlier one.
                Glide.with(this).load(urls[i]).apply(RequestOptions.errorOf(R.drawable.menu_default))
                        .into((ImageView) item.getChildAt(0));
            }
        }
    }
}
