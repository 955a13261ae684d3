package com.ixnevex.cloud.webtv.yunshang.user.newlogin;

import android.os.Bundle;
import android.support.annotation.Nullable;

import butterknife.ButterKnife;
import butterknife.OnClick;

import com.chenenyu.router.annotation.Route;
import com.ixnevex.cloud.webtv.yunshang.R;
import com.ixnevex.cloud.webtv.yunshang.base.BaseActivity;
import com.ixnevex.cloud.webtv.yunshang.user.newlogin.normallogin.NormalLoginFragment;

/**
 * The login screen: logging in with a phone number and a password (NormalLoginFragment), which
 * closes the screen once the user is logged in.
 */
@Route("newlogin_code")
public class NewLoginActivity extends BaseActivity {

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_new_login);
        ButterKnife.bind(this);
        if (savedInstanceState == null) {
            getSupportFragmentManager().beginTransaction()
                    .add(R.id.fragment_layout, new NormalLoginFragment())
                    .commit();
        }
    }

    @OnClick(R.id.back)
    public void onClick() {
        finish();
    }
}
