// Stand-in for the app's servers: the addresses of the union part (departments, towns, specials,
// their child sections, their news and meeting rooms).
package standin.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.Arrays;
import java.util.List;

/** Union part; its data is the "union" section of data-union.json. */
final class UnionHandlers {

    private UnionHandlers() {
    }

    static void register() {
        StandInServer.addData("data-union.json");
        for (String host : new String[]{"conf.example", "config.example", "conf.town-portal.example"}) {
            StandInServer.register(host + "/App_Config/news/subSection", UnionHandlers::subSections);
        }
        StandInServer.register("config.example/App_Config/app/sectionsTop", req -> news(req.param("sections"), "top"));
        StandInServer.register("config.example/App_Config/app/town", req -> news(req.param("catalogID"), "recommend"));
        StandInServer.register("live.example/metting/street", UnionHandlers::meetingRoom);
    }

    private static JsonObject union() {
        return StandInServer.data().getAsJsonObject("union");
    }

    private static List<String> ids(String value) {
        return Arrays.asList(value.trim().split("\\s*,\\s*"));
    }

    /** The child sections of the given sections ("setions", comma-separated) of the given type. */
    static Object subSections(Request req) {
        String sections = req.param("setions");
        if (sections == null || sections.trim().isEmpty()) {
            return StandInServer.answer(400, "缺少参数setions", null);
        }
        String type = req.param("type") == null ? "0" : req.param("type");
        JsonArray found = new JsonArray();
        for (JsonElement e : union().getAsJsonArray("sections")) {
            JsonObject section = e.getAsJsonObject();
            if (ids(sections).contains(section.get("parent").getAsString()) && type.equals(section.get("type").getAsString())) {
                found.add(section);
            }
        }
        return found.size() == 0 ? StandInServer.answer(202, "暂无数据", found) : StandInServer.answer(200, "请求成功", found);
    }

    /** The news of the given sections that carry the flag (top: the carousel, recommend: the recommended). */
    static Object news(String sections, String flag) {
        if (sections == null || sections.trim().isEmpty()) {
            return StandInServer.answer(400, "缺少参数", null);
        }
        JsonArray found = new JsonArray();
        for (JsonElement e : union().getAsJsonArray("news")) {
            JsonObject news = e.getAsJsonObject();
            if (ids(sections).contains(news.get("section").getAsString()) && news.has(flag) && news.get(flag).getAsBoolean()) {
                found.add(news);
            }
        }
        return StandInServer.answer(200, "请求成功", found);
    }

    /** The meeting room of a catalog: 200 with it, 202 when the catalog has none, 400 without an id. */
    static Object meetingRoom(Request req) {
        String catalogId = req.param("catalogId");
        if (catalogId == null || catalogId.trim().isEmpty()) {
            return StandInServer.answer(400, "缺少参数catalogId", null);
        }
        for (JsonElement e : union().getAsJsonArray("meetingRooms")) {
            if (catalogId.trim().equals(e.getAsJsonObject().get("catalogId").getAsString())) {
                return StandInServer.answer(200, "请求成功", e);
            }
        }
        return StandInServer.answer(202, "暂无会议室", null);
    }
}
