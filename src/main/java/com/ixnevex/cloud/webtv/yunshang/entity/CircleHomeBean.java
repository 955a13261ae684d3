package com.ixnevex.cloud.webtv.yunshang.entity;

import java.util.List;

/**
 * One post of the circle (the app's community), carried by the circle events; its tags are the
 * ones a new post may be filed under.
 */
public class CircleHomeBean {
    private int topicId;
    private String username;
    private String nickName;
    private String content;
    private String createTime;
    private int praiseNum;
    private List<TagList> tags;
    private List<Post> posts;

    public int getTopicId() {
        return topicId;
    }

    public String getUsername() {
        return username;
    }

    public String getNickName() {
        return nickName;
    }

    public String getContent() {
        return content;
    }

    public String getCreateTime() {
        return createTime;
    }

    public int getPraiseNum() {
        return praiseNum;
    }

    public List<TagList> getTags() {
        return tags;
    }

    public List<Post> getPosts() {
        return posts;
    }

    /**
     * One tag of the circle, as the tag list offers it to a new post.
     */
    public static class TagList {
        private int id;
        private String name;

        public int getId() {
            return id;
        }

        public String getName() {
            return name;
        }
    }

    /**
     * One comment under a post.
     */
    public static class Post {
        private int postId;
        private String nickName;
        private String content;

        public Post(int postId, String nickName, String content) {
            this.postId = postId;
            this.nickName = nickName;
            this.content = content;
        }

        public String getNickName() {
            return nickName;
        }

        public String getContent() {
            return content;
        }
    }
}
