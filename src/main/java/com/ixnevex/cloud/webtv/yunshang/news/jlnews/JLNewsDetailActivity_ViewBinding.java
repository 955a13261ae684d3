/*
 * Looks up fourteen views of the news detail screen inside the given source view and stores each
 * one into the matching field of the target activity, from the toolbar and video player down to
 * the share buttons and loading mask. The constructor does all binding at once, and unbind() later
 * sets every one of those fields back to null. unbind() may run only once per binding, because it
 * clears its own target reference and a second call then throws.
 */
package com.ixnevex.cloud.webtv.yunshang.news.jlnews;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ixnevex.cloud.webtv.yunshang.R;
import com.ixnevex.cloud.webtv.yunshang.view.MyWebView;
import com.ixnevex.cloud.webtv.yunshang.view.video.detailvideo.QYVideoPlayer;
import com.weavey.loading.lib.LoadingLayout;

public class JLNewsDetailActivity_ViewBinding<T extends JLNewsDetailActivity> implements Unbinder {
  /**
   * Holds the activity whose fields are filled; it is non-null from construction until unbind()
   * succeeds, and that state is what marks the binding as still live.
   */
  protected T target;

  @UiThread
  public JLNewsDetailActivity_ViewBinding(T target, View source) {
    this.target = target;

    // Each lookup is required: ButterKnife's findRequiredViewAsType throws if the id is absent
    // from the source layout or the view is not of the given class, naming the field in the
    // message, so a layout change fails here instead of leaving a null field.
    target.toolbarTitle = Utils.findRequiredViewAsType(source, R.id.toolbar_title, "field 'toolbarTitle'", TextView.class);
    target.toolbarLayout = Utils.findRequiredViewAsType(source, R.id.toolbar_layout, "field 'toolbarLayout'", Toolbar.class);
    target.videoPlayer = Utils.findRequiredViewAsType(source, R.id.video_player, "field 'videoPlayer'", QYVideoPlayer.class);
    target.mTitle = Utils.findRequiredViewAsType(source, R.id.title_news, "field 'mTitle'", TextView.class);
    target.scan = Utils.findRequiredViewAsType(source, R.id.scan, "field 'scan'", TextView.class);
    target.publishDate = Utils.findRequiredViewAsType(source, R.id.publish_date, "field 'publishDate'", TextView.class);
    target.originWriter = Utils.findRequiredViewAsType(source, R.id.origin_writer, "field 'originWriter'", TextView.class);
    target.summary = Utils.findRequiredViewAsType(source, R.id.summary, "field 'summary'", TextView.class);
    target.webview = Utils.findRequiredViewAsType(source, R.id.webview, "field 'webview'", MyWebView.class);
    target.webLayout = Utils.findRequiredViewAsType(source, R.id.web_layout, "field 'webLayout'", LinearLayout.class);
    target.shareWechat = Utils.findRequiredViewAsType(source, R.id.share_wechat, "field 'shareWechat'", TextView.class);
    target.shareCircle = Utils.findRequiredViewAsType(source, R.id.share_circle, "field 'shareCircle'", TextView.class);
    target.shareQq = Utils.findRequiredViewAsType(source, R.id.share_qq, "field 'shareQq'", TextView.class);
    target.loadMask = Utils.findRequiredViewAsType(source, R.id.load_mask, "field 'loadMask'", LoadingLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A null target means unbind() already ran, so a repeated call fails loudly instead of
    // silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.toolbarTitle = null;
    target.toolbarLayout = null;
    target.videoPlayer = null;
    target.mTitle = null;
    target.scan = null;
    target.publishDate = null;
    target.originWriter = null;
    target.summary = null;
    target.webview = null;
    target.webLayout = null;
    target.shareWechat = null;
    target.shareCircle = null;
    target.shareQq = null;
    target.loadMask = null;

    // Dropping the reference lets the activity be collected and arms the guard above against a
    // second unbind.
    this.target = null;
  }
}
