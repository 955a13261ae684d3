/*
 * Binds the five child views of InputLayout into its fields and forwards clicks on the prompt,
 * send, sign-up and vote views to its onClick, which dispatches on view id. The constructor runs
 * when InputLayout's init calls ButterKnife.bind after inflation. unbind nulls the fields and
 * detaches the four listeners, and throws if it is called a second time.
 */
package com.ixnevex.cloud.webtv.yunshang.activity.temp.detail.newdetail;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ixnevex.cloud.webtv.yunshang.R;

/**
 * T must be InputLayout or a subclass. The fields are assigned directly from this class, so none
 * of them can be private on it.
 */
public class InputLayout_ViewBinding<T extends InputLayout> implements Unbinder {
  protected T target;

  private View inputTextClickView;

  private View sendTextClickView;

  private View inputSingupClickView;

  private View inputVoteClickView;

  @UiThread
  public InputLayout_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // The edit field is bound without a listener; only the send path reads its text.
    target.input_edittext = Utils.findRequiredViewAsType(source, R.id.input_edittext, "field 'input_edittext'", EditText.class);
    // Views that are both fields and click sources are fetched once and then cast, so the listener
    // and the field share one instance.
    view = Utils.findRequiredView(source, R.id.input_text, "field 'input_text' and method 'onClick'");
    target.input_text = Utils.castView(view, R.id.input_text, "field 'input_text'", TextView.class);
    inputTextClickView = view;
    // Debouncing drops a repeat click while an earlier one is still being handled, which also
    // keeps a quick double tap on send from sending twice.
    inputTextClickView.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.send_text, "field 'send_text' and method 'onClick'");
    target.send_text = Utils.castView(view, R.id.send_text, "field 'send_text'", TextView.class);
    sendTextClickView = view;
    sendTextClickView.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.input_singup, "field 'input_singup' and method 'onClick'");
    target.input_singup = Utils.castView(view, R.id.input_singup, "field 'input_singup'", Button.class);
    inputSingupClickView = view;
    inputSingupClickView.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.input_vote, "field 'input_vote' and method 'onClick'");
    target.input_vote = Utils.castView(view, R.id.input_vote, "field 'input_vote'", Button.class);
    inputVoteClickView = view;
    inputVoteClickView.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // target also serves as the cleared marker, so a second unbind throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.input_edittext = null;
    target.input_text = null;
    target.send_text = null;
    target.input_singup = null;
    target.input_vote = null;

    // Detaching the listeners removes the views' references back to the layout before the fields
    // are dropped.
    inputTextClickView.setOnClickListener(null);
    inputTextClickView = null;
    sendTextClickView.setOnClickListener(null);
    sendTextClickView = null;
    inputSingupClickView.setOnClickListener(null);
    inputSingupClickView = null;
    inputVoteClickView.setOnClickListener(null);
    inputVoteClickView = null;

    this.target = null;
  }
}
