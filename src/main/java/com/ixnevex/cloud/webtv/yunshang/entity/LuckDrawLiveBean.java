package com.ixnevex.cloud.webtv.yunshang.entity;

/**
 * One item of a luck draw menu; only an item holding a live shows the live block.
 */
public class LuckDrawLiveBean {
    private MenuLive menuLive;

    public MenuLive getMenuLive() {
        return menuLive;
    }

    /** The live: its room id, title, cover, tag and how many have watched it. */
    public static class MenuLive {
        private int id;
        private String title;
        private String logo;
        private String tag;
        private int hitCount;

        public int getId() {
            return id;
        }

        public String getTitle() {
            return title;
        }

        public String getLogo() {
            return logo;
        }

        public String getTag() {
            return tag;
        }

        public int getHitCount() {
            return hitCount;
        }
    }
}
