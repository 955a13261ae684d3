// Stand-in for the app's servers: the addresses of the live part (the live rooms, the teletext
// scenes with their posts, and the teletext votes with their counts).
package standin.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonPrimitive;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Map;

/** Live part; its data is data-live.json. */
final class LiveHandlers {
    /** Items of one page of the room and scene lists. */
    static final int PAGE_SIZE = 10;

    private LiveHandlers() {
    }

    static void register() {
        StandInServer.addData("data-live.json");
        StandInServer.register("conf.example/App_Config/live/liveList", LiveHandlers::rooms);
        StandInServer.register("live.example/scene/liveList", LiveHandlers::scenes);
        StandInServer.register("live.example/scene/detail", LiveHandlers::scene);
        StandInServer.register("actapi.tele-vote.example/sAct/detail", LiveHandlers::voteDetail);
        StandInServer.register("api.vote.example/sAct/vote/addEncrypt", LiveHandlers::vote);
    }

    private static JsonObject live() {
        return StandInServer.data().getAsJsonObject("live");
    }

    private static boolean isEmpty(String value) {
        return value == null || value.trim().isEmpty();
    }

    private static JsonArray ofSite(String section, String siteId) {
        JsonObject sites = live().getAsJsonObject(section);
        return sites.has(siteId) ? sites.getAsJsonArray(siteId) : new JsonArray();
    }

    /**
     * The page of a site's rooms after the room the cursor names (its roomId and livetype; "0"/"0"
     * for the first page): 200 with the rooms, an empty list past the last, 400 without a siteId.
     */
    static Object rooms(Request req) {
        String siteId = req.param("siteId");
        if (isEmpty(siteId)) {
            return StandInServer.answer(400, "缺少参数siteId", null);
        }
        JsonArray all = ofSite("rooms", siteId);
        int start = all.size();
        if ("0".equals(req.param("liveId"))) {
            start = 0;
        }
        for (int i = 0; i < all.size(); i++) {
            JsonObject room = all.get(i).getAsJsonObject();
            if (room.get("roomId").getAsString().equals(req.param("liveId"))
                    && room.get("livetype").getAsString().equals(req.param("liveType"))) {
                start = i + 1;
            }
        }
        JsonArray page = new JsonArray();
        for (int i = start; i < all.size() && page.size() < PAGE_SIZE; i++) {
            page.add(all.get(i));
        }
        return StandInServer.answer(200, "请求成功", page);
    }

    /**
     * The page of a site's scenes (newest id first) older than the sceneId ("0" for the first
     * page): 200 with them, 202 when there are none, 400 without a siteId.
     */
    static Object scenes(Request req) {
        String siteId = req.param("siteId");
        if (isEmpty(siteId)) {
            return StandInServer.answer(400, "缺少参数siteId", null);
        }
        int before = "0".equals(req.param("sceneId")) ? Integer.MAX_VALUE : Integer.parseInt(req.param("sceneId"));
        JsonArray page = new JsonArray();
        for (JsonElement scene : ofSite("scenes", siteId)) {
            if (scene.getAsJsonObject().get("id").getAsInt() < before && page.size() < PAGE_SIZE) {
                page.add(scene);
            }
        }
        return page.size() == 0 ? StandInServer.answer(202, "暂无数据", page)
                : StandInServer.answer(200, "请求成功", page);
    }

    /**
     * A scene's title, its posts and the id of the vote linked to it (0 for none): 200, 202 for a
     * scene no site holds.
     */
    static Object scene(Request req) {
        for (Map.Entry<String, JsonElement> site : live().getAsJsonObject("scenes").entrySet()) {
            for (JsonElement e : site.getValue().getAsJsonArray()) {
                JsonObject scene = e.getAsJsonObject();
                if (scene.get("id").getAsString().equals(req.param("id"))) {
                    JsonObject data = new JsonObject();
                    data.add("title", scene.get("title"));
                    data.add("list", scene.has("posts") ? scene.get("posts") : new JsonArray());
                    data.addProperty("voteId", 0);
                    for (JsonElement vote : live().getAsJsonArray("votes")) {
                        if (vote.getAsJsonObject().getAsJsonArray("linkIds").contains(new JsonPrimitive(req.param("id")))) {
                            data.add("voteId", vote.getAsJsonObject().get("sActId"));
                        }
                    }
                    return StandInServer.answer(200, "请求成功", data);
                }
            }
        }
        return StandInServer.answer(202, "暂无数据", new JsonObject());
    }

