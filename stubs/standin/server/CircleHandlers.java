// Stand-in for the app's servers: the addresses of the circle part (posts, comments, friends,
// shielded users, the message lists and the gold coins a new post earns).
package standin.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonPrimitive;

import java.text.SimpleDateFormat;
import java.util.Date;

/**
 * Circle part; its data is the "circle" section of data-circle.json. Users not logged in send the
 * user name "null" and get 401; muted users get 155 on posts and comments.
 */
final class CircleHandlers {
    private static final int PAGE_SIZE = 5;

    private CircleHandlers() {
    }

    static void register() {
        StandInServer.addData("data-circle.json");
        StandInServer.register("societyapi.example/api#tagList", CircleHandlers::tagList);
        StandInServer.register("societyapi.example/api#siteInfo", req -> StandInServer.answer(200, "成功", circle().get("site")));
        StandInServer.register("societyapi.example/api#getUpToken", CircleHandlers::upToken);
        StandInServer.register("societyapi.example/api#createTopic", CircleHandlers::createTopic);
        StandInServer.register("api.example/api#homePage", req -> topics(req, false));
        StandInServer.register("api.example/api#friendTends", req -> topics(req, true));
        StandInServer.register("api.example/api#createPost", CircleHandlers::createPost);
        StandInServer.register("api.example/api#newFriends", CircleHandlers::newFriends);
        StandInServer.register("api.example/api#follow", req -> relation(req, "follows", true));
        StandInServer.register("api.example/api#unfollow", req -> relation(req, "follows", false));
        StandInServer.register("social.site.example/api#defriendList", CircleHandlers::shieldList);
        StandInServer.register("social.site.example/api#block", req -> relation(req, "blocked", true));
        StandInServer.register("social.site.example/api#unblock", req -> relation(req, "blocked", false));
        StandInServer.register("conf.app.example/App_Config/message/list", CircleHandlers::messages);
        StandInServer.register("mps.example/api", CircleHandlers::gainCoin);
    }

    private static JsonObject circle() {
        return StandInServer.data().getAsJsonObject("circle");
    }

    /** The logged-in user's record, or null when the request names none that exists. */
    private static JsonObject user(Request req) {
        String name = req.param("username");
        for (JsonElement user : circle().getAsJsonArray("users")) {
            if (user.getAsJsonObject().get("username").getAsString().equals(name)) {
                return user.getAsJsonObject();
            }
        }
        return null;
    }

    /** A user's list in a relation table (follows, blocked), made when missing. */
    private static JsonArray list(String table, String username) {
        JsonObject lists = circle().getAsJsonObject(table);
        if (!lists.has(username)) {
            lists.add(username, new JsonArray());
        }
        return lists.getAsJsonArray(username);
    }

    private static boolean muted(JsonObject user) {
        return user.has("muted") && user.get("muted").getAsBoolean();
    }

    private static Object notLoggedIn() {
        return StandInServer.answer(401, "尚未登录", null);
    }

    static Object tagList(Request req) {
        JsonArray tags = circle().getAsJsonArray("tags");
        return tags.size() == 0 ? StandInServer.answer(202, "暂无数据", tags) : StandInServer.answer(200, "成功", tags);
    }

    static Object upToken(Request req) {
        JsonObject token = new JsonObject();
        token.addProperty("token", "upload-" + req.param("timestamp"));
        return StandInServer.answer(200, "成功", token);
    }

