/*
 * Carries the phone directory's answer: a status code and a list of types, each with a name and
 * its entries. With no setters, the fields keep Java defaults (0, null) until something outside
 * writes them.
 */
package com.ixnevex.cloud.webtv.yunshang.entity.json;

import java.io.Serializable;
import java.util.List;

/**
 * The phone directory's types, each with its entries.
 */
public class BestoneTypeJson {
    private int code;
    private String message;
    private List<TypeBean> data;

    public int getCode() {
        return code;
    }

    public List<TypeBean> getData() {
        return data;
    }

    public static class TypeBean implements Serializable {
        private int id;
        private String name;
        private List<BestoneItemTypeJson.ItemBean> list;

        public String getName() {
            return name;
        }

        public List<BestoneItemTypeJson.ItemBean> getList() {
            return list;
        }
    }
}
