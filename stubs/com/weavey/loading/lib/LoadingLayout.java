// Stand-in for the weavey LoadingLayout library (not served): a frame that shows its content, or a
// loading, empty, error or no-network page with a text, an image and a reload button.
package com.weavey.loading.lib;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

/**
 * Swaps its inflated children for one built-in state page: setStatus shows the children only for
 * Success and shows the page for every other status. The page is added as the last child on the
 * first setStatus, which onFinishInflate makes. The text and image setters redraw only when their
 * status is current. The reload button, shown only for Error and No_Network, calls the listener if
 * one is set.
 */
public class LoadingLayout extends FrameLayout {
    public static final int Success = 0;
    public static final int Empty = 1;
    public static final int Error = 2;
    public static final int No_Network = 3;
    public static final int Loading = 4;

    private final LinearLayout statePage;
    private final ProgressBar progress;
    private final ImageView image;
    private final TextView text;
    private final Button reloadButton;
    private int status = Success;
    private String emptyText = "暂无数据", errorText = "加载失败", noNetworkText = "无网络连接，请检查您的网络";
    private int emptyImage, errorImage, noNetworkImage;
    private OnReloadListener listener;

    public LoadingLayout(Context context) {
        this(context, null);
    }

    public LoadingLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        statePage = new LinearLayout(context);
        statePage.setOrientation(LinearLayout.VERTICAL);
        statePage.setGravity(Gravity.CENTER);
        statePage.setBackgroundColor(Color.WHITE);
        progress = new ProgressBar(context);
        image = new ImageView(context);
        text = new TextView(context);
        text.setTextColor(Color.DKGRAY);
        text.setGravity(Gravity.CENTER);
        reloadButton = new Button(context);
        reloadButton.setText("点击重试~");
        reloadButton.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) {
                    listener.onReload(v);
                }
            }
        });
        statePage.addView(progress);
        statePage.addView(image);
        statePage.addView(text);
        statePage.addView(reloadButton);
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        setStatus(status);
    }

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
        if (statePage.getParent() == null) {
            addView(statePage, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        }
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            child.setVisibility((child == statePage) == (status != Success) ? VISIBLE : GONE);
        }
        progress.setVisibility(status == Loading ? VISIBLE : GONE);
        image.setVisibility(status == Loading || status == Success ? GONE : VISIBLE);
        reloadButton.setVisibility(status == Error || status == No_Network ? VISIBLE : GONE);
        switch (status) {
            case Empty:
                text.setText(emptyText);
                setImage(emptyImage);
                break;
            case Error:
                text.setText(errorText);
                setImage(errorImage);
                break;
            case No_Network:
                text.setText(noNetworkText);
                setImage(noNetworkImage);
                break;
            case Loading:
                text.setText("加载中...");
                break;
            default:
                break;
        }
    }

    private void setImage(int id) {
        if (id != 0) {
            image.setImageResource(id);
        } else {
            image.setImageDrawable(null);
        }
    }

    public LoadingLayout setEmptyText(String value) {
        emptyText = value;
        return refresh(Empty);
    }

    public LoadingLayout setEmptyImage(int id) {
        emptyImage = id;
        return refresh(Empty);
    }

    public LoadingLayout setErrorText(String value) {
        errorText = value;
        return refresh(Error);
    }

    public LoadingLayout setErrorImage(int id) {
        errorImage = id;
        return refresh(Error);
    }

    public LoadingLayout setNoNetworkText(String value) {
        noNetworkText = value;
        return refresh(No_Network);
    }

    public LoadingLayout setReloadButtonText(String value) {
        reloadButton.setText(value);
        return this;
    }

    public LoadingLayout setOnReloadListener(OnReloadListener listener) {
        this.listener = listener;
        return this;
    }

    private LoadingLayout refresh(int changed) {
        if (status == changed) {
            setStatus(status);
        }
        return this;
    }

    public interface OnReloadListener {
        void onReload(View v);
    }
}
