package com.ixnevex.cloud.webtv.yunshang.entity;

/**
 * A campaign with its vote rules and its states (ActivityConstant's STATUS_* and VOTE_*; an
 * applyStatus of 0 means sign-up has not started, 1 that it is open).
 */
public class ActivityListTempBean {
    private ActivityBean activity;
    private Vote vote;
    private int actStatus;
    private int voteStatus;
    private int applyStatus;

    public ActivityBean getActivity() {
        return activity;
    }

    public Vote getVote() {
        return vote;
    }

    public int getActStatus() {
        return actStatus;
    }

    public int getVoteStatus() {
        return voteStatus;
    }

    public int getApplyStatus() {
        return applyStatus;
    }

    /**
     * A campaign's vote: each user has voteNum votes a day, gives each chosen player at least
     * perMinVote and chooses at least perReceiver players; extraRule 1 is that way of voting.
     */
    public static class Vote {
        private String startTime;
        private String endTime;
        private int extraRule;
        private int voteNum;
        private int perMinVote;
        private int perReceiver;

        public String getStartTime() {
            return startTime;
        }

        public String getEndTime() {
            return endTime;
        }

        public int getExtraRule() {
            return extraRule;
        }

        public int getVoteNum() {
            return voteNum;
        }

        public int getPerMinVote() {
            return perMinVote;
        }

        public int getPerReceiver() {
            return perReceiver;
        }
    }
}
