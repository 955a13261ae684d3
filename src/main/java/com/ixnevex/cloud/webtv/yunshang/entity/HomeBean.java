package com.ixnevex.cloud.webtv.yunshang.entity;

import java.util.List;

/**
 * The home page's sections, kept in Hawk under "home": the banner of top news, the navigation
 * menus and the messages the home page pops up.
 */
public class HomeBean {
    private List<TopNews> topNews;
    private List<SecMenus> secMenus;
    private List<MessageDetailBean> messages;

    public List<TopNews> getTopNews() {
        return topNews;
    }

    public List<SecMenus> getSecMenus() {
        return secMenus;
    }

    public List<MessageDetailBean> getMessages() {
        return messages;
    }

    /**
     * One page of the top news banner; type is the kind of item it opens, as in the news lists
     * ("1" common news, "2" picture news, "3" video news...).
     */
    public static class TopNews {
        private String id;
        private String title;
        private String image;
        private String type;

        public String getId() {
            return id;
        }

        public String getTitle() {
            return title;
        }

        public String getImage() {
            return image;
        }

        public String getType() {
            return type;
        }
    }

    /**
     * One navigation menu; typeId is the kind of screen it opens, the same kinds as the home tabs.
     */
    public static class SecMenus {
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
