/*
 * Carries the city menu as a status code and a list of MenuGroup items, each holding its Menu
 * items. Readers walk getData, then each group's getMenus, and take name, icon, url and type from
 * each menu.
 */
package com.ixnevex.cloud.webtv.yunshang.entity.json;

import java.util.List;

/**
 * The city screen's menu: its groups, each with its menu items.
 */
public class JsonCity {
    private int code;
    private String message;
    private List<MenuGroup> data;

    public int getCode() {
        return code;
    }

    public List<MenuGroup> getData() {
        return data;
    }

    /**
     * A group's id has no getter; groups are read by name and by their menus.
     */
    public static class MenuGroup {
        private int id;
        private String name;
        private List<Menu> menus;

        public String getName() {
            return name;
        }

        public List<Menu> getMenus() {
            return menus;
        }
    }

    public static class Menu {
        private int id;
        private String name;
        private String icon;
        private String url;
        private String type;

        public String getName() {
            return name;
        }

        public String getIcon() {
            return icon;
        }

        public String getUrl() {
            return url;
        }

        public String getType() {
            return type;
        }
    }
}
