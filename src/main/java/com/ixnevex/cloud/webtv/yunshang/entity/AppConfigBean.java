package com.ixnevex.cloud.webtv.yunshang.entity;

import java.io.Serializable;
import java.util.List;

/**
 * The app's configuration, kept in Hawk under "config": the home tabs, the secondary and third
 * menus, the home page style with its logos, and the theme colour.
 */
public class AppConfigBean implements Serializable {
    private String homeStyle;
    private String appLogo;
    private String appTitleLogo;
    /** The theme colour as "#RRGGBB"; empty for the app's own colour. */
    private String themeColor;
    private List<tabMenus> tabMenus;
    private List<SecMenus> seconedMenus;
    private List<ThreeMenus> threeMenus;
    private String integralSwitch;
    private String otherAdv;
    private String httpCodeUrl;
    private String sectionId;
    private String countrysideId;
    private String affairsId;
    private String couponSex;

    public String getHomeStyle() {
        return homeStyle;
    }

    public String getAppLogo() {
        return appLogo;
    }

    public String getAppTitleLogo() {
        return appTitleLogo;
    }

    public String getThemeColor() {
        return themeColor;
    }

    public List<tabMenus> getTabMenus() {
        return tabMenus;
    }

    public List<SecMenus> getSeconedMenus() {
        return seconedMenus;
    }

    public List<ThreeMenus> getThreeMenus() {
        return threeMenus;
    }

    public String getIntegralSwitch() {
        return integralSwitch;
    }

    public String getOtherAdv() {
        return otherAdv;
    }

    public String getHttpCodeUrl() {
        return httpCodeUrl;
    }

    public String getSectionId() {
        return sectionId;
    }

    public String getCountrysideId() {
        return countrysideId;
    }

    public String getAffairsId() {
        return affairsId;
    }

    public String getCouponSex() {
        return couponSex;
    }

    /**
     * One tab of the home tab bar: its title, icons, the kind of page it opens (typeId) and, for
     * some kinds, the page's id or address.
     */
    public static class tabMenus implements Serializable {
        private int tabId;
        private int typeId;
        private String menuName;
        private String menuIcon;
        private String menuIconPre;
        private String url;
        private boolean check;

        public int getTabId() {
            return tabId;
        }

        public int getTypeId() {
            return typeId;
        }

        public String getMenuName() {
            return menuName;
        }

        public String getMenuIcon() {
            return menuIcon;
        }

        public String getMenuIconPre() {
            return menuIconPre;
        }

        public String getUrl() {
            return url;
        }

        public void setCheck(boolean check) {
            this.check = check;
        }
    }

    /**
     * One entry of the secondary menus; typeId tells which kind of page it opens.
     */
    public static class SecMenus implements Serializable {
        private int typeId;

        public int getTypeId() {
            return typeId;
        }
    }

    /**
     * One entry of the third menus, handed to the second home style, which shows them as quick
     * entries; typeId is the kind of screen it opens, the same kinds as the home tabs.
     */
    public static class ThreeMenus implements Serializable {
        private int typeId;
        private String menuName;
        private String menuIcon;
        private String url;

        public int getTypeId() {
            return typeId;
        }

        public String getMenuName() {
            return menuName;
        }

        public String getMenuIcon() {
            return menuIcon;
        }

        public String getUrl() {
            return url;
        }
    }
}
