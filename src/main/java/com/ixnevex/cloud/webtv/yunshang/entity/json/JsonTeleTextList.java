/*
 * Wraps a page of teletext scenes as TeleTextBean items with a status code; the list stays null
 * until filled.
 */
package com.ixnevex.cloud.webtv.yunshang.entity.json;

import com.ixnevex.cloud.webtv.yunshang.entity.TeleTextBean;

import java.util.List;

/**
 * The teletext list's answer: one page of scenes.
 */
public class JsonTeleTextList {
    private int code;
    private String message;
    private List<TeleTextBean> data;

    public int getCode() {
        return code;
    }

    public List<TeleTextBean> getData() {
        return data;
    }
}
