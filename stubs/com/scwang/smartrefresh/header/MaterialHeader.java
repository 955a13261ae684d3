// Stand-in for the SmartRefreshLayout 1.x header library (not served): the Material spinner header.
// The spinner itself is the one the served SwipeRefreshLayout under SmartRefreshLayout draws, so
// this view only marks the choice.
package com.scwang.smartrefresh.header;

import android.content.Context;
import android.view.View;

public class MaterialHeader extends View {
    public MaterialHeader(Context context) {
        super(context);
    }
}