    private static JsonObject findVote(String sActId, String linkId) {
        for (JsonElement vote : live().getAsJsonArray("votes")) {
            JsonObject v = vote.getAsJsonObject();
            if (v.get("sActId").getAsString().equals(sActId) && v.getAsJsonArray("linkIds").contains(new JsonPrimitive(linkId))) {
                return v;
            }
        }
        return null;
    }

    /**
     * A vote's time window and options with their counts and shares, and the voter's choice on
     * each (voter "0" for nobody): 200, 202 with no options for an unknown vote, 400 without ids.
     */
    static Object voteDetail(Request req) {
        if (isEmpty(req.param("sActId")) || isEmpty(req.param("linkId"))) {
            return StandInServer.answer(400, "缺少参数", null);
        }
        JsonObject vote = findVote(req.param("sActId"), req.param("linkId"));
        if (vote == null) {
            return StandInServer.answer(202, "暂无数据", new JsonObject());
        }
        JsonObject act = new JsonObject();
        act.add("startTime", vote.get("startTime"));
        act.add("endTime", vote.get("endTime"));
        JsonArray entities = new JsonArray();
        for (JsonElement e : vote.getAsJsonArray("entityList")) {
            JsonObject entity = e.getAsJsonObject().deepCopy();
            JsonObject voted = (JsonObject) entity.remove("voted");
            int support = entity.get("support").getAsInt();
            int oppose = entity.get("oppose").getAsInt();
            int total = support + oppose;
            entity.addProperty("supportPer", total == 0 ? 0 : (double) support / total);
            entity.addProperty("opposePer", total == 0 ? 0 : (double) oppose / total);
            JsonElement choice = voted.get(String.valueOf(req.param("voter")));
            entity.addProperty("userSupport", choice != null && choice.getAsInt() == 1 ? 1 : 0);
            entity.addProperty("userOppose", choice != null && choice.getAsInt() == 0 ? 1 : 0);
            entities.add(entity);
        }
        JsonObject data = new JsonObject();
        data.add("surveyAct", act);
        data.add("entityList", entities);
        return StandInServer.answer(200, "请求成功", data);
    }

    /**
     * Casts a voter's vote (isSupport 1 for, 0 against) on one option: 200, 201 for an unknown
     * option, 203 without a voter, 204 outside the vote's time, 205 when the voter already voted
     * on it.
     */
    static Object vote(Request req) {
        JsonObject vote = findVote(String.valueOf(req.param("sActId")), String.valueOf(req.param("linkId")));
        JsonObject entity = null;
        for (JsonElement e : vote == null ? new JsonArray() : vote.getAsJsonArray("entityList")) {
            if (e.getAsJsonObject().get("id").getAsString().equals(req.param("sActEntId"))) {
                entity = e.getAsJsonObject();
            }
        }
        String voter = req.param("voter");
        if (entity == null) {
            return StandInServer.answer(201, "投票项不存在", null);
        }
        if (isEmpty(voter) || "null".equals(voter)) {
            return StandInServer.answer(203, "请先登录", null);
        }
        String now = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date());
        if (now.compareTo(vote.get("startTime").getAsString()) < 0 || now.compareTo(vote.get("endTime").getAsString()) > 0) {
            return StandInServer.answer(204, "不在投票时间内", null);
        }
        JsonObject voted = entity.getAsJsonObject("voted");
        if (voted.has(voter)) {
            return StandInServer.answer(205, "您已投过票了", null);
        }
        boolean support = "1".equals(req.param("isSupport"));
        voted.addProperty(voter, support ? 1 : 0);
        String count = support ? "support" : "oppose";
        entity.addProperty(count, entity.get(count).getAsInt() + 1);
        return StandInServer.answer(200, "投票成功", null);
    }
}
