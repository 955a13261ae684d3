/*
 * Provides a bottom bar for the detail screen that switches between two modes. The default mode
 * shows a comment prompt plus optional sign-up and vote buttons; the input mode shows an edit
 * field and a send control. Tapping the prompt first checks login through LoginUtils, and only on
 * success enters input mode and opens the soft keyboard. Sending hands the text to the
 * InputListener, hides the keyboard and clears the field. setActivity and setInputListener need to
 * be called before the user taps, since the click paths use both directly. setSingUpEnable maps
 * status codes to the sign-up button's label and enabled state.
 */
package com.ixnevex.cloud.webtv.yunshang.activity.temp.detail.newdetail;

import android.app.Activity;
import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.ixnevex.cloud.webtv.yunshang.R;
import com.ixnevex.cloud.webtv.yunshang.utils.ContextUtilts;
import com.ixnevex.cloud.webtv.yunshang.utils.LoginUtils;
import com.ixnevex.cloud.webtv.yunshang.utils.RouterManager;
import com.ixnevex.cloud.webtv.yunshang.utils.StringUtils;

import es.dmoral.toasty.Toasty;

public class InputLayout extends RelativeLayout {


    @BindView(R.id.input_edittext)
    EditText input_edittext;
    @BindView(R.id.input_text)
    TextView input_text;
    @BindView(R.id.send_text)
    TextView send_text;
    @BindView(R.id.input_singup)
    Button input_singup;
    @BindView(R.id.input_vote)
    Button input_vote;
    public static final int STATUS_DEFAULT = 0;
    public static final int STATUS_INPUT = 1;


    /**
     * Public mode flag holding STATUS_DEFAULT or STATUS_INPUT. Each change method acts only when
     * coming from the other mode, so repeated calls do nothing.
     */
    public int STATUS = STATUS_DEFAULT;

    private InputListener inputListener;

    /**
     * Remembers whether the sign-up button should reappear when leaving input mode; it is written
     * by setSingUpVisibility.
     */
    private boolean isSingup = true;
    /**
     * True while no login check is pending. It stops a second tap from starting another check
     * before the first one's callback arrives.
     */
    private boolean isloginsend = true;
    /**
     * Decides whether the vote button is restored on leaving input mode. setVoteVisibility changes
     * only the current visibility, not this flag.
     */
    private boolean isNew = false;

    public void setNew(boolean aNew) {
        isNew = aNew;
    }

    private Activity activity;

    public InputLayout(Context context) {
        this(context, null);
    }

    public InputLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public InputLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    /**
     * Last status passed to setSingUpEnable, as returned by getSingUpCode.
     */
    private int singUpCode = -1;//-1:作为初始状态


    private void init(Context context) {
        // Minimum height of 46 dp, converted to pixels for the device's density.
        setMinimumHeight(StringUtils.dip2px(context, 46));
        // With attachToRoot set to true, the children are added to this layout and the returned
        // view is this layout itself, which ButterKnife then binds.
        View inflate = LayoutInflater.from(context).inflate(R.layout.inputlayout_view, this, true);
        ButterKnife.bind(this, inflate);
    }


    @OnClick({R.id.input_text, R.id.send_text, R.id.input_singup, R.id.input_vote})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.input_text:
                // The flag is cleared before the asynchronous check starts and is set back in both
                // the login and the error callbacks.
                if (isloginsend) {
                    isloginsend = false;
                    LoginUtils.checkLogin(activity, new LoginUtils.LoginCallBack() {
                        @Override
                        public void login(boolean islogin) {
                            if (islogin) {
                                // Resize mode makes the window shrink above the keyboard, so the
                                // bar stays visible while the user types.
                                activity.getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
                                changeSendStatus();
                            } else {
                                Toasty.normal(activity, "尚未登录或登录已失效！").show();
                                // When the user is not logged in, a toast is shown and the app
                                // routes to login through RouterManager; the bar stays in default
                                // mode.
                                RouterManager.routerLogin(activity, 0);
                            }
                            isloginsend = true;
                        }

                        @Override
                        public void error(String msg) {

                            isloginsend = true;
                        }
                    });
                }
                break;
            case R.id.send_text:
                // The text is read before clearText runs, so the listener receives what was typed.
                // STATUS stays STATUS_INPUT afterwards.
                inputListener.send(input_edittext.getText().toString());
                closeKey();
                clearText();
                break;

