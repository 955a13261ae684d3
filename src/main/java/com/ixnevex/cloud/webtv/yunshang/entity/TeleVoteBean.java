/*
 * Holds a vote's window and its list of options. Each option carries its support and oppose
 * counts, their shares and the user's choice, and setters let one option change in place while the
 * list keeps its order.
 */
package com.ixnevex.cloud.webtv.yunshang.entity;

import java.util.List;

/**
 * A teletext vote: its time window and its options, each voted for (support) or against
 * (oppose), with the counts, their shares and what the asking user chose.
 */
public class TeleVoteBean {
    private SurveyActBean surveyAct;
    private List<EntityListBean> entityList;

    public SurveyActBean getSurveyAct() {
        return surveyAct;
    }

    public List<EntityListBean> getEntityList() {
        return entityList;
    }

    public static class SurveyActBean {
        /**
         * Raw strings; nothing here parses them or checks them against the current time.
         */
        private String startTime;
        private String endTime;

        public String getStartTime() {
            return startTime;
        }

        public String getEndTime() {
            return endTime;
        }
    }

    public static class EntityListBean {
        private int id;
        private String name;
        private String supportName;
        private String opposeName;
        /**
         * Counts and shares are kept apart: no setter recomputes supportPer or opposePer. A change
         * to support or oppose must be followed by setting both shares, or the shown percentages
         * disagree with the counts.
         */
        private int support;
        private int oppose;
        private double supportPer;
        private double opposePer;
        /**
         * Plain ints, not booleans; this class puts no limit on their values or on both being set
         * at once.
         */
        private int userSupport;
        private int userOppose;
        /** Not sent by the server: false while this option's vote is on its way. */
        private boolean canVote = true;

        public int getId() {
            return id;
        }

        public String getName() {
            return name;
        }

        public String getSupportName() {
            return supportName;
        }

        public String getOpposeName() {
            return opposeName;
        }

        public int getSupport() {
            return support;
        }

        public void setSupport(int support) {
            this.support = support;
        }

        public int getOppose() {
            return oppose;
        }

        public void setOppose(int oppose) {
            this.oppose = oppose;
        }

        public double getSupportPer() {
            return supportPer;
        }

        public void setSupportPer(double supportPer) {
            this.supportPer = supportPer;
        }

        public double getOpposePer() {
            return opposePer;
        }

        public void setOpposePer(double opposePer) {
            this.opposePer = opposePer;
        }

        public int getUserSupport() {
            return userSupport;
        }

        public void setUserSupport(int userSupport) {
            this.userSupport = userSupport;
        }

        public int getUserOppose() {
            return userOppose;
        }

        public void setUserOppose(int userOppose) {
            this.userOppose = userOppose;
        }

        public boolean isCanVote() {
            return canVote;
        }

        /**
         * Only this setter and the initializer touch canVote, and nothing here resets it. A caller
         * that clears it must set it true again once the vote's answer arrives.
         */
        public void setCanVote(boolean canVote) {
            this.canVote = canVote;
        }
    }
}
