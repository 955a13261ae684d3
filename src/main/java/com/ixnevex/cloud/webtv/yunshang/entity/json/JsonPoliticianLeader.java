package com.ixnevex.cloud.webtv.yunshang.entity.json;

import com.ixnevex.cloud.webtv.yunshang.entity.PoliticianLeaderBean;

import java.util.List;

/**
 * The leaders of one level. A code and the list.
 */
public class JsonPoliticianLeader {
    private int code;
    private String message;
    private List<PoliticianLeaderBean> data;

    public int getCode() {
        return code;
    }

    public List<PoliticianLeaderBean> getData() {
        return data;
    }
}
