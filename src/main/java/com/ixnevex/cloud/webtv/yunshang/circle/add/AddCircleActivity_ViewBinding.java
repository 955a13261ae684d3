/*
 * Binds the add-circle screen's views to fields of an AddCircleActivity and sends clicks on six
 * views to its onViewClicked. The constructor looks up each view by id in the given root view,
 * casts it to the field's type and stores it on the target. It also keeps the six clickable views
 * in its own fields. unbind may be called once after construction: it nulls the target's view
 * fields, removes the click listeners and drops the target, and a second call throws.
 */
package com.ixnevex.cloud.webtv.yunshang.circle.add;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ixnevex.cloud.webtv.yunshang.R;
import com.zhy.view.flowlayout.TagFlowLayout;

public class AddCircleActivity_ViewBinding<T extends AddCircleActivity> implements Unbinder {
  /**
   * Set by the constructor and cleared by unbind; a null value means the bindings were already
   * released.
   */
  protected T target;

  /**
   * Each of these six fields holds one clickable view so that unbind can remove its listener
   * later.
   */
  private View view2131296339;

  private View view2131297834;

  private View view2131296347;

  private View view2131297838;

  private View view2131296335;

  private View view2131296340;

  @UiThread
  public AddCircleActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws if source has no view with this id or the view is not of the
    // given class, so the layout must contain every id bound here. The quoted text names the field
    // in that error.
    target.mAddCircleContent = Utils.findRequiredViewAsType(source, R.id.add_circle_content, "field 'mAddCircleContent'", EditText.class);
    target.mAddCircleImage = Utils.findRequiredViewAsType(source, R.id.add_circle_image, "field 'mAddCircleImage'", RecyclerView.class);
    // The location view is both stored on a field and made clickable, so it is looked up once and
    // then cast, instead of being fetched twice.
    view = Utils.findRequiredView(source, R.id.add_circle_location, "field 'mAddCircleLocation' and method 'onViewClicked'");
    target.mAddCircleLocation = Utils.castView(view, R.id.add_circle_location, "field 'mAddCircleLocation'", TextView.class);
    view2131296339 = view;
    // The debouncing listener drops rapid repeat clicks. Every handler here forwards to the same
    // onViewClicked, which must tell the views apart by the view it is passed.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mCircleTags = Utils.findRequiredViewAsType(source, R.id.add_circle_tags, "field 'mCircleTags'", TagFlowLayout.class);
    target.mAddVideoLayout = Utils.findRequiredViewAsType(source, R.id.add_video_layout, "field 'mAddVideoLayout'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.video_cover_layout, "field 'mVideoYu' and method 'onViewClicked'");
    target.mVideoYu = Utils.castView(view, R.id.video_cover_layout, "field 'mVideoYu'", FrameLayout.class);
    view2131297834 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mVideoCover = Utils.findRequiredViewAsType(source, R.id.video_cover_img, "field 'mVideoCover'", ImageView.class);
    target.taglistLayout = Utils.findRequiredViewAsType(source, R.id.taglist_layout, "field 'taglistLayout'", LinearLayout.class);
    target.contentNum = Utils.findRequiredViewAsType(source, R.id.add_circle_content_num, "field 'contentNum'", TextView.class);
    // From here on the views only get a click handler; the target has no field for them.
    view = Utils.findRequiredView(source, R.id.add_video_img, "method 'onViewClicked'");
    view2131296347 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.video_image_delete, "method 'onViewClicked'");
    view2131297838 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.add_circle_cancel, "method 'onViewClicked'");
    view2131296335 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.add_circle_submit, "method 'onViewClicked'");
    view2131296340 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // After the first unbind the target is null, so a second call fails at once here instead of
    // reaching the already-nulled listener fields.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    // Clearing the target's fields and the listeners lets the views and the activity be released
    // separately after unbind.
    target.mAddCircleContent = null;
    target.mAddCircleImage = null;
    target.mAddCircleLocation = null;
    target.mCircleTags = null;
    target.mAddVideoLayout = null;
    target.mVideoYu = null;
    target.mVideoCover = null;
    target.taglistLayout = null;
    target.contentNum = null;

    view2131296339.setOnClickListener(null);
    view2131296339 = null;
    view2131297834.setOnClickListener(null);
    view2131297834 = null;
    view2131296347.setOnClickListener(null);
    view2131296347 = null;
    view2131297838.setOnClickListener(null);
    view2131297838 = null;
    view2131296335.setOnClickListener(null);
    view2131296335 = null;
    view2131296340.setOnClickListener(null);
    view2131296340 = null;

    // Clearing the target last is what makes the guard above fail for any later call.
    this.target = null;
  }
}
