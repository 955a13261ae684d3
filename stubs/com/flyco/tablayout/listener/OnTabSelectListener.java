// Stand-in for the flyco tablayout library (not served): told when a tab of a SlidingTabLayout is
// selected, or selected again while it already is.
package com.flyco.tablayout.listener;

public interface OnTabSelectListener {
    void onTabSelect(int position);

    void onTabReselect(int position);
}
