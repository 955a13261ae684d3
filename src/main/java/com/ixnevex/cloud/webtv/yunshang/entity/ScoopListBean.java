package com.ixnevex.cloud.webtv.yunshang.entity;

/**
 * One scoop (a reader's report) of the scoop lists, carried by the refreshMessage event.
 */
public class ScoopListBean {
    private BrokeNewsBean brokeNews;

    public BrokeNewsBean getBrokeNews() {
        return brokeNews;
    }

    /** The report itself; a voice report has the length of its recording. */
    public static class BrokeNewsBean {
        private String audioDuration;

        public String getAudioDuration() {
            return audioDuration;
        }
    }
}
