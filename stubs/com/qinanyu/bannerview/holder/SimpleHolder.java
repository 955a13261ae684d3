// Stand-in for the qinanyu bannerview library (not served): makes the view of one banner page and
// fills it with that page's data.
package com.qinanyu.bannerview.holder;

import android.content.Context;
import android.view.View;

public interface SimpleHolder<T> {
    View createView(Context context);

    void UpdateUI(Context context, int position, T data);
}
