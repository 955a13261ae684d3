// Stand-in for the app's servers: the addresses of the news part (normal, picture, title and JL
// news: details, counts, comments, praise, collect, reading coins, adverts and lists).
package standin.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonPrimitive;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/** News part; its data is the "news" section of data-news.json. */
final class NewsHandlers {
    private static final String NEWS = "conf.app.example/App_Config/news/";

    private NewsHandlers() {
    }

    static void register() {
        StandInServer.addData("data-news.json");
        StandInServer.register(NEWS + "commonNews", NewsHandlers::normalDetail);
        StandInServer.register(NEWS + "NewsCount", NewsHandlers::count);
        StandInServer.register("conf.example/App_Config/news/NewsCount", NewsHandlers::count);
        StandInServer.register(NEWS + "commentList", NewsHandlers::comments);
        StandInServer.register(NEWS + "addComment", NewsHandlers::addComment);
        StandInServer.register(NEWS + "praise", req -> praise(req, true));
        StandInServer.register(NEWS + "cancelPraise", req -> praise(req, false));
        StandInServer.register(NEWS + "readCoin", NewsHandlers::readCoin);
        StandInServer.register(NEWS + "imageNews", NewsHandlers::pictureDetail);
        StandInServer.register("conf.app.example/App_Config/adv/list", NewsHandlers::adverts);
        StandInServer.register("conf.newsapp.example/App_Config/otherNews/provinceList", req -> jlList(req, "province"));
        StandInServer.register("conf.newsapp.example/App_Config/otherNews/countyList", req -> jlList(req, "county"));
        StandInServer.register("conf.example/App_Config/otherNews/detail", NewsHandlers::jlDetail);
        StandInServer.register("conf.newsapp.example/App_Config/otherNews/subscribe", NewsHandlers::subscribe);
    }

    private static JsonObject news() {
        return StandInServer.data().getAsJsonObject("news");
    }

    /** The item of the list with the id (under the key), or null. */
    static JsonObject find(String list, String key, String id) {
        for (JsonElement item : news().getAsJsonArray(list)) {
            if (item.getAsJsonObject().get(key).getAsString().equals(id)) {
                return item.getAsJsonObject();
            }
        }
        return null;
    }

    private static boolean empty(String text) {
        return text == null || text.trim().isEmpty();
    }

    private static boolean has(JsonObject item, String list, String user) {
        return !empty(user) && item.getAsJsonArray(list).contains(new JsonPrimitive(user));
    }

    /** A normal article as the reader sees it: with whether this reader praised and collected it. */
    static Object normalDetail(Request req) {
        JsonObject item = find("normal", "id", req.param("newsId"));
        if (item == null) {
            return StandInServer.answer(202, "该新闻不存在", null);
        }
        JsonObject detail = item.deepCopy();
        detail.remove("praisedBy");
        detail.remove("collectedBy");
        detail.addProperty("praised", has(item, "praisedBy", req.param("userName")));
        detail.addProperty("collected", has(item, "collectedBy", req.param("userName")));
        return StandInServer.answer(200, "请求成功", detail);
    }

    /** Adds one view to the normal, picture or link news item. */
    static Object count(Request req) {
        String id = req.param("newsId");
        for (String list : new String[]{"normal", "pictures", "links"}) {
            JsonObject item = find(list, "id", id);
            if (item != null) {
                item.addProperty("hitCount", item.get("hitCount").getAsInt() + 1);
                return StandInServer.answer(200, "请求成功", String.valueOf(item.get("hitCount").getAsInt()));
            }
        }
        return StandInServer.answer(202, "该新闻不存在", null);
    }

    static Object comments(Request req) {
        JsonObject all = news().getAsJsonObject("comments");
        String id = req.param("newsId");
        if (!all.has(id) || all.getAsJsonArray(id).size() == 0) {
            return StandInServer.answer(202, "暂无评论", new JsonArray());
        }
        return StandInServer.answer(200, "请求成功", all.getAsJsonArray(id));
    }

    /** A logged-in reader's comment on an existing article, shown at the top of its comments. */
    static Object addComment(Request req) {
        String id = req.param("newsId");
        if (empty(req.param("userName"))) {
            return StandInServer.answer(401, "尚未登录或登录已失效！", null);
        }
        if (empty(req.param("content"))) {
            return StandInServer.answer(400, "评论内容不能为空！", null);
        }
        if (find("normal", "id", id) == null) {
            return StandInServer.answer(202, "该新闻不存在", null);
        }
        JsonObject comment = new JsonObject();
        comment.addProperty("nickName", req.param("nickName"));
        comment.addProperty("content", req.param("content"));
        comment.addProperty("time", new SimpleDateFormat("yyyy-MM-dd HH:mm", Locale.CHINA).format(new Date()));
        JsonObject all = news().getAsJsonObject("comments");
        JsonArray list = new JsonArray();
        list.add(comment);
        if (all.has(id)) {
            list.addAll(all.getAsJsonArray(id));
        }
        all.add(id, list);
        return StandInServer.answer(200, "评论成功", null);
    }

