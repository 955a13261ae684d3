/*
 * A login screen that inflates its layout once, binds its fields, and keeps the login button
 * enabled only while both phone and password are non-empty. On login it checks the phone format
 * and a minimum password length, shows a loading dialog, hashes the password with MD5 and passes
 * phone and hash to NormalLoginPresenterModel. The presenter answers through loginError or
 * loginSuccess, and each of these dismisses the dialog. Success saves the login through LoginUtils
 * and closes the host activity. The register and reset-password buttons route to other screens,
 * and a registration result of 888 also finishes the activity.
 */
package com.ixnevex.cloud.webtv.yunshang.user.newlogin.normallogin;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.ixnevex.cloud.webtv.yunshang.R;
import com.ixnevex.cloud.webtv.yunshang.entity.UserInfoBean;
import com.ixnevex.cloud.webtv.yunshang.utils.LoginUtils;
import com.ixnevex.cloud.webtv.yunshang.utils.Md5Builder;
import com.ixnevex.cloud.webtv.yunshang.utils.RouterManager;
import com.ixnevex.cloud.webtv.yunshang.utils.StringUtils;
import com.ixnevex.cloud.webtv.yunshang.utils.dialog.LoadingDialog;

import es.dmoral.toasty.Toasty;

public class NormalLoginFragment extends Fragment implements NormalLoginContract.NormalLoginView {

    @BindView(R.id.phononum)
    EditText phononum;
    @BindView(R.id.edipassword)
    EditText edipassword;
    @BindView(R.id.login)
    Button login;
    private LoadingDialog.Builder builder;

    /**
     * Cached root view, reused across onCreateView calls so the layout is inflated, bound and
     * initialised once per view lifetime; onDestroyView clears it.
     */
    private View view;
    private NormalLoginContract.NormalLoginPresenterModel mPresenter;


    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // A non-null view is returned as is, skipping binding and init so the presenter, dialog
        // and text watcher are not created a second time.
        if (view == null) {
            view = inflater.inflate(R.layout.fragment_normal_login, container, false);
            ButterKnife.bind(this, view);
            init();
        }
        return view;
    }

    private void init() {
        mPresenter = new NormalLoginPresenterModel(this);
        builder = new LoadingDialog.Builder(getActivity());
        builder.setTitle("登录中...");
        builder.setCanceledOnTouchOutside(false);
        builder.setCancelable(true);
        // One watcher is shared by both fields and rechecks both on every change, so typing in
        // either one updates the button; the button's state before any typing comes from the
        // layout.
        TextWatcher watcher = new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                if (!TextUtils.isEmpty(edipassword.getText().toString()) && !TextUtils.isEmpty(phononum.getText().toString())) {
                    login.setEnabled(true);
                } else {
                    login.setEnabled(false);
                }
            }
        };
        edipassword.addTextChangedListener(watcher);

        phononum.addTextChangedListener(watcher);

    }


    @OnClick({R.id.register, R.id.modifypwd, R.id.login})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.register:
                // Request code 888 ties this launch to onActivityResult, which finishes the host
                // activity only when the registration screen also returns 888.
                RouterManager.router("newregister", this, 888);
                break;
            case R.id.modifypwd:
                RouterManager.router("newmodify", this);
                break;
            case R.id.login:
                goLogin();
                break;
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (requestCode == 888 && resultCode == 888) {
            getActivity().finish();
        }

    }

    private void goLogin() {

        String phone = phononum.getText().toString();
        if (!StringUtils.isMobileNO(phone)) {
            Toasty.normal(getContext(), "请输入正确的手机号！", Toast.LENGTH_SHORT).show();
            return;
        }
        String pwd = edipassword.getText().toString();
        // Only a minimum of 6 characters is enforced here; "12345" shows the message and the user
        // stays on the screen with no request sent.
        if (pwd.length() < 6) {
            Toasty.normal(getContext(), "密码应为6-20位", Toast.LENGTH_SHORT).show();
            return;
        }
        builder.show();
        // The presenter receives only the MD5 hash, never the typed password.
        String md5pwd = Md5Builder.encode(pwd);
        mPresenter.goLogin(phone, md5pwd);

    }

    @Override
    public void loginError(String msg) {
        builder.dismiss();
        // The dialog is dismissed first so it closes even when the fragment is detached; in that
        // case there is no context for the toast, so it is skipped.
        if (getActivity() == null) {
            return;
        }
        Toasty.normal(getContext(), msg, Toast.LENGTH_SHORT).show();
    }

    @Override
    public void loginSuccess(UserInfoBean data) {
        builder.dismiss();
        LoginUtils.setloginSuccess(data, "accountLogin");
        // 登录框被取消且已离开页面时，只保存登录结果
        if (getActivity() == null) {
            return;
        }
        Toasty.normal(getContext(), "登录成功！", Toast.LENGTH_SHORT).show();
        getActivity().finish();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        if (view.getParent() != null) {
            ViewGroup parent = (ViewGroup) view.getParent();
            parent.removeView(view);
        }
        // Clearing the cache makes the next onCreateView inflate, bind and run init again, which
        // builds a new presenter and dialog.
        view = null;
    }

}
