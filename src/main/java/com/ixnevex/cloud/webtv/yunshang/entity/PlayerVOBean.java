package com.ixnevex.cloud.webtv.yunshang.entity;

import java.util.List;

/**
 * A player of a campaign with the votes and rank they have; isSelected is the list's own mark of
 * the players the user picks to vote for.
 */
public class PlayerVOBean {
    private Player player;
    private Integer voteNumber;
    private Integer ranking;
    private int applyCoverWidth;
    private int applyCoverHeight;
    private int isSelected;

    public Player getPlayer() {
        return player;
    }

    public Integer getVoteNumber() {
        return voteNumber;
    }

    public Integer getRanking() {
        return ranking;
    }

    public int getApplyCoverWidth() {
        return applyCoverWidth;
    }

    public int getApplyCoverHeight() {
        return applyCoverHeight;
    }

    public int getIsSelected() {
        return isSelected;
    }

    public void setIsSelected(int isSelected) {
        this.isSelected = isSelected;
    }

    /** A player and their works: worksType 1 is a video, 2 a set of pictures, 0 none. */
    public static class Player {
        private Integer id;
        private String playerName;
        private String applyUrl;
        private int worksType;
        private String worksTitle;
        private String worksDescription;
        private String videoUrl;
        private String videoCover;
        private List<String> worksPics;

        public Integer getId() {
            return id;
        }

        public String getPlayerName() {
            return playerName;
        }

        public String getApplyUrl() {
            return applyUrl;
        }

        public int getWorksType() {
            return worksType;
        }

        public String getWorksTitle() {
            return worksTitle;
        }

        public String getWorksDescription() {
            return worksDescription;
        }

        public String getVideoUrl() {
            return videoUrl;
        }

        public String getVideoCover() {
            return videoCover;
        }

        public List<String> getWorksPics() {
            return worksPics;
        }
    }
}
