/*
 * Wires NormalLoginFragment's fields and clicks to its layout in the form ButterKnife binding
 * classes use. The constructor looks up the two text fields and the login button and fails if a
 * required view is missing. It also sets debounced click listeners on the login, register and
 * reset-password views, and all three forward to the fragment's single onClick. unbind reverses
 * this: it nulls the fragment's fields, removes the listeners and drops its own references, and it
 * may run only once.
 */
package com.ixnevex.cloud.webtv.yunshang.user.newlogin.normallogin;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ixnevex.cloud.webtv.yunshang.R;

public class NormalLoginFragment_ViewBinding<T extends NormalLoginFragment> implements Unbinder {

    protected T target;
    /**
     * Click views are kept so unbind can detach their listeners; register and reset-password have
     * no field in the fragment, so these are the only references to them.
     */
    private View loginClickView;
    private View registerClickView;
    private View modifyPwdClickView;

    @UiThread
    public NormalLoginFragment_ViewBinding(final T target, View source) {
        this.target = target;

        target.phononum = Utils.findRequiredViewAsType(source, R.id.phononum, "field 'phononum'", EditText.class);
        target.edipassword = Utils.findRequiredViewAsType(source, R.id.edipassword, "field 'edipassword'", EditText.class);
        View view;
        // The description names both the field and the method, so the error for a missing view
        // says what needed it.
        view = Utils.findRequiredView(source, R.id.login, "field 'login' and method 'onClick'");
        target.login = Utils.castView(view, R.id.login, "field 'login'", Button.class);
        loginClickView = view;
        // The debouncing listener filters rapid repeated clicks before forwarding to onClick.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.register, "method 'onClick'");
        registerClickView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.modifypwd, "method 'onClick'");
        modifyPwdClickView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        T target = this.target;
        // target also serves as the bound flag: after the first unbind it is null, so a second
        // call throws.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        target.phononum = null;
        target.edipassword = null;
        target.login = null;

        loginClickView.setOnClickListener(null);
        loginClickView = null;
        registerClickView.setOnClickListener(null);
        registerClickView = null;
        modifyPwdClickView.setOnClickListener(null);
        modifyPwdClickView = null;

        this.target = null;
    }
}
