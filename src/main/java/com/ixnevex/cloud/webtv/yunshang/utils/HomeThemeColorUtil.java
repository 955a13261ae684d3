package com.ixnevex.cloud.webtv.yunshang.utils;

import android.graphics.Color;

import com.ixnevex.cloud.webtv.yunshang.entity.AppConfigBean;
import com.orhanobut.hawk.Hawk;

/**
 * Colours of the home theme: the selected colour is the theme colour of the app config kept in
 * Hawk under "config", or the app's own red while none is set; the unselected ones are fixed.
 */
public class HomeThemeColorUtil {
    private static final String DEFAULT_CHECK_COLOR = "#D32F2F";
    private static final String NORMAL_COLOR = "#999999";
    private static final String TAB_NORMAL_COLOR = "#333333";

    /** Colour of a selected tab, home tab bar and sliding tabs alike. */
    public static int getCheckColor() {
        AppConfigBean config = Hawk.get("config");
        if (config == null || StringUtils.isEmpty(config.getThemeColor())) {
            return Color.parseColor(DEFAULT_CHECK_COLOR);
        }
        return Color.parseColor(config.getThemeColor());
    }

    /** Colour of an unselected tab of the home tab bar. */
    public static int getNormalColor() {
        return Color.parseColor(NORMAL_COLOR);
    }

    /** Colour of an unselected sliding tab's title. */
    public static int getTabNormalColor() {
        return Color.parseColor(TAB_NORMAL_COLOR);
    }
}
