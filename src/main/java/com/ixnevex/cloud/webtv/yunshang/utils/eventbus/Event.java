/*
 * Event payload types passed through IBus: each nested class implements IBus.IEvent and keeps only
 * the values its constructor receives, exposed through getters. Every class answers getTag() with
 * a fixed int. Most return 0, RadioEvent and CollectMessage share 2, LoginMessage returns 1,
 * refreshVote 4, TeleTextEventMessage 10 and refreshMessage 11. Apart from praiseRefreshEvent,
 * whose fields are public, payload fields are private and written only in constructors, so an
 * event's content is fixed once it is built.
 */
package com.ixnevex.cloud.webtv.yunshang.utils.eventbus;

import com.avos.avoscloud.im.v2.AVIMTypedMessage;
import com.ixnevex.cloud.webtv.yunshang.entity.CircleHomeBean;
import com.ixnevex.cloud.webtv.yunshang.entity.ScoopListBean;

public class Event {

    /**
     * 点赞
     */
    public static class DoVote implements IBus.IEvent {
        /**
         * Returns tag 0, which most events in this group share, so a receiver cannot tell these
         * events apart by tag alone and has to use the class type.
         */
        @Override
        public int getTag() {
            return 0;
        }
    }


    /**
     * 播放页数据刷新
     */
    public static class PlayerListRefresh implements IBus.IEvent {
        @Override
        public int getTag() {
            return 0;
        }
    }

    /**
     * 消息刷新消息
     */
    public static class MessageRefresh implements IBus.IEvent {
        /**
         * Free-form type string from the poster; it is stored as given, null included, and is only
         * read back through getType.
         */
        private String type;

        public MessageRefresh(String type) {
            this.type = type;

        }

        public String getType() {
            return type;
        }

        @Override
        public int getTag() {
            return 0;
        }
    }

    /**
     * 关闭 activity
     */
    public static class finishActivity implements IBus.IEvent {
        @Override
        public int getTag() {
            return 0;
        }
    }


    /**
     * 圈子本地添加的刷新
     */
    public static class circleLocalAdd implements IBus.IEvent {


        /**
         * Holds the reference passed in, and getBean returns that same object, so any change a
         * receiver makes to it is seen by every other holder.
         */
        private CircleHomeBean bean;

        public circleLocalAdd(CircleHomeBean bean) {
            this.bean = bean;
        }

        public CircleHomeBean getBean() {
            return bean;
        }

        @Override
        public int getTag() {
            return 0;
        }
    }


    /**
     * 圈子刷新消息
     */
    public static class circleRefresh implements IBus.IEvent {

        private int topicId;

        public int getTopicId() {
            return topicId;
        }

        public circleRefresh(int topicId) {
            this.topicId = topicId;
        }

        @Override
        public int getTag() {
            return 0;
        }
    }

    /**
     * 返回顶部
     */
    public static class backToTopEvent implements IBus.IEvent {

        private int type;

        public int getType() {
            return type;
        }

        public backToTopEvent(int type) {
            this.type = type;
        }

        @Override
        public int getTag() {
            return 0;
        }
    }

    /**
     * 关注人数刷新
     */
    public static class followNumRefresh implements IBus.IEvent {
        @Override
        public int getTag() {
            return 0;
        }
    }


    /**
     * 点赞数刷新
     */
    public static class praiseRefreshEvent implements IBus.IEvent {
        /**
         * Unlike the other payloads these fields are public and not final, so any holder of the
         * event can change them after construction and later readers will see the change.
         */
        public int topicId;
        public int type;

        public praiseRefreshEvent(int topicId, int type) {
            this.topicId = topicId;
            this.type = type;
        }

        public int getType() {
            return type;
        }

        public int getTopicId() {
            return topicId;
        }


        @Override
        public int getTag() {
            return 0;
        }
    }


    public static class ActivityEvent implements IBus.IEvent {
        private String text;

        public String getText() {
            return text;
        }

        public ActivityEvent(String text) {
            this.text = text;
        }

        @Override
        public int getTag() {
            return 0;
        }
    }


    public static class CommentEvent implements IBus.IEvent {
        private CircleHomeBean bean;
        /**
         * postion and uPos are two independent ints stored without range checks; nothing here ties
         * them to positions inside bean.
         */
        private int postion;
        private int uPos;

        public CommentEvent(CircleHomeBean bean, int postion, int uPos) {
            this.bean = bean;
            this.postion = postion;
            this.uPos = uPos;
        }

        public CircleHomeBean getBean() {
            return bean;
        }

        public int getPostion() {
            return postion;
        }

        public int getuPos() {
            return uPos;
        }

        @Override
        public int getTag() {
            return 0;
        }
    }


    public static class RadioEvent implements IBus.IEvent {
        private int weekNum;
        private int menuNum;

        public RadioEvent(int weekNum, int menuNum) {
            this.weekNum = weekNum;
            this.menuNum = menuNum;
        }

        public int getWeekNum() {
            return weekNum;
        }

        public int getMenuNum() {
            return menuNum;
        }

        @Override
        public int getTag() {
            // Tag 2 is also returned by CollectMessage, so these two event types share a tag
            // value.
            return 2;
        }
    }

    public static class refreshVote implements IBus.IEvent {

        @Override
        public int getTag() {
            // Tag 4 is used by no other class in this group.
            return 4;
        }
    }

    /**
     * 通知当前界面更新消息
     */
    public static class refreshMessage implements IBus.IEvent {

        private ScoopListBean bean;

        public refreshMessage(ScoopListBean bean) {
            this.bean = bean;
        }

        public ScoopListBean getBean() {
            return bean;
        }

        @Override
        public int getTag() {
            // Tag 11 is unique within this group; the event carries the ScoopListBean reference
            // given to the constructor.
            return 11;
        }
    }


    /**
     * 是否是登录
     */
    public static class LoginMessage implements IBus.IEvent {
        private boolean isLogin;

        public LoginMessage(boolean isLogin) {
            this.isLogin = isLogin;
        }

        public boolean isLogin() {
            return isLogin;
        }

        @Override
        public int getTag() {
            // The only event here with tag 1; the boolean is fixed once constructed.
            return 1;
        }
    }

    /**
     * 是否收藏
     */
    public static class CollectMessage implements IBus.IEvent {
        private boolean isCollect;

        public CollectMessage(boolean isCollect) {
            this.isCollect = isCollect;
        }

        public boolean isCollect() {
            return isCollect;
        }

        @Override
        public int getTag() {
            return 2;
        }
    }

    public static class TeleTextEventMessage implements IBus.IEvent {
        /**
         * Holds the given AVIMTypedMessage reference from the AVOS Cloud IM SDK; tag 10 is unique
         * within this group.
         */
        private AVIMTypedMessage msg;

        public TeleTextEventMessage(AVIMTypedMessage msg) {
            this.msg = msg;
        }

        public AVIMTypedMessage getMsg() {
            return msg;
        }

        @Override
        public int getTag() {
            return 10;
        }
    }


}
