/*
 * Connects GovernmentListActivity to its layout. The constructor fills the title field and wires
 * the back button to onViewClicked, and unbind clears both so the activity's views are no longer
 * referenced. unbind may run only once, and a second call throws.
 */
package com.ixnevex.cloud.webtv.yunshang.news.union.government;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ixnevex.cloud.webtv.yunshang.R;

public class GovernmentListActivity_ViewBinding<T extends GovernmentListActivity> implements Unbinder {
    protected T target;

    /**
     * Kept only so that unbind can detach the click listener from the back button.
     */
    private View view2131296411;

    @UiThread
    public GovernmentListActivity_ViewBinding(final T target, View source) {
        this.target = target;

        View view;
        target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
        view = Utils.findRequiredView(source, R.id.back_btn, "method 'onViewClicked'");
        view2131296411 = view;
        // The debouncing listener ignores further clicks until the next frame, so a quick double
        // tap calls finish only once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked();
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        T target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        target.title = null;

        view2131296411.setOnClickListener(null);
        view2131296411 = null;

        this.target = null;
    }
}