    /** A new post, listed at once unless the site's mode (1) holds new posts for review. */
    static Object createTopic(Request req) {
        JsonObject user = user(req);
        if (user == null) {
            return notLoggedIn();
        }
        if (muted(user)) {
            return StandInServer.answer(155, "已被禁言", null);
        }
        String content = req.param("content");
        if ((content == null || content.trim().isEmpty()) && (req.param("urls") == null || req.param("urls").isEmpty())) {
            return StandInServer.answer(400, "内容不能为空", null);
        }
        JsonArray topics = circle().getAsJsonArray("topics");
        int topicId = 1;
        for (JsonElement topic : topics) {
            topicId = Math.max(topicId, topic.getAsJsonObject().get("topicId").getAsInt() + 1);
        }
        JsonArray tags = new JsonArray();
        for (String id : String.valueOf(req.param("tags")).split(",")) {
            for (JsonElement tag : circle().getAsJsonArray("tags")) {
                if (tag.getAsJsonObject().get("id").getAsString().equals(id.trim())) {
                    tags.add(tag);
                }
            }
        }
        JsonObject topic = new JsonObject();
        topic.addProperty("topicId", topicId);
        topic.addProperty("username", user.get("username").getAsString());
        topic.addProperty("nickName", user.get("nickName").getAsString());
        topic.addProperty("content", content);
        topic.addProperty("position", req.param("position"));
        topic.addProperty("createTime", new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date()));
        topic.addProperty("praiseNum", 0);
        topic.addProperty("pending", circle().getAsJsonObject("site").get("mode").getAsInt() == 1);
        topic.add("tags", tags);
        topic.add("posts", new JsonArray());
        topics.add(topic);
        JsonObject data = new JsonObject();
        data.addProperty("topicId", topicId);
        return StandInServer.answer(200, "成功", data);
    }

    /**
     * A page of posts, newest first, after lastTopicId ("0" for the first page): all posts but
     * those of users the reader shielded, or (friends) only those of users the reader follows.
     */
    static Object topics(Request req, boolean friends) {
        JsonObject user = user(req);
        if (friends && user == null) {
            return notLoggedIn();
        }
        JsonArray follows = user == null ? new JsonArray() : list("follows", user.get("username").getAsString());
        JsonArray blocked = user == null ? new JsonArray() : list("blocked", user.get("username").getAsString());
        int lastId = Integer.parseInt(req.param("lastTopicId"));
        JsonArray page = new JsonArray();
        JsonArray topics = circle().getAsJsonArray("topics");
        for (int i = topics.size() - 1; i >= 0 && page.size() < PAGE_SIZE; i--) {
            JsonObject topic = topics.get(i).getAsJsonObject();
            JsonElement author = topic.get("username");
            boolean shown = friends ? follows.contains(author) : !blocked.contains(author);
            if (shown && !(topic.has("pending") && topic.get("pending").getAsBoolean())
                    && (lastId == 0 || topic.get("topicId").getAsInt() < lastId)) {
                page.add(topic);
            }
        }
        return StandInServer.answer(200, "成功", page);
    }

    /** A comment on a post, or (reply) on another user's comment; kept under the post. */
    static Object createPost(Request req) {
        JsonObject user = user(req);
        if (user == null) {
            return notLoggedIn();
        }
        if (muted(user)) {
            return StandInServer.answer(155, "已被禁言", null);
        }
        int postId = circle().get("nextPostId").getAsInt();
        for (JsonElement element : circle().getAsJsonArray("topics")) {
            JsonObject topic = element.getAsJsonObject();
            if (topic.get("topicId").getAsString().equals(req.param("topicId"))) {
                JsonObject post = new JsonObject();
                post.addProperty("postId", postId);
                post.addProperty("nickName", user.get("nickName").getAsString());
                post.addProperty("content", req.param("content"));
                post.addProperty("reply", req.param("reply"));
                topic.getAsJsonArray("posts").add(post);
                circle().addProperty("nextPostId", postId + 1);
                JsonObject data = new JsonObject();
                data.addProperty("postId", postId);
                return StandInServer.answer(200, "成功", data);
            }
        }
        return StandInServer.answer(404, "动态不存在", null);
    }

    /** The users the reader neither is nor follows yet. */
    static Object newFriends(Request req) {
        JsonObject user = user(req);
        if (user == null) {
            return notLoggedIn();
        }
        JsonArray follows = list("follows", user.get("username").getAsString());
        JsonArray friends = new JsonArray();
        for (JsonElement element : circle().getAsJsonArray("users")) {
            JsonObject other = element.getAsJsonObject();
            if (!other.equals(user) && !follows.contains(other.get("username"))) {
                JsonObject friend = new JsonObject();
                friend.add("username", other.get("username"));
                friend.add("nickName", other.get("nickName"));
                friend.addProperty("isFollow", 0);
                friends.add(friend);
            }
        }
        return friends.size() == 0 ? StandInServer.answer(202, "暂无数据", friends) : StandInServer.answer(200, "成功", friends);
    }

    /** Adds (on) or drops dstUsername in the reader's list of a relation table. */
    static Object relation(Request req, String table, boolean on) {
        JsonObject user = user(req);
        if (user == null) {
            return notLoggedIn();
        }
        JsonArray users = list(table, user.get("username").getAsString());
        JsonElement dst = new JsonPrimitive(String.valueOf(req.param("dstUsername")));
        if (on && !users.contains(dst)) {
            users.add(dst);
        } else if (!on && !users.remove(dst)) {
            return StandInServer.answer(400, "不在列表中", null);
        }
        return StandInServer.answer(200, "成功", null);
    }

    /** The users the reader shielded, with their nick names. */
    static Object shieldList(Request req) {
        JsonObject user = user(req);
        if (user == null) {
            return notLoggedIn();
        }
        JsonArray shielded = new JsonArray();
        for (JsonElement name : list("blocked", user.get("username").getAsString())) {
            for (JsonElement other : circle().getAsJsonArray("users")) {
                if (other.getAsJsonObject().get("username").equals(name)) {
                    shielded.add(other);
                }
            }
        }
        return shielded.size() == 0 ? StandInServer.answer(202, "暂无数据", shielded) : StandInServer.answer(200, "成功", shielded);
    }

    /**
     * A page of one type's messages, newest first, after msgId ("0" for the first page); a
     * message is read when it is older than the last-read time sent, or when marked read.
     */
    static Object messages(Request req) {
        String type = req.param("type");
        if (type == null || req.param("msgId") == null) {
            return StandInServer.answer(400, "缺少参数", null);
        }
        int lastId = Integer.parseInt(req.param("msgId"));
        String time = String.valueOf(req.param("time"));
        JsonArray page = new JsonArray();
        JsonArray messages = circle().getAsJsonArray("messages");
        for (int i = messages.size() - 1; i >= 0 && page.size() < PAGE_SIZE; i--) {
            JsonObject message = messages.get(i).getAsJsonObject().deepCopy();
            boolean mine = !message.has("phone") || message.get("phone").getAsString().equals(req.param("phone"));
            if (mine && type.equals(message.get("type").getAsString())
                    && (lastId == 0 || message.get("id").getAsInt() < lastId)) {
                if (!message.has("isRead")) {
                    message.addProperty("isRead", message.get("createTime").getAsString().compareTo(time) <= 0 ? 1 : 0);
                }
                page.add(message);
            }
        }
        return page.size() == 0 ? StandInServer.answer(202, "暂无数据", page) : StandInServer.answer(200, "成功", page);
    }

    /** The coins an action type earns, added to the user's coins. */
    static Object gainCoin(Request req) {
        JsonObject user = user(req);
        if (user == null) {
            return notLoggedIn();
        }
        JsonElement coin = circle().getAsJsonObject("coinRules").get(req.param("type"));
        if (!"gainCoin".equals(req.param("name")) || coin == null) {
            return StandInServer.answer(400, "未知操作", null);
        }
        UserHandlers.addCoin(user.get("username").getAsString(), Integer.parseInt(req.param("type")), coin.getAsInt());
        JsonObject data = new JsonObject();
        data.add("coin", coin);
        return StandInServer.answer(200, "成功", data);
    }
}
