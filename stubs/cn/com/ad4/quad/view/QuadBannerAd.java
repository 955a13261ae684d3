// Stand-in for the ad4 quad ad SDK (not served): the view a banner ad would be shown in.
package cn.com.ad4.quad.view;

import android.content.Context;
import android.widget.FrameLayout;

public class QuadBannerAd extends FrameLayout {

    public QuadBannerAd(Context context) {
        super(context);
    }
}
