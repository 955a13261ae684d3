/*
 * Connects a Town3ListActivity to its layout. The constructor assigns the required title TextView
 * and sends back_btn clicks to onViewClicked through a listener that drops repeated rapid clicks.
 * unbind undoes both, and a second unbind throws IllegalStateException.
 */
package com.ixnevex.cloud.webtv.yunshang.news.union.town;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ixnevex.cloud.webtv.yunshang.R;

public class Town3ListActivity_ViewBinding<T extends Town3ListActivity> implements Unbinder {
    protected T target;

    private View view2131296411;

    @UiThread
    public Town3ListActivity_ViewBinding(final T target, View source) {
        this.target = target;

        // Throws if the view is absent or is not a TextView; the string names the field in that
        // error.
        target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
        View view;
        view = Utils.findRequiredView(source, R.id.back_btn, "method 'onViewClicked'");
        view2131296411 = view;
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

        // Clearing the listener stops the button from calling into an activity whose bindings were
        // released.
        view2131296411.setOnClickListener(null);
        view2131296411 = null;

        this.target = null;
    }
}
