/*
 * Holds one article's text and metadata plus the reader's praise count, praised flag and collected
 * flag, all read-only; comments live in a separate nested type.
 */
package com.ixnevex.cloud.webtv.yunshang.entity;

/**
 * One article of the normal news detail screen, with the reader's praise and collect state.
 */
public class NormalNewsBean {
    private String id;
    private String title;
    private String publishTime;
    private int hitCount;
    private String source;
    private String summary;
    private String content;
    private String logo;
    private String videoUrl;
    /**
     * No setters exist, so after a praise or collect the new state must be kept apart from this
     * bean or the article loaded again.
     */
    private int praiseCount;
    private boolean praised;
    private boolean collected;

    public String getId() {
        return id;
    }

    public String getTitle() {
        return title;
    }

    public String getPublishTime() {
        return publishTime;
    }

    public int getHitCount() {
        return hitCount;
    }

    public String getSource() {
        return source;
    }

    public String getSummary() {
        return summary;
    }

    public String getContent() {
        return content;
    }

    public String getLogo() {
        return logo;
    }

    public String getVideoUrl() {
        return videoUrl;
    }

    public int getPraiseCount() {
        return praiseCount;
    }

    public boolean isPraised() {
        return praised;
    }

    public boolean isCollected() {
        return collected;
    }

    /** One reader's comment under the article. */
    public static class ArticleComment {
        /**
         * NormalNewsBean has no field of this type, so comments arrive separately from the
         * article; the static nesting only groups the two.
         */
        private String nickName;
        private String content;
        /**
         * The time is text as sent; nothing here parses it.
         */
        private String time;

        public String getNickName() {
            return nickName;
        }

        public String getContent() {
            return content;
        }

        public String getTime() {
            return time;
        }
    }
}
