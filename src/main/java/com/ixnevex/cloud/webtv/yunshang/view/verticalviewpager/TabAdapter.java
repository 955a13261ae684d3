package com.ixnevex.cloud.webtv.yunshang.view.verticalviewpager;

/**
 * Supplies the tabs of a VerticalTabLayout: how many, and each one's title, badge, icon and
 * background (0 and null for none).
 */
public interface TabAdapter {
    int getCount();

    QTabView.TabTitle getTitle(int position);

    int getBadge(int position);

    QTabView.TabIcon getIcon(int position);

    int getBackground(int position);
}
