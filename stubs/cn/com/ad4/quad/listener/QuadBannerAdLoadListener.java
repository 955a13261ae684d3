// Stand-in for the ad4 quad ad SDK (not served): told whether a banner ad came, failed, was shown
// or was tapped.
package cn.com.ad4.quad.listener;

import cn.com.ad4.quad.view.QuadBannerAd;

public interface QuadBannerAdLoadListener {
    void onAdReady(QuadBannerAd quadBannerAd);

    void onAdFailed(int code, String message);

    void onAdClick();

    void onAdShowed();
}
