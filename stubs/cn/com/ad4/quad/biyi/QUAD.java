// Stand-in for the ad4 quad ad SDK (not served): hands out banner loaders that have no ads.
package cn.com.ad4.quad.biyi;

import android.app.Activity;

import cn.com.ad4.quad.listener.QuadBannerAdLoadListener;
import cn.com.ad4.quad.loader.QuadBannerAdLoader;

public class QUAD {

    public static QuadBannerAdLoader getBannerAdLoader(Activity activity, String pid, QuadBannerAdLoadListener listener) {
        return new QuadBannerAdLoader(listener);
    }
}
