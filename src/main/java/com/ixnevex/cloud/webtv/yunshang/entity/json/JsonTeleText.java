/*
 * Wraps one teletext scene with a status code and a readable message. The scene gives a title, a
 * vote id and its live posts as TeleTextLiveBean items.
 */
package com.ixnevex.cloud.webtv.yunshang.entity.json;

import com.ixnevex.cloud.webtv.yunshang.entity.TeleTextLiveBean;

import java.util.List;

/**
 * A teletext scene's answer: its title, its live posts and the id of its vote.
 */
public class JsonTeleText {
    private int code;
    private String message;
    private SceneBean data;

    public int getCode() {
        return code;
    }

    public String getMessage() {
        return message;
    }

    public SceneBean getData() {
        return data;
    }

    public static class SceneBean {
        private String title;
        /**
         * An int that reads 0 when the answer carries no vote id.
         */
        private int voteId;
        private List<TeleTextLiveBean> list;

        public String getTitle() {
            return title;
        }

        public int getVoteId() {
            return voteId;
        }

        public List<TeleTextLiveBean> getList() {
            return list;
        }
    }
}
