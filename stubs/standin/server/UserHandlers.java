// Stand-in for the app's servers: the addresses of the user part (login, captchas and passwords,
// user info, gold coins, cash history, collected articles and invite codes).
package standin.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.text.SimpleDateFormat;
import java.time.LocalDate;
import java.util.Date;

/** User part; its data is the "user" section of data-user.json. */
final class UserHandlers {
    /** The address the app config hands out as "HttpCodeUrl"; its method parameter picks the action. */
    static final String HTTP_CODE = "conf.app.example/App_Config/app/method";
    private static final String USER = "conf.app.example/App_Config/user/";
    private static final int PAGE_SIZE = 10;

    private UserHandlers() {
    }

    static void register() {
        StandInServer.addData("data-user.json");
        StandInServer.register(USER + "newLogin", UserHandlers::login);
        StandInServer.register(USER + "getUserInfo", UserHandlers::userInfo);
        StandInServer.register(USER + "newGetCaptcha", UserHandlers::captcha);
        StandInServer.register(USER + "newChangePassword", UserHandlers::changePassword);
        StandInServer.register("mps.sample-portal.example/api", UserHandlers::mps);
        StandInServer.register("cash-service.example/api",
                req -> StandInServer.answer(200, "请求成功", page(section("cash"), req.param("username"), "gmtCreate", req.param("lastDate"))));
        StandInServer.register("conf.sample-portal.example/App_Config/app/CollectNews", UserHandlers::collects);
        // The news screens collect through the same address: the article's own state and the
        // user's collect list change together.
        StandInServer.register(HTTP_CODE + "#collectArticle", req -> {
            Object news = NewsHandlers.method(req);
            Object user = collect(req, true);
            return String.valueOf(news).contains("SUCCESS") ? news : user;
        });
        StandInServer.register(HTTP_CODE + "#deleteCollectArticle", req -> {
            Object news = NewsHandlers.method(req);
            Object user = collect(req, false);
            return String.valueOf(news).contains("SUCCESS") ? news : user;
        });
    }

    private static JsonObject section(String name) {
        return StandInServer.data().getAsJsonObject("user").getAsJsonObject(name);
    }

    /** A user of the user data (the one nick name and coin count each user has), or null. */
    static JsonObject user(String username) {
        JsonObject users = section("users");
        return username != null && users.has(username) ? users.getAsJsonObject(username) : null;
    }

