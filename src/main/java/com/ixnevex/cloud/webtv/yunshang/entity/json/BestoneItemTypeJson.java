package com.ixnevex.cloud.webtv.yunshang.entity.json;

import java.io.Serializable;
import java.util.List;

/**
 * Phone directory entries (the ones a search finds).
 */
public class BestoneItemTypeJson {
    private int code;
    private String message;
    private List<ItemBean> data;

    public int getCode() {
        return code;
    }

    public List<ItemBean> getData() {
        return data;
    }

    /** One entry: its name, number and the index letter of its name ("A" to "Z", or "#"). */
    public static class ItemBean implements Serializable {
        private int id;
        private String name;
        private String phone;
        private String letter;

        public String getName() {
            return name;
        }

        public String getPhone() {
            return phone;
        }

        public String getLetter() {
            return letter;
        }
    }
}
