/*
 * Lets a user reset a password by entering a phone number, requesting a captcha, then submitting
 * the captcha with a new password. Input is checked here before anything reaches
 * NewModifyPresenterModel, which answers through the four NewModifyView methods. The captcha
 * button stays disabled while its request is out and, after a successful send, during a 60-second
 * countdown. A loading dialog covers the reset request until modifySuccess or modifyError
 * dismisses it.
 */
package com.ixnevex.cloud.webtv.yunshang.user.newlogin.modifypwd;

import android.os.Bundle;
import android.os.CountDownTimer;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.chenenyu.router.annotation.Route;
import com.ixnevex.cloud.webtv.yunshang.R;
import com.ixnevex.cloud.webtv.yunshang.base.BaseActivity;
import com.ixnevex.cloud.webtv.yunshang.utils.Md5Builder;
import com.ixnevex.cloud.webtv.yunshang.utils.StringUtils;
import com.ixnevex.cloud.webtv.yunshang.utils.dialog.LoadingDialog;

import es.dmoral.toasty.Toasty;

/**
 * Changing a forgotten password: the phone number, the captcha sent to it and the new password.
 */
@Route("newmodify")
public class NewModifyActivity extends BaseActivity implements NewModifyContract.NewModifyView {

    @BindView(R.id.phononum)
    EditText phononum;
    @BindView(R.id.code)
    EditText code;
    @BindView(R.id.getcode)
    TextView getcode;
    @BindView(R.id.edipassword)
    EditText edipassword;
    /**
     * Created in onCreate with this screen as the view that receives its answers.
     */
    private NewModifyContract.NewModifyPresenterModel mPresenter;
    private LoadingDialog.Builder builder;
    /**
     * Set only after a captcha is sent, so it stays null until then; onDestroy cancels it if it is
     * set.
     */
    private CountDownTimer timer;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_new_modify);
        ButterKnife.bind(this);
        mPresenter = new NewModifyPresenterModel(this);
        builder = new LoadingDialog.Builder(this);
        builder.setTitle("请稍等...");
        builder.setCanceledOnTouchOutside(false);
        // A tap outside does not close the dialog, but the back key does.
        builder.setCancelable(true);
    }

    @OnClick({R.id.back, R.id.getcode, R.id.confirm})
    public void onClick(View view) {
        // Read before the switch because both the captcha request and the reset need the phone
        // number.
        String phone = phononum.getText().toString();
        switch (view.getId()) {
            case R.id.back:
                finish();
                break;
            case R.id.getcode:
                if (!StringUtils.isMobileNO(phone)) {
                    Toasty.normal(this, "请输入正确的手机号！", Toast.LENGTH_SHORT).show();
                    return;
                }
                // Disabled before the request so that repeated taps send only one request.
                // getCodeError enables it again, and after getCodeSuccess the countdown does.
                getcode.setEnabled(false);
                mPresenter.getCode(phone);
                break;
            case R.id.confirm:
                String captcha = code.getText().toString();
                String pwd = edipassword.getText().toString();
                if (!StringUtils.isMobileNO(phone)) {
                    Toasty.normal(this, "请输入正确的手机号！", Toast.LENGTH_SHORT).show();
                } else if (StringUtils.isEmpty(captcha)) {
                    Toasty.normal(this, "请输入验证码！", Toast.LENGTH_SHORT).show();
                } else if (pwd.length() < 6 || pwd.length() > 20) {
                    Toasty.normal(this, "密码应为6-20位", Toast.LENGTH_SHORT).show();
                } else {
                    builder.show();
                    // Only the MD5 of the password leaves this screen, as the contract's goConfirm
                    // expects.
                    mPresenter.goConfirm(phone, Md5Builder.encode(pwd), captcha);
                }
                break;
        }
    }

    @Override
    public void getCodeSuccess() {
        Toasty.normal(this, "验证码已发送", Toast.LENGTH_SHORT).show();
        // The captcha may be asked for again once a minute.
        timer = new CountDownTimer(60000, 1000) {
            @Override
            public void onTick(long millisUntilFinished) {
                getcode.setText(millisUntilFinished / 1000 + "s");
            }

            @Override
            public void onFinish() {
                getcode.setText("获取验证码");
                getcode.setEnabled(true);
            }
        }.start();
    }

    @Override
    public void getCodeError(String msg) {
        getcode.setEnabled(true);
        Toasty.normal(this, msg, Toast.LENGTH_SHORT).show();
    }

    @Override
    public void modifySuccess() {
        builder.dismiss();
        Toasty.normal(this, "密码修改成功，请重新登录！", Toast.LENGTH_SHORT).show();
        finish();
    }

    @Override
    public void modifyError(String msg) {
        builder.dismiss();
        Toasty.normal(this, msg, Toast.LENGTH_SHORT).show();
    }

    @Override
    protected void onDestroy() {
        // Cancelling stops ticks from touching the button after the screen is gone.
        if (timer != null) {
            timer.cancel();
        }
        super.onDestroy();
    }
}
