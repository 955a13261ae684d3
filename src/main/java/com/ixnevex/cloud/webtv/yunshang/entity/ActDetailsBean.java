package com.ixnevex.cloud.webtv.yunshang.entity;

/**
 * The detail page of a campaign: the campaign, the user's collection, the counts, and the live room
 * and news catalog it links to (either may be absent).
 */
public class ActDetailsBean {
    private ActivityListTempBean activity;
    private int isCollection;
    private int sumCollection;
    private int sumPlayer;
    private int sumVote;
    private int isFull;
    private int commentCount;
    private Live activityLive;
    private Catalog catalog;

    public ActivityListTempBean getActivity() {
        return activity;
    }

    public int getIsCollection() {
        return isCollection;
    }

    public int getSumCollection() {
        return sumCollection;
    }

    public int getSumPlayer() {
        return sumPlayer;
    }

    public int getSumVote() {
        return sumVote;
    }

    public int getIsFull() {
        return isFull;
    }

    public int getCommentCount() {
        return commentCount;
    }

    public Live getActivityLive() {
        return activityLive;
    }

    public Catalog getCatalog() {
        return catalog;
    }

    /** The campaign's live room; status "6" is a teletext room, type "1" a video one. */
    public static class Live {
        private int id;
        private String title;
        private String coverPic;
        private String status;
        private String type;

        public int getId() {
            return id;
        }

        public String getTitle() {
            return title;
        }

        public String getCoverPic() {
            return coverPic;
        }

        public String getStatus() {
            return status;
        }

        public String getType() {
            return type;
        }
    }

    /** The news catalog of the campaign's highlights. */
    public static class Catalog {
        private String id;
        private String name;

        public String getId() {
            return id;
        }

        public String getName() {
            return name;
        }
    }
}
