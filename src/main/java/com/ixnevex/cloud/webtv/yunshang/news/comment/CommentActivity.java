package com.ixnevex.cloud.webtv.yunshang.news.comment;

import com.chenenyu.router.annotation.Route;
import com.ixnevex.cloud.webtv.yunshang.base.BaseActivity;

/**
 * The screen under route "comment"; it holds nothing but its name and route.
 */
@Route("comment")
public class CommentActivity extends BaseActivity {
}
