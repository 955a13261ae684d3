/*
 * Shares web pages through the Umeng share SDK in two ways. doShare opens a panel of three
 * platforms and reports to the caller's listener. goSingleShare builds a share address from a
 * content id and type, then either shares straight to one platform with its own toasts or copies
 * the address. Both wrap the page through web, which adds a thumbnail only when an image address
 * is given. The single instance holds no state.
 */
package com.ixnevex.cloud.webtv.yunshang.utils;

import android.app.Activity;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.widget.Toast;

import com.umeng.socialize.ShareAction;
import com.umeng.socialize.UMShareListener;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.media.UMImage;
import com.umeng.socialize.media.UMWeb;

import es.dmoral.toasty.Toasty;

/**
 * Shares pages and the app's content through the Umeng share SDK.
 */
public class ShareUtils {
    private static final ShareUtils instance = new ShareUtils();

    public static ShareUtils getInstance() {
        return instance;
    }

    /**
     * An empty or "null" img leaves the page without a thumbnail.
     */
    private static UMWeb web(Activity activity, String url, String title, String des, String img) {
        UMWeb web = new UMWeb(url);
        web.setTitle(title);
        web.setDescription(des);
        if (StringUtils.isNotEmpty(img)) {
            web.setThumb(new UMImage(activity, img));
        }
        return web;
    }

    /** Shares a web page through the share panel (WeChat, moments, QQ). */
    public void doShare(Activity activity, String url, String title, String des, String img, UMShareListener listener) {
        new ShareAction(activity)
                .setDisplayList(SHARE_MEDIA.WEIXIN, SHARE_MEDIA.WEIXIN_CIRCLE, SHARE_MEDIA.QQ)
                .withMedia(web(activity, url, title, des, img))
                .setCallback(listener)
                .open();
    }

    /**
     * Shares the share page of one piece of content (id and type) to one platform: "QQ", "WeiXin"
     * or "Circle"; "Link" copies the page's address instead.
     */
    public void goSingleShare(String platform, String id, int type, String des, String title, String img, final Activity activity) {
        // type and id go straight into the query: type 1 and id 42 end the address in
        // type=1&id=42.
        String url = "http://share.app.example/share?siteId=211&type=" + type + "&id=" + id;
        if ("Link".equals(platform)) {
            ClipboardManager clipboard = (ClipboardManager) activity.getSystemService(Context.CLIPBOARD_SERVICE);
            // title becomes the clip's label and the address its text.
            clipboard.setPrimaryClip(ClipData.newPlainText(title, url));
            Toasty.normal(activity, "链接已复制", Toast.LENGTH_SHORT).show();
            return;
        }
        // Any platform other than QQ, WeiXin or Link, null included, shares to WeChat moments.
        SHARE_MEDIA media = "QQ".equals(platform) ? SHARE_MEDIA.QQ
                : "WeiXin".equals(platform) ? SHARE_MEDIA.WEIXIN : SHARE_MEDIA.WEIXIN_CIRCLE;
        new ShareAction(activity).setPlatform(media)
                .withMedia(web(activity, url, title, des, img))
                .setCallback(new UMShareListener() {
                    // Start and cancel show nothing; only success and failure are toasted.
                    @Override
                    public void onStart(SHARE_MEDIA shareMedia) {
                    }

                    @Override
                    public void onResult(SHARE_MEDIA shareMedia) {
                        Toasty.normal(activity, "分享成功！", Toast.LENGTH_SHORT).show();
                    }

                    @Override
                    public void onError(SHARE_MEDIA shareMedia, Throwable throwable) {
                        Toasty.normal(activity, "分享失败！", Toast.LENGTH_SHORT).show();
                    }

                    @Override
                    public void onCancel(SHARE_MEDIA shareMedia) {
                    }
                })
                .share();
    }
}
