package com.ixnevex.cloud.webtv.yunshang.user.share;

import android.app.Activity;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.net.Uri;
import android.widget.ImageView;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.EncodeHintType;
import com.google.zxing.WriterException;
import com.google.zxing.common.BitMatrix;
import com.google.zxing.qrcode.QRCodeWriter;
import com.ixnevex.cloud.webtv.yunshang.R;
import com.ixnevex.cloud.webtv.yunshang.common.AppContext;
import com.ixnevex.cloud.webtv.yunshang.utils.StringUtils;

import es.dmoral.toasty.Toasty;

import java.util.Collections;

/**
 * Shares the user's invite code: to a share target, by text message or to the clipboard. No share
 * SDK is served, so a share goes through the system's share sheet with the invite text.
 */
public class UserShareUtil {
    private final Activity activity;
    private final String code;
    private final String text;

    /** size is the size in dp of the invite QR code drawn into qrImage (if one is given). */
    public UserShareUtil(Activity activity, int size, ImageView qrImage) {
        this.activity = activity;
        this.code = (String) AppContext.getApp().getConValue("code");
        this.text = activity.getString(R.string.user_share_text, activity.getString(R.string.app_name), code);
        if (qrImage != null) {
            int px = StringUtils.dip2px(activity, size);
            try {
                BitMatrix matrix = new QRCodeWriter().encode(text, BarcodeFormat.QR_CODE, px, px,
                        Collections.singletonMap(EncodeHintType.CHARACTER_SET, "UTF-8"));
                int[] pixels = new int[px * px];
                for (int i = 0; i < pixels.length; i++) {
                    pixels[i] = matrix.get(i % px, i / px) ? Color.BLACK : Color.WHITE;
                }
                qrImage.setImageBitmap(Bitmap.createBitmap(pixels, px, px, Bitmap.Config.ARGB_8888));
            } catch (WriterException e) {
                e.printStackTrace();
            }
        }
    }

    /** platform: "WeiXin", "QQ", "Circle" (WeChat moments) or "QZ" (QQ zone). */
    public void share(String platform) {
        Intent intent = new Intent(Intent.ACTION_SEND);
        intent.setType("text/plain");
        intent.putExtra(Intent.EXTRA_TEXT, text);
        activity.startActivity(Intent.createChooser(intent, platform));
    }

    public void sendSMS() {
        Intent intent = new Intent(Intent.ACTION_SENDTO, Uri.parse("smsto:"));
        intent.putExtra("sms_body", text);
        activity.startActivity(intent);
    }

    public void clipBoard() {
        ClipboardManager clipboard = (ClipboardManager) activity.getSystemService(Context.CLIPBOARD_SERVICE);
        clipboard.setPrimaryClip(ClipData.newPlainText("code", code));
        Toasty.normal(activity, "邀请码已复制").show();
    }

    /** Nothing is held between shares. */
    public void onDestroy() {
    }
}
