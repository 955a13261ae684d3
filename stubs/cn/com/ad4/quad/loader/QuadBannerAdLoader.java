// Stand-in for the ad4 quad ad SDK (not served): a banner ad loader with no ad service behind it,
// so every load answers that no ad is to be had.
package cn.com.ad4.quad.loader;

import cn.com.ad4.quad.listener.QuadBannerAdLoadListener;

public class QuadBannerAdLoader {
    private static final int NO_AD = -1;

    private final QuadBannerAdLoadListener listener;

    public QuadBannerAdLoader(QuadBannerAdLoadListener listener) {
        this.listener = listener;
    }

    public void loadAds() {
        listener.onAdFailed(NO_AD, "no ad");
    }
}
