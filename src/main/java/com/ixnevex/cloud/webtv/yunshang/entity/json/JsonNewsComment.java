/*
 * Holds an article's comments with a status code, reusing the comment type nested in
 * NormalNewsBean.
 */
package com.ixnevex.cloud.webtv.yunshang.entity.json;

import com.ixnevex.cloud.webtv.yunshang.entity.NormalNewsBean;

import java.util.List;

/**
 * The comments of an article.
 */
public class JsonNewsComment {
    private int code;
    private String message;
    /**
     * Shares NormalNewsBean.ArticleComment, so changes there reach this list.
     */
    private List<NormalNewsBean.ArticleComment> data;

    public int getCode() {
        return code;
    }

    public List<NormalNewsBean.ArticleComment> getData() {
        return data;
    }
}
