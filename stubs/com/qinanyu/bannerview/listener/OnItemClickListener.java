// Stand-in for the qinanyu bannerview library (not served): told which banner page was tapped.
package com.qinanyu.bannerview.listener;

public interface OnItemClickListener {
    void onItemClick(int position);
}