    /**
     * Adds coins the other parts' servers say a user won to the coins the wallet shows, and writes
     * the newest row of the user's coin history with the rule's type (GlodRule) and the time.
     */
    static void addCoin(String username, int type, int coin) {
        JsonObject user = user(username);
        if (user != null) {
            user.addProperty("coin", user.get("coin").getAsInt() + coin);
            JsonObject row = new JsonObject();
            row.addProperty("type", type);
            row.addProperty("coin", coin);
            row.addProperty("date", new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date()));
            JsonObject coins = section("coins");
            JsonArray rows = new JsonArray();
            rows.add(row);
            rows.addAll(coins.has(username) ? coins.getAsJsonArray(username) : new JsonArray());
            coins.add(username, rows);
        }
    }

    private static String text(JsonObject object, String field) {
        return object.has(field) ? object.get(field).getAsString() : "";
    }

    /** 201 for an unknown user, 202 for a wrong password, else 200 with a new session token. */
    static Object login(Request req) {
        JsonObject user = user(req.param("username"));
        if (user == null) {
            return StandInServer.answer(201, "用户不存在", null);
        }
        if (!text(user, "password").equals(req.param("password"))) {
            return StandInServer.answer(202, "密码错误", null);
        }
        int logins = user.has("logins") ? user.get("logins").getAsInt() + 1 : 1;
        user.addProperty("logins", logins);
        JsonObject data = new JsonObject();
        data.addProperty("username", req.param("username"));
        data.addProperty("token", "tk-" + req.param("username") + "-" + logins);
        return StandInServer.answer(200, "登录成功", data);
    }

    static Object userInfo(Request req) {
        JsonObject user = user(req.param("username"));
        if (user == null) {
            return StandInServer.answer(201, "用户不存在", null);
        }
        JsonObject data = new JsonObject();
        data.addProperty("username", req.param("username"));
        for (String field : new String[]{"nickName", "headicon", "inviteCode", "code"}) {
            data.addProperty(field, text(user, field));
        }
        return StandInServer.answer(200, "请求成功", data);
    }

    /** Type 2 (password change) needs a registered phone; the captcha is kept until it is used. */
    static Object captcha(Request req) {
        String phone = req.param("telphone");
        if ("2".equals(req.param("type")) && user(phone) == null) {
            return StandInServer.answer(201, "用户不存在", null);
        }
        JsonObject captchas = section("captchas");
        String code = String.format("%06d", Math.abs((phone + captchas.size() + System.nanoTime()).hashCode()) % 1000000);
        captchas.addProperty(phone, code);
        return StandInServer.answer(200, "验证码已发送", null);
    }

    /** 201 unknown user, 204 no captcha asked for, 203 wrong captcha, else the password is changed. */
    static Object changePassword(Request req) {
        String username = req.param("username");
        JsonObject user = user(username);
        JsonObject captchas = section("captchas");
        if (user == null) {
            return StandInServer.answer(201, "用户不存在", null);
        }
        if (!captchas.has(username)) {
            return StandInServer.answer(204, "验证码已失效", null);
        }
        if (!captchas.get(username).getAsString().equals(req.param("captcha"))) {
            return StandInServer.answer(203, "验证码错误", null);
        }
        captchas.remove(username);
        user.addProperty("password", req.param("password"));
        JsonObject data = new JsonObject();
        data.addProperty("username", username);
        return StandInServer.answer(200, "修改成功", data);
    }

    /** The coin service: the JSON body's "name" picks the action; all need a known user. */
    static Object mps(Request req) {
        String username = req.param("username");
        JsonObject user = user(username);
        if (user == null) {
            return StandInServer.answer(401, "尚未登录或登录已失效！", null);
        }
        String name = String.valueOf(req.param("name"));
        switch (name) {
            case "coinHistory":
                return StandInServer.answer(200, "请求成功", page(section("coins"), username, "date", req.param("lastDate")));
            case "myWallet": {
                JsonObject data = new JsonObject();
                data.add("coin", user.get("coin"));
                data.add("money", user.get("money"));
                data.add("exchangeList", page(section("coins"), username, "date", ""));
                data.add("coinList", lastWeek(section("coins"), username));
                return StandInServer.answer(200, "请求成功", data);
            }
            case "userIntegral": {
                JsonObject data = new JsonObject();
                for (String field : new String[]{"coin", "money", "code"}) {
                    data.add(field, user.get(field));
                }
                return StandInServer.answer(200, "请求成功", data);
            }
            case "inviteCode":
                return invite(username, user, String.valueOf(req.param("inviteCode")).trim());
            case "inviteFriends": {
                JsonArray friends = new JsonArray();
                for (String other : section("users").keySet()) {
                    JsonObject friend = section("users").getAsJsonObject(other);
                    if (username.equals(text(friend, "inviter"))) {
                        JsonObject item = new JsonObject();
                        item.addProperty("nickName", text(friend, "nickName"));
                        item.addProperty("headicon", text(friend, "headicon"));
                        item.addProperty("date", text(friend, "inviteDate"));
                        friends.add(item);
                    }
                }
                return friends.size() == 0 ? StandInServer.answer(202, "暂无好友", friends)
                        : StandInServer.answer(200, "请求成功", friends);
            }
            default:
                return StandInServer.answer(404, "未知接口 " + name, null);
        }
    }

    /** An invite code is given once, must be another user's code, and makes that user the inviter. */
    private static Object invite(String username, JsonObject user, String code) {
        if (!text(user, "inviteCode").isEmpty()) {
            return StandInServer.answer(202, "您已填写过邀请码", null);
        }
        if (code.equalsIgnoreCase(text(user, "code"))) {
            return StandInServer.answer(203, "不能填写自己的邀请码", null);
        }
        for (String other : section("users").keySet()) {
            if (code.equalsIgnoreCase(text(section("users").getAsJsonObject(other), "code"))) {
                user.addProperty("inviteCode", code);
                user.addProperty("inviter", other);
                user.addProperty("inviteDate", new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date()));
                return StandInServer.answer(200, "邀请码提交成功", null);
            }
        }
        return StandInServer.answer(201, "邀请码不存在", null);
    }

    /** The next page of a user's rows (newest first) older than lastDate; an empty lastDate is the first page. */
    private static JsonArray page(JsonObject byUser, String username, String dateField, String lastDate) {
        JsonArray page = new JsonArray();
        JsonArray rows = username != null && byUser.has(username) ? byUser.getAsJsonArray(username) : new JsonArray();
        for (JsonElement row : rows) {
            String date = row.getAsJsonObject().get(dateField).getAsString();
            if (page.size() < PAGE_SIZE && (lastDate == null || lastDate.isEmpty() || date.compareTo(lastDate) < 0)) {
                page.add(row);
            }
        }
        return page;
    }

    /** The coins earned on each of the seven days up to the user's last coin record (today for none). */
    private static JsonArray lastWeek(JsonObject byUser, String username) {
        JsonArray rows = byUser.has(username) ? byUser.getAsJsonArray(username) : new JsonArray();
        JsonArray week = new JsonArray();
        LocalDate last = rows.size() == 0 ? LocalDate.now()
                : LocalDate.parse(rows.get(0).getAsJsonObject().get("date").getAsString().substring(0, 10));
        for (int i = 6; i >= 0; i--) {
            String day = last.minusDays(i).toString();
            int sum = 0;
            for (JsonElement row : rows) {
                JsonObject coin = row.getAsJsonObject();
                if (coin.get("date").getAsString().startsWith(day) && coin.get("coin").getAsInt() > 0) {
                    sum += coin.get("coin").getAsInt();
                }
            }
            JsonObject item = new JsonObject();
            item.addProperty("date", day);
            item.addProperty("coin", sum);
            week.add(item);
        }
        return week;
    }

    /** A user's collected articles, newest first, ten after the article whose ID is given ("0": the first ten). */
    static Object collects(Request req) {
        JsonArray ids = section("collects").has(req.param("userName"))
                ? section("collects").getAsJsonArray(req.param("userName")) : new JsonArray();
        JsonArray page = new JsonArray();
        boolean started = "0".equals(req.param("ID"));
        for (JsonElement id : ids) {
            if (started && page.size() < PAGE_SIZE) {
                page.add(article(id.getAsString()));
            }
            started = started || id.getAsString().equals(req.param("ID"));
        }
        return page.size() == 0 ? StandInServer.answer(202, "暂无数据", null) : StandInServer.answer(200, "请求成功", page);
    }

    /** The collect list's row of a normal ("1") or picture ("2") news item, under its own title; or null. */
    private static JsonObject article(String id) {
        String type = "1";
        JsonObject item = NewsHandlers.find("normal", "id", id);
        if (item == null) {
            type = "2";
            item = NewsHandlers.find("pictures", "id", id);
        }
        if (item == null) {
            return null;
        }
        JsonObject row = new JsonObject();
        row.addProperty("ID", id);
        row.addProperty("type", type);
        for (String field : new String[]{"title", "logo", "source", "hitCount"}) {
            row.add(field, item.get(field));
        }
        return row;
    }

    /** Collects a known article (newest first) or removes a collected one; answers SUCCESS or FAIL. */
    static Object collect(Request req, boolean add) {
        String username = req.param("userName");
        String id = req.param("articleID");
        if (user(username) == null || article(id) == null) {
            return "FAIL";
        }
        JsonObject collects = section("collects");
        if (!collects.has(username)) {
            collects.add(username, new JsonArray());
        }
        JsonArray ids = collects.getAsJsonArray(username);
        JsonArray kept = new JsonArray();
        boolean had = false;
        for (JsonElement collected : ids) {
            if (collected.getAsString().equals(id)) {
                had = true;
            } else {
                kept.add(collected);
            }
        }
        if (!add && !had) {
            return "FAIL";
        }
        JsonArray result = new JsonArray();
        if (add) {
            result.add(id);
        }
        result.addAll(kept);
        collects.add(username, result);
        return "SUCCESS";
    }
}
