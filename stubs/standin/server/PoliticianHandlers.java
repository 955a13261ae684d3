// Stand-in for the app's servers: the addresses of the politician part (levels, leaders and their
// records) and the news lists of sections and catalogs that its detail screen and the luck draw
// show.
package standin.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

/** Politician part; its data is data-politician.json. */
final class PoliticianHandlers {
    /** Items of one news list page. */
    static final int PAGE_SIZE = 10;

    private PoliticianHandlers() {
    }

    static void register() {
        StandInServer.addData("data-politician.json");
        StandInServer.register("conf.app.example/App_Config/gov/list", PoliticianHandlers::levels);
        StandInServer.register("conf.app.example/App_Config/gov/leader", req -> byField(req, "govId", "leaders"));
        StandInServer.register("conf.example/App_Config/gov/resume", req -> byField(req, "leaderId", "records"));
        StandInServer.register("conf.example/App_Config/news/list", PoliticianHandlers::newsList);
    }

    /** The levels of a site: 200 with them, 202 when it has none, 400 without a siteId. */
    static Object levels(Request req) {
        String siteId = req.param("siteId");
        if (isEmpty(siteId)) {
            return StandInServer.answer(400, "缺少参数siteId", null);
        }
        JsonObject sites = politician().getAsJsonObject("levels");
        JsonArray levels = sites.has(siteId) ? sites.getAsJsonArray(siteId) : new JsonArray();
        return levels.size() == 0 ? StandInServer.answer(202, "暂无数据", new JsonArray())
                : StandInServer.answer(200, "请求成功", levels);
    }

    /** The items of a section of the data whose field equals the parameter of the same name. */
    static Object byField(Request req, String field, String section) {
        String value = req.param(field);
        if (isEmpty(value)) {
            return StandInServer.answer(400, "缺少参数" + field, null);
        }
        JsonArray found = matching(politician().getAsJsonArray(section), field, value);
        return found.size() == 0 ? StandInServer.answer(202, "暂无数据", found)
                : StandInServer.answer(200, "请求成功", found);
    }

    /** One page (from 1) of the news of a sectionId or a catalogId; 202 past the last page. */
    static Object newsList(Request req) {
        String field = req.param("catalogId") != null ? "catalogId" : "sectionId";
        String value = req.param(field);
        if (isEmpty(value)) {
            return StandInServer.answer(400, "缺少参数" + field, null);
        }
        JsonArray all = matching(StandInServer.data().getAsJsonArray("newsList"), field, value);
        int page = Integer.parseInt(req.param("page") == null ? "1" : req.param("page"));
        JsonArray items = new JsonArray();
        for (int i = (page - 1) * PAGE_SIZE; i >= 0 && i < all.size() && items.size() < PAGE_SIZE; i++) {
            items.add(all.get(i));
        }
        return items.size() == 0 ? StandInServer.answer(202, "暂无数据", items)
                : StandInServer.answer(200, "请求成功", items);
    }

    static JsonArray matching(JsonArray items, String field, String value) {
        JsonArray found = new JsonArray();
        for (JsonElement item : items) {
            JsonElement own = item.getAsJsonObject().get(field);
            if (own != null && own.getAsString().equals(value.trim())) {
                found.add(item);
            }
        }
        return found;
    }

    private static JsonObject politician() {
        return StandInServer.data().getAsJsonObject("politician");
    }

    private static boolean isEmpty(String text) {
        return text == null || text.trim().isEmpty();
    }
}
