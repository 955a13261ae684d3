// Stand-in for the app's servers: the addresses of the luck draw part (the sections of its home,
// their top news, the menu's live, the current phase, adding invoices and finding them by phone).
package standin.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Arrays;
import java.util.List;

/** Luck draw part; its data is data-luckdraw.json. */
final class LuckDrawHandlers {
    /** Invoices in one page of a query. */
    static final int PAGE_SIZE = 10;

    private LuckDrawHandlers() {
    }

    static void register() {
        StandInServer.addData("data-luckdraw.json");
        StandInServer.register("conf.example/App_Config/news/sections", LuckDrawHandlers::sections);
        StandInServer.register("conf.app-config.example/App_Config/app/sectionsTop", LuckDrawHandlers::top);
        StandInServer.register("conf.app-config.example/App_Config/menuSec/getMenuSecList", LuckDrawHandlers::menus);
        StandInServer.register("conf.example/App_Config/luckDraw/phase", LuckDrawHandlers::phase);
        StandInServer.register("conf.example/App_Config/luckDraw/add", LuckDrawHandlers::add);
        StandInServer.register("conf.example/App_Config/luckDraw/tickets", req -> tickets(req, false));
        StandInServer.register("conf.example/App_Config/luckDraw/info", req -> tickets(req, true));
    }

    /** The sections of a catalog of the given type; 202 when it has none. */
    static Object sections(Request req) {
        if (isEmpty(req.param("catalogId"))) {
            return StandInServer.answer(400, "缺少参数catalogId", null);
        }
        JsonArray found = PoliticianHandlers.matching(
                PoliticianHandlers.matching(luckDraw().getAsJsonArray("sections"), "catalogId", req.param("catalogId")),
                "type", req.param("type") == null ? "1" : req.param("type"));
        return list(found);
    }

    /** The top news of the comma-separated sections. */
    static Object top(Request req) {
        List<String> sections = Arrays.asList(String.valueOf(req.param("sections")).split(","));
        JsonArray found = new JsonArray();
        for (JsonElement news : luckDraw().getAsJsonArray("top")) {
            if (sections.contains(news.getAsJsonObject().get("sectionId").getAsString())) {
                found.add(news);
            }
        }
        return list(found);
    }

    /** The items of a menu of the given menuSecType. */
    static Object menus(Request req) {
        if (isEmpty(req.param("menuId"))) {
            return StandInServer.answer(400, "缺少参数menuId", null);
        }
        return list(PoliticianHandlers.matching(
                PoliticianHandlers.matching(luckDraw().getAsJsonArray("menus"), "menuId", req.param("menuId")),
                "menuSecType", String.valueOf(req.param("menuSecType"))));
    }

    /** The site's current phase; 202 while it has none. */
    static Object phase(Request req) {
        JsonObject phases = luckDraw().getAsJsonObject("phase");
        String siteId = String.valueOf(req.param("siteId"));
        return phases.has(siteId) ? StandInServer.answer(200, "请求成功", phases.get(siteId))
                : StandInServer.answer(202, "暂无活动", null);
    }

    /**
     * Adds an invoice to the current phase: 400 when a field is missing (the business name only
     * where the phase asks for it) or the date is not yyyy-MM-dd, 201 for an invoice already in,
     * 202 with no phase.
     */
    static Object add(Request req) {
        JsonObject phase = luckDraw().getAsJsonObject("phase").getAsJsonObject(String.valueOf(req.param("siteId")));
        if (phase == null) {
            return StandInServer.answer(202, "暂无活动", null);
        }
        for (String field : new String[]{"code", "codeNum", "money", "receiptDate", "phoneNum", "businessName"}) {
            if (isEmpty(req.param(field)) && (!field.equals("businessName") || phase.get("needBusiness").getAsBoolean())) {
                return StandInServer.answer(400, "缺少参数" + field, null);
            }
        }
        JsonArray tickets = luckDraw().getAsJsonArray("tickets");
        int lastId = 0;
        for (JsonElement element : tickets) {
            JsonObject ticket = element.getAsJsonObject();
            if (ticket.get("receiptCode").getAsString().equals(req.param("code"))
                    && ticket.get("receiptCodeNum").getAsString().equals(req.param("codeNum"))) {
                return StandInServer.answer(201, "该发票已参与抽奖！", null);
            }
            lastId = Math.max(lastId, ticket.get("id").getAsInt());
        }
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd");
        format.setLenient(false);
        JsonObject ticket = new JsonObject();
        ticket.addProperty("id", lastId + 1);
        ticket.addProperty("phoneNum", req.param("phoneNum"));
        ticket.addProperty("activity", phase.get("name").getAsString());
        ticket.addProperty("receiptCode", req.param("code"));
        ticket.addProperty("receiptCodeNum", req.param("codeNum"));
        try {
            ticket.addProperty("receiptDate", format.parse(req.param("receiptDate")).getTime());
        } catch (ParseException e) {
            return StandInServer.answer(400, "开票日期有误", null);
        }
        ticket.addProperty("prize", "");
        tickets.add(ticket);
        return StandInServer.answer(200, "提交成功", null);
    }

    /**
     * One page of a phone's invoices (or of those that won a prize) after lastId, oldest first;
     * 202 when there are none (more).
     */
    static Object tickets(Request req, boolean prizesOnly) {
        if (isEmpty(req.param("phoneNum"))) {
            // The models read the list of every answer, errors too.
            return StandInServer.answer(400, "缺少参数phoneNum", new JsonArray());
        }
        int lastId = isEmpty(req.param("lastId")) ? 0 : Integer.parseInt(req.param("lastId"));
        JsonArray page = new JsonArray();
        for (JsonElement element : PoliticianHandlers.matching(luckDraw().getAsJsonArray("tickets"), "phoneNum", req.param("phoneNum"))) {
            JsonObject ticket = element.getAsJsonObject();
            if (ticket.get("id").getAsInt() > lastId && page.size() < PAGE_SIZE
                    && (!prizesOnly || !ticket.get("prize").getAsString().isEmpty())) {
                page.add(ticket);
            }
        }
        return list(page);
    }

    private static Object list(JsonArray items) {
        return items.size() == 0 ? StandInServer.answer(202, "暂无数据", items)
                : StandInServer.answer(200, "请求成功", items);
    }

    private static JsonObject luckDraw() {
        return StandInServer.data().getAsJsonObject("luckDraw");
    }

    private static boolean isEmpty(String text) {
        return text == null || text.trim().isEmpty();
    }
}