            case R.id.input_singup:
                inputListener.singup();
                break;
            case R.id.input_vote:
                inputListener.dovote();
                break;
        }
    }


    public void changeDefaultStatus() {
        // Acts only in input mode. The sign-up and vote buttons come back only when isSingup and
        // isNew allow, so a hidden sign-up button stays hidden.
        if (STATUS == STATUS_INPUT) {
            input_edittext.setVisibility(GONE);
            send_text.setVisibility(GONE);
            input_text.setVisibility(VISIBLE);
            if (isNew) {
                input_vote.setVisibility(VISIBLE);
            }
            if (isSingup) {
                input_singup.setVisibility(VISIBLE);
            }
            STATUS = STATUS_DEFAULT;
        }

    }

    public void changeSendStatus() {
        if (STATUS == STATUS_DEFAULT) {
            input_text.setVisibility(GONE);
            input_singup.setVisibility(GONE);
            input_vote.setVisibility(GONE);
            input_edittext.setVisibility(VISIBLE);
            send_text.setVisibility(VISIBLE);
            input_edittext.setFocusable(true);
            input_edittext.setFocusableInTouchMode(true);
            input_edittext.requestFocus();
            // When no activity has been set, the input service comes from the app-wide context
            // held by ContextUtilts.
            InputMethodManager imm = activity != null ?
                    (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE) :
                    (InputMethodManager) ContextUtilts.getInstance().getmContext().getSystemService(Context.INPUT_METHOD_SERVICE);
            // Focus is requested first because the keyboard attaches to the focused view;
            // SHOW_IMPLICIT asks for the keyboard without forcing it.
            imm.showSoftInput(input_edittext, InputMethodManager.SHOW_IMPLICIT);
            STATUS = STATUS_INPUT;
        }
    }

    public void closeKey() {
        // Unlike changeSendStatus, there is no fallback context here, so setActivity must already
        // have run.
        InputMethodManager imm = (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);
        imm.hideSoftInputFromWindow(input_edittext.getWindowToken(), 0);
    }

    public void setActivity(Activity activity) {
        this.activity = activity;
    }


    public void setInputListener(InputListener inputListener) {
        this.inputListener = inputListener;
    }

    public interface InputListener {
        void send(String sendText);

        void singup();

        void dovote();
    }

    public void clearText() {
        input_edittext.setText("");
    }

    public int getStatus() {
        return STATUS;
    }

    /**
     * Updates both the button and isSingup, so the choice also holds after a round trip through
     * input mode.
     */
    public void setSingUpVisibility(boolean visibility) {
        isSingup = visibility;
        if (visibility) {
            input_singup.setVisibility(VISIBLE);
        } else {
            input_singup.setVisibility(GONE);
        }

    }

    public void setVoteVisibility(boolean show) {
        if (show) {
            input_vote.setVisibility(VISIBLE);
        } else {
            input_vote.setVisibility(GONE);
        }
    }

    /**
     * Code 0 disables the button with an ended label, 1 enables it with a submit label, and 2
     * enables it with the caller's text. Any other code leaves the button unchanged, and text is
     * ignored for codes 0 and 1.
     */
    public void setVoteEnable(int code, String text) {
        switch (code) {
            case 0:
                input_vote.setEnabled(false);
                input_vote.setText("投票结束");
                break;
            case 1:
                input_vote.setEnabled(true);
                input_vote.setText("提交投票");
                break;
            case 2:
                input_vote.setEnabled(true);
                input_vote.setText(text);
                break;

        }
    }

    public void setCommentVisibility() {

        input_text.setVisibility(VISIBLE);
    }

    //212:已结束
    public void setSingUpEnable(int signStatus, String text) {
        // The code is stored even when no case matches, so getSingUpCode returns exactly what was
        // passed. Code 0 enables the button with the caller's text, and 211 does the same. Codes 2
        // and 212 disable it with one shared ended label. Codes 213 and 214 disable it as already
        // registered. For any other value, such as 5, the button is enabled with a default sign-up
        // label.
        singUpCode = signStatus;
        if (singUpCode != 0) {
            switch (singUpCode) {
                case 2:
                    input_singup.setText("报名已结束");
                    input_singup.setEnabled(false);
                    break;
                case 211:
                    input_singup.setText(text);
                    input_singup.setEnabled(true);
                    break;
                case 212:
                    input_singup.setText("报名已结束");
                    input_singup.setEnabled(false);
                    break;
                case 213:
                case 214:
                    input_singup.setText("已报名");
                    input_singup.setEnabled(false);
                    break;
                case 222://名额已满
                    input_singup.setText("名额已满");
                    input_singup.setEnabled(false);
                    break;
                default:
                    input_singup.setText("立即报名");
                    input_singup.setEnabled(true);
                    break;

            }
        } else {
            input_singup.setText(text);
            input_singup.setEnabled(true);
        }

    }

    /**
     * Convenience form for callers without custom text, which only matters for codes 0 and 211.
     */
    public void setSingUpEnable(int signStatus) {
        setSingUpEnable(signStatus, "");
    }

    public int getSingUpCode() {
        return singUpCode;
    }


}
