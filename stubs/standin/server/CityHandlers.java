// Stand-in for the app's servers: the addresses of the city part (the city screen's menu).
package standin.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

/** City part; its data is the "city" section of data.json. */
final class CityHandlers {

    private CityHandlers() {
    }

    static void register() {
        StandInServer.register("conf.example/App_Config/menuGroup/city", CityHandlers::menuGroups);
    }

    /** The menu groups of a site: 200 with the groups, 202 when it has none, 400 without a siteId. */
    static Object menuGroups(Request req) {
        String siteId = req.param("siteId");
        if (siteId == null || siteId.trim().isEmpty()) {
            return StandInServer.answer(400, "缺少参数siteId", null);
        }
        JsonObject sites = StandInServer.data().getAsJsonObject("city").getAsJsonObject("menuGroups");
        JsonArray groups = sites.has(siteId.trim()) ? sites.getAsJsonArray(siteId.trim()) : new JsonArray();
        if (groups.size() == 0) {
            return StandInServer.answer(202, "暂无数据", new JsonArray());
        }
        return StandInServer.answer(200, "请求成功", groups);
    }
}
