// Stand-in for the app's servers: the addresses of the coupon part (the coupon albums, the coupon
// search) and of the phone directory (its types, the search of its entries).
package standin.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonPrimitive;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/** Coupon and directory part; its data is data-coupon.json ("coupon" and "bestone"). */
final class CouponHandlers {
    static final int PAGE_SIZE = 6;

    private CouponHandlers() {
    }

    static void register() {
        StandInServer.addData("data-coupon.json");
        StandInServer.register("couponapi.example/album/shopList", CouponHandlers::albumShops);
        StandInServer.register("couponapi.example/api", CouponHandlers::api);
        StandInServer.register("conf.example/App_Config/phone/typeList", CouponHandlers::phoneTypes);
        StandInServer.register("conf.example/App_Config/phone/search", CouponHandlers::phoneSearch);
    }

    /**
     * A page of an album: the goods holding the tag, of the category "cat" (any when empty), for
     * the "sex" (0 or empty: any; goods of sex 0 suit every one), newest first or (sort=hot) best
     * selling first. 400 without a tag.
     */
    static Object albumShops(Request req) {
        String tag = req.param("tag");
        if (tag == null || tag.isEmpty()) {
            return StandInServer.answer(400, "缺少参数tag", null);
        }
        String cat = req.param("cat");
        String sex = req.param("sex");
        List<JsonObject> found = new ArrayList<>();
        for (JsonObject goods : goods()) {
            boolean tagged = goods.getAsJsonArray("tags").contains(new JsonPrimitive(tag));
            boolean inCat = cat == null || cat.isEmpty() || cat.equals(goods.get("cat").getAsString());
            String goodsSex = goods.get("sex").getAsString();
            boolean forSex = sex == null || sex.isEmpty() || "0".equals(sex) || "0".equals(goodsSex) || sex.equals(goodsSex);
            if (tagged && inCat && forSex) {
                found.add(goods);
            }
        }
        found.sort("hot".equals(req.param("sort")) ? number("sales").reversed() : text("time").reversed());
        int page = page(req.param("page"));
        Map<String, Object> data = new LinkedHashMap<>();
        data.put("page", page);
        data.put("data", page(found, page));
        return StandInServer.answer(200, "请求成功", data);
    }

    /** The coupon service's encrypted calls, by "name": searchCoupon finds goods by title text. */
    static Object api(Request req) {
        if (!"searchCoupon".equals(req.param("name"))) {
            return StandInServer.answer(400, "未知的接口" + req.param("name"), null);
        }
        String query = req.param("query");
        if (query == null || query.trim().isEmpty()) {
            return StandInServer.answer(400, "请输入搜索内容", null);
        }
        Comparator<JsonObject> order = sorts().get(req.param("sort"));
        if (order == null) {
            return StandInServer.answer(400, "未知的排序" + req.param("sort"), null);
        }
        List<JsonObject> found = new ArrayList<>();
        for (JsonObject goods : goods()) {
            if (goods.get("title").getAsString().contains(query.trim())) {
                found.add(goods);
            }
        }
        found.sort(order);
        return StandInServer.answer(200, "请求成功", page(found, page(req.param("page"))));
    }

    /** The search's sorts: recommended, best selling, biggest coupon, lowest price after coupon. */
    private static Map<String, Comparator<JsonObject>> sorts() {
        Map<String, Comparator<JsonObject>> sorts = new LinkedHashMap<>();
        sorts.put("recommand", number("recommend").reversed());
        sorts.put("sale", number("sales").reversed());
        sorts.put("coupon_price", number("couponPrice").reversed());
        sorts.put("discount", Comparator.comparingDouble(g ->
                (g.get("price").getAsDouble() - g.get("couponPrice").getAsDouble()) / g.get("price").getAsDouble()));
        return sorts;
    }

    /** The directory types of a site, each with its entries in letter order ("#" last). */
    static Object phoneTypes(Request req) {
        String siteId = req.param("siteId");
        if (siteId == null || siteId.isEmpty()) {
            return StandInServer.answer(400, "缺少参数siteId", null);
        }
        JsonArray types = new JsonArray();
        for (JsonElement element : types(siteId)) {
            JsonObject type = element.getAsJsonObject().deepCopy();
            JsonArray entries = new JsonArray();
            for (JsonObject entry : byLetter(type.getAsJsonArray("list"))) {
                entries.add(entry);
            }
            type.add("list", entries);
            types.add(type);
        }
        return StandInServer.answer(200, "请求成功", types);
    }

    /** The entries of every type of a site whose name holds the content, in letter order. */
    static Object phoneSearch(Request req) {
        String siteId = req.param("siteId");
        String content = req.param("content");
        if (siteId == null || siteId.isEmpty() || content == null) {
            return StandInServer.answer(400, "缺少参数", null);
        }
        JsonArray all = new JsonArray();
        for (JsonElement type : types(siteId)) {
            for (JsonElement entry : type.getAsJsonObject().getAsJsonArray("list")) {
                if (entry.getAsJsonObject().get("name").getAsString().contains(content.trim())) {
                    all.add(entry);
                }
            }
        }
        return StandInServer.answer(200, "请求成功", byLetter(all));
    }

    private static JsonArray types(String siteId) {
        JsonObject sites = StandInServer.data().getAsJsonObject("bestone").getAsJsonObject("types");
        return sites.has(siteId) ? sites.getAsJsonArray(siteId) : new JsonArray();
    }

    private static List<JsonObject> byLetter(JsonArray entries) {
        List<JsonObject> list = new ArrayList<>();
        for (JsonElement entry : entries) {
            list.add(entry.getAsJsonObject());
        }
        list.sort(Comparator.comparing((JsonObject e) -> "#".equals(e.get("letter").getAsString()) ? "~" : e.get("letter").getAsString())
                .thenComparing(e -> e.get("name").getAsString()));
        return list;
    }

    private static List<JsonObject> goods() {
        List<JsonObject> list = new ArrayList<>();
        for (JsonElement goods : StandInServer.data().getAsJsonObject("coupon").getAsJsonArray("goods")) {
            list.add(goods.getAsJsonObject());
        }
        return list;
    }

    private static Comparator<JsonObject> number(String field) {
        return Comparator.comparingDouble(g -> g.get(field).getAsDouble());
    }

    private static Comparator<JsonObject> text(String field) {
        return Comparator.comparing(g -> g.get(field).getAsString());
    }

    private static int page(String page) {
        try {
            return Math.max(1, Integer.parseInt(page));
        } catch (NumberFormatException e) {
            return 1;
        }
    }

    private static List<JsonObject> page(List<JsonObject> list, int page) {
        int from = Math.min(list.size(), (page - 1) * PAGE_SIZE);
        return list.subList(from, Math.min(list.size(), from + PAGE_SIZE));
    }
}