    /** Praise (or take back the praise of) an article, once per reader. */
    static Object praise(Request req, boolean add) {
        String user = req.param("userName");
        JsonObject item = find("normal", "id", req.param("newsId"));
        if (empty(user)) {
            return StandInServer.answer(401, "尚未登录或登录已失效！", null);
        }
        if (item == null) {
            return StandInServer.answer(202, "该新闻不存在", null);
        }
        if (has(item, "praisedBy", user) == add) {
            return StandInServer.answer(201, add ? "您已经点过赞了" : "您还没有点赞", null);
        }
        if (add) {
            item.getAsJsonArray("praisedBy").add(user);
        } else {
            item.getAsJsonArray("praisedBy").remove(new JsonPrimitive(user));
        }
        item.addProperty("praiseCount", item.get("praiseCount").getAsInt() + (add ? 1 : -1));
        return StandInServer.answer(200, "操作成功", null);
    }

    /** The coins a logged-in reader earns for reading an article a while. */
    static Object readCoin(Request req) {
        if (empty(req.param("userName"))) {
            return StandInServer.answer(401, "尚未登录", null);
        }
        JsonObject coin = new JsonObject();
        coin.add("coin", news().get("coin"));
        UserHandlers.addCoin(req.param("userName"), 2, news().get("coin").getAsInt());
        return StandInServer.answer(200, "请求成功", coin);
    }

    static Object pictureDetail(Request req) {
        JsonObject item = find("pictures", "id", req.param("newsId"));
        if (item == null) {
            return StandInServer.answer(202, "该图集不存在", null);
        }
        JsonObject detail = item.deepCopy();
        detail.remove("collectedBy");
        detail.addProperty("collected", has(item, "collectedBy", req.param("userName")));
        return StandInServer.answer(200, "请求成功", detail);
    }

    static Object adverts(Request req) {
        JsonObject all = news().getAsJsonObject("adv");
        String type = req.param("type");
        if (type == null || !all.has(type)) {
            return StandInServer.answer(202, "暂无广告", new JsonArray());
        }
        return StandInServer.answer(200, "请求成功", all.getAsJsonArray(type));
    }

    /**
     * The app's method address ("HttpCodeUrl"): collectArticle and deleteCollectArticle of a normal
     * or picture news item, answering a status text.
     */
    static Object method(Request req) {
        String method = req.param("method");
        boolean add = "collectArticle".equals(method);
        if (!add && !"deleteCollectArticle".equals(method)) {
            return "{\"status\":\"UNKNOWN_METHOD\"}";
        }
        String user = req.param("userName");
        if (empty(user)) {
            return "{\"status\":\"NOT_LOGIN\"}";
        }
        JsonObject item = find("normal", "id", req.param("articleID"));
        if (item == null) {
            item = find("pictures", "id", req.param("articleID"));
        }
        if (item == null || has(item, "collectedBy", user) == add) {
            return "{\"status\":\"FAIL\"}";
        }
        if (add) {
            item.getAsJsonArray("collectedBy").add(user);
        } else {
            item.getAsJsonArray("collectedBy").remove(new JsonPrimitive(user));
        }
        return "{\"status\":\"SUCCESS\"}";
    }

    /** One page (from 1) of the province or county news. */
    static Object jlList(Request req, String scope) {
        int page;
        try {
            page = Integer.parseInt(req.param("page"));
        } catch (NumberFormatException e) {
            return StandInServer.answer(400, "page有误", null);
        }
        int size = news().get("jlPageSize").getAsInt();
        JsonArray result = new JsonArray();
        int index = 0;
        for (JsonElement item : news().getAsJsonArray("jl")) {
            if (scope.equals(item.getAsJsonObject().get("scope").getAsString())) {
                if (index >= (page - 1) * size && index < page * size) {
                    result.add(item);
                }
                index++;
            }
        }
        if (result.size() == 0) {
            return StandInServer.answer(202, "暂无数据", new JsonArray());
        }
        return StandInServer.answer(200, "请求成功", result);
    }

    static Object jlDetail(Request req) {
        JsonObject item = find("jl", "ID", req.param("newsId"));
        if (item == null) {
            return StandInServer.answer(202, "该新闻不存在", null);
        }
        JsonObject detail = new JsonObject();
        detail.add("id", item.get("ID"));
        for (String field : new String[]{"title", "publishTime", "hitCount", "source", "summary", "content", "logo", "videoUrl"}) {
            detail.add(field, item.get(field));
        }
        return StandInServer.answer(200, "请求成功", detail);
    }

    static Object subscribe(Request req) {
        JsonObject all = news().getAsJsonObject("multi");
        String city = req.param("cityId");
        if (city == null || !all.has(city) || all.getAsJsonArray(city).size() == 0) {
            return StandInServer.answer(202, "暂无数据", new JsonArray());
        }
        return StandInServer.answer(200, "请求成功", all.getAsJsonArray(city));
    }
}
