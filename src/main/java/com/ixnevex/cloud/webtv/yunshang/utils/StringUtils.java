package com.ixnevex.cloud.webtv.yunshang.utils;

import android.content.Context;

/**
 * Text and size helpers.
 */
public class StringUtils {

    public static boolean isEmpty(String text) {
        return text == null || text.trim().length() == 0 || "null".equals(text);
    }

    public static boolean isNotEmpty(String text) {
        return !isEmpty(text);
    }

    /** A mainland mobile number: 11 digits starting with 13 to 19. */
    public static boolean isMobileNO(String phone) {
        return phone != null && phone.matches("^1[3-9]\\d{9}$");
    }

    /** Hides the middle four digits of a phone number: 13812345678 becomes 138****5678. */
    public static String encodePhoneNum(String phone) {
        if (phone == null || phone.length() < 11) {
            return phone;
        }
        return phone.substring(0, 3) + "****" + phone.substring(7);
    }

    /** Whether the text is the address of a picture that can be loaded. */
    public static boolean isPictureSuccess(String url) {
        return isNotEmpty(url) && (url.startsWith("http://") || url.startsWith("https://"));
    }

    public static int dip2px(Context context, float dpValue) {
        float scale = context.getResources().getDisplayMetrics().density;
        return (int) (dpValue * scale + 0.5f);
    }
}
