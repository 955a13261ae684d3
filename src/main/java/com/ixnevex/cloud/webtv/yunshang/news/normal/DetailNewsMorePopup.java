/*
 * Shows a popup with a font-size slider, a share button and a cancel button for a news detail
 * screen, and keeps the slider's place in shared preferences. The static show() reads the saved
 * place, builds the popup, wraps the caller's listener and opens it, while the constructor wires
 * the three controls in bindEvent. Slider moves are stored under the "fontSize" key before the
 * listener hears of them, so savedFontSize returns the newest place the next time.
 */
package com.ixnevex.cloud.webtv.yunshang.news.normal;

import android.app.Activity;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.animation.Animation;
import android.widget.TextView;

import com.ixnevex.cloud.webtv.yunshang.R;
import com.ixnevex.cloud.webtv.yunshang.utils.cache.SpfManager;
import com.ixnevex.cloud.webtv.yunshang.view.FontSizeSeekBarView;

import razerdp.basepopup.BasePopupWindow;

public class DetailNewsMorePopup extends BasePopupWindow {

    private View popupView;
    private TextView cancelBtn;
    private TextView shareBtn;
    private FontSizeSeekBarView fontSizeSeekBar;
    /**
     * Only assigned by setPopupListener; the slider and share handlers call it with no null check,
     * so it must be set before either control is used, as show() does before opening the popup.
     */
    private MorePopupListener popupListener;

    public interface MorePopupListener {
        void doShare();

        void doSeekbar(int fontSize);
    }

    public void setPopupListener(MorePopupListener popupListener) {
        this.popupListener = popupListener;
    }

    /** The slider's place the reader chose last, or the middle one (2) when none was chosen. */
    public static int savedFontSize(Context context) {
        return SpfManager.getInstance(context).getInt("fontSize", 2);
    }

    /** Opens the popup at the saved place; share closes it before the listener shares. */
    public static void show(Activity context, final MorePopupListener listener) {
        final DetailNewsMorePopup popup = new DetailNewsMorePopup(context, savedFontSize(context));
        popup.setPopupListener(new MorePopupListener() {
            @Override
            public void doShare() {
                popup.dismiss();
                listener.doShare();
            }

            @Override
            public void doSeekbar(int fontSize) {
                // Passes the place through unchanged; the popup has already written it to
                // preferences by the time this runs.
                listener.doSeekbar(fontSize);
            }
        });
        popup.showPopupWindow();
    }

    public DetailNewsMorePopup(Activity context, int position) {
        super(context);
        // bindEvent reads popupView, which only onCreatePopupView assigns, so it depends on that
        // override having run inside super(context).
        this.bindEvent(context, position);
    }

    @Override
    protected Animation initShowAnimation() {
        return getDefaultScaleAnimation();
    }

    @Override
    public View getClickToDismissView() {
        return getPopupWindowView();
    }

    @Override
    public View onCreatePopupView() {
        popupView = LayoutInflater.from(getContext()).inflate(R.layout.popup_news_detail_more, null);
        return popupView;
    }

    @Override
    public View initAnimaView() {
        return findViewById(R.id.popup_anima);
    }

    private void bindEvent(final Activity context, int position) {

        fontSizeSeekBar = popupView.findViewById(R.id.fontsize_seekbar);
        cancelBtn = popupView.findViewById(R.id.popup_cancel);
        shareBtn = popupView.findViewById(R.id.popup_share);

        fontSizeSeekBar.setSmallNum(5);
        fontSizeSeekBar.setPosition(position);
        fontSizeSeekBar.setFontSizeSeekBarChangeListener(new FontSizeSeekBarView.FontSizeSeekBarChangeListener() {
            @Override
            public void onChangeListener(int fontSize) {
                // Saved under the same key savedFontSize reads, and before the listener is told,
                // so a later show() reopens at this place even if the listener throws.
                SpfManager.getInstance(context).putInt("fontSize", fontSize);
                popupListener.doSeekbar(fontSize);
            }
        });

        shareBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                popupListener.doShare();
            }
        });

        cancelBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Cancel only closes the popup; neither the listener nor the saved size is
                // touched.
                dismiss();
            }
        });
    }
}
