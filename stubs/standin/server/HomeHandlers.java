// Stand-in for the app's servers: the addresses of the start and the home pages (the app config,
// the version, the home sections, the home adverts and the political news, for both home styles).
package standin.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

/** Start and home part; its data is the "home" section of data-home.json. */
final class HomeHandlers {

    private HomeHandlers() {
    }

    static void register() {
        StandInServer.addData("data-home.json");
        StandInServer.register("conf.example/App_Config/app/appConfig", req -> bySite(req, "appConfig"));
        StandInServer.register("conf.example/App_Config/app/version", HomeHandlers::version);
        for (String host : new String[]{"conf.portal.example", "conf.example"}) {
            StandInServer.register(host + "/App_Config/app/home", req -> bySite(req, "sections"));
            StandInServer.register(host + "/App_Config/adv/getHomeAdv", HomeHandlers::adverts);
            StandInServer.register(host + "/App_Config/app/polNews", HomeHandlers::polNews);
        }
    }

    private static JsonObject home() {
        return StandInServer.data().getAsJsonObject("home");
    }

    private static boolean empty(String text) {
        return text == null || text.trim().isEmpty();
    }

    /** The site's entry of a section: 200 with it, 202 for a site without one, 400 without a siteId. */
    static Object bySite(Request req, String section) {
        String siteId = req.param("siteId");
        if (empty(siteId)) {
            return StandInServer.answer(400, "缺少参数siteId", null);
        }
        JsonObject sites = home().getAsJsonObject(section);
        if (!sites.has(siteId.trim())) {
            return StandInServer.answer(202, "暂无数据", null);
        }
        return StandInServer.answer(200, "请求成功", sites.get(siteId.trim()));
    }

    /** The latest version of the app for the device type. */
    static Object version(Request req) {
        JsonObject versions = home().getAsJsonObject("versions");
        String type = req.param("type");
        if (empty(type) || !versions.has(type)) {
            return StandInServer.answer(202, "暂无版本信息", null);
        }
        return StandInServer.answer(200, "请求成功", versions.get(type));
    }

    /** The site's home adverts; none is an empty list. */
    static Object adverts(Request req) {
        JsonObject sites = home().getAsJsonObject("adverts");
        String siteId = req.param("siteId");
        JsonArray list = siteId != null && sites.has(siteId) ? sites.getAsJsonArray(siteId) : new JsonArray();
        return StandInServer.answer(200, "请求成功", list);
    }

    /** One page (page from 1) of the section's political news; 202 past the end or for no section. */
    static Object polNews(Request req) {
        JsonObject sections = home().getAsJsonObject("polNews");
        String sectionId = req.param("sectionId");
        int size = home().get("pageSize").getAsInt();
        int page = empty(req.param("page")) ? 1 : Integer.parseInt(req.param("page"));
        JsonArray all = sectionId != null && sections.has(sectionId) ? sections.getAsJsonArray(sectionId) : new JsonArray();
        JsonArray list = new JsonArray();
        for (int i = (page - 1) * size; i >= 0 && i < all.size() && i < page * size; i++) {
            list.add(all.get(i));
        }
        if (list.size() == 0) {
            return StandInServer.answer(202, "暂无数据", list);
        }
        return StandInServer.answer(200, "请求成功", list);
    }
}
