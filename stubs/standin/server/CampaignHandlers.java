// Stand-in for the app's servers: the addresses of the campaign part (campaign list and pages,
// players, search, votes, sign-up check, collection and comments).
package standin.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.text.SimpleDateFormat;
import java.time.LocalDate;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

/**
 * Campaign part; its data is the "campaign" section of data-campaign.json. Votes are kept in its
 * "votes" object, counted per user and campaign for each day and in all, and per player a day.
 */
final class CampaignHandlers {
    private static final String VOTE = "vote-service.example/";
    private static final String ACT = "actapi.example/";
    private static final int PAGE_SIZE = 10;

    private CampaignHandlers() {
    }

    static void register() {
        StandInServer.addData("data-campaign.json");
        StandInServer.register(UserHandlers.HTTP_CODE + "#getActivityList", CampaignHandlers::activityList);
        StandInServer.register(VOTE + "activity/details", CampaignHandlers::details);
        StandInServer.register(VOTE + "apply/check", CampaignHandlers::checkSign);
        StandInServer.register(VOTE + "activity/collection", CampaignHandlers::collection);
        StandInServer.register(VOTE + "comment/list", CampaignHandlers::comments);
        StandInServer.register(VOTE + "comment/add", CampaignHandlers::addComment);
        StandInServer.register(VOTE + "player/listByVote", CampaignHandlers::playersByVote);
        StandInServer.register(VOTE + "player/list", CampaignHandlers::playersByTime);
        StandInServer.register(VOTE + "player/search", CampaignHandlers::search);
        StandInServer.register(VOTE + "vote/addVoteEncrypt", CampaignHandlers::vote);
        StandInServer.register(VOTE + "vote/extraAddVote", CampaignHandlers::extraVote);
        StandInServer.register(ACT + "player/details", CampaignHandlers::playerDetail);
        StandInServer.register(ACT + "vote/addVoteEncrypt", CampaignHandlers::vote);
    }

    private static JsonObject campaign() {
        return StandInServer.data().getAsJsonObject("campaign");
    }

    private static boolean empty(String text) {
        return text == null || text.trim().isEmpty() || "null".equals(text);
    }

    private static int number(String text) {
        try {
            return Integer.parseInt(text.trim());
        } catch (Exception e) {
            return -1;
        }
    }

    private static JsonObject activity(String actId) {
        for (JsonElement act : campaign().getAsJsonArray("activities")) {
            if (act.getAsJsonObject().get("id").getAsInt() == number(actId)) {
                return act.getAsJsonObject();
            }
        }
        return null;
    }

    private static List<JsonObject> players(int actId) {
        List<JsonObject> players = new ArrayList<>();
        for (JsonElement player : campaign().getAsJsonArray("players")) {
            if (player.getAsJsonObject().get("actId").getAsInt() == actId) {
                players.add(player.getAsJsonObject());
            }
        }
        return players;
    }

    private static JsonObject player(String playerId) {
        for (JsonElement player : campaign().getAsJsonArray("players")) {
            if (player.getAsJsonObject().get("id").getAsInt() == number(playerId)) {
                return player.getAsJsonObject();
            }
        }
        return null;
    }

    private static boolean contains(JsonArray users, String user) {
        for (JsonElement u : users) {
            if (u.getAsString().equals(user)) {
                return true;
            }
        }
        return false;
    }

    /** The campaigns of a site, as a bare list; a site without any gets an empty body. */
    static Object activityList(Request req) {
        JsonArray list = new JsonArray();
        for (JsonElement e : campaign().getAsJsonArray("activities")) {
            JsonObject act = e.getAsJsonObject();
            if (act.get("siteId").getAsString().equals(req.param("SiteID"))) {
                JsonObject item = new JsonObject();
                for (String key : new String[]{"id", "actName", "posterUrl", "startTime", "endTime"}) {
                    item.add(key, act.get(key));
                }
                list.add(item);
            }
        }
        return list.size() == 0 ? "" : list.toString();
    }

    /** A campaign's page for a user (their collection), with its counts; 202 for an unknown one. */
    static Object details(Request req) {
        JsonObject act = activity(req.param("actId"));
        if (act == null) {
            return StandInServer.answer(202, "活动不存在", null);
        }
        JsonObject inner = new JsonObject();
        inner.add("activity", act);
        inner.add("vote", act.get("vote"));
        for (String key : new String[]{"actStatus", "voteStatus", "applyStatus"}) {
            inner.add(key, act.get(key));
        }
        int sumVote = 0;
        List<JsonObject> players = players(act.get("id").getAsInt());
        for (JsonObject player : players) {
            sumVote += player.get("voteNumber").getAsInt();
        }
        int limit = act.get("peopleNumber").getAsInt();
        JsonObject data = new JsonObject();
        data.add("activity", inner);
        data.addProperty("isCollection", contains(act.getAsJsonArray("collectors"), req.param("userName")) ? 1 : 0);
        data.addProperty("sumCollection", act.getAsJsonArray("collectors").size());
        data.addProperty("sumPlayer", players.size());
        data.addProperty("sumVote", sumVote);
        data.addProperty("isFull", limit > 0 && act.getAsJsonArray("applied").size() >= limit ? 1 : 0);
        data.addProperty("commentCount", act.getAsJsonArray("comments").size());
        data.add("activityLive", act.get("activityLive"));
        data.add("catalog", act.get("catalog"));
        return StandInServer.answer(200, "请求成功", data);
    }

    /**
     * Whether a user may sign up: 200 yes, 213 signed up already, 212 sign-up over, 211 not open
     * yet, 222 full; 401 without a user, 202 for an unknown campaign.
     */
    static Object checkSign(Request req) {
        JsonObject act = activity(req.param("actId"));
        String user = req.param("userName");
        if (act == null) {
            return StandInServer.answer(202, "活动不存在", null);
        }
        if (empty(user)) {
            return StandInServer.answer(401, "尚未登录或登录已失效！", null);
        }
        JsonArray applied = act.getAsJsonArray("applied");
        int limit = act.get("peopleNumber").getAsInt();
        if (contains(applied, user)) {
            return StandInServer.answer(213, "已报名", null);
        }
        if (act.get("actStatus").getAsInt() == 2 || act.get("applyStatus").getAsInt() == 2) {
            return StandInServer.answer(212, "报名已结束", null);
        }
        if (act.get("applyStatus").getAsInt() == 0) {
            return StandInServer.answer(211, "报名未开始", null);
        }
        if (limit > 0 && applied.size() >= limit) {
            return StandInServer.answer(222, "名额已满", null);
        }
        return StandInServer.answer(200, "可以报名", null);
    }

    /** Type "1" adds the campaign to the user's collection, "0" takes it out. */
    static Object collection(Request req) {
        JsonObject act = activity(req.param("actId"));
        String user = req.param("userName");
        if (act == null) {
            return StandInServer.answer(202, "活动不存在", null);
        }
        if (empty(user)) {
            return StandInServer.answer(401, "尚未登录或登录已失效！", null);
        }
        JsonArray collectors = act.getAsJsonArray("collectors");
        boolean has = contains(collectors, user);
        if ("1".equals(req.param("type")) && !has) {
            collectors.add(user);
        } else if ("0".equals(req.param("type")) && has) {
            for (int i = 0; i < collectors.size(); i++) {
                if (collectors.get(i).getAsString().equals(user)) {
                    collectors.remove(i);
                }
            }
        }
        return StandInServer.answer(200, "操作成功", null);
    }

    /** A page of a campaign's comments, the newest first. */
    static Object comments(Request req) {
        JsonObject act = activity(req.param("actId"));
        JsonArray page = new JsonArray();
        if (act != null) {
            JsonArray all = act.getAsJsonArray("comments");
            int from = (Math.max(number(req.param("page")), 1) - 1) * PAGE_SIZE;
            for (int i = all.size() - 1 - from; i >= 0 && page.size() < PAGE_SIZE; i--) {
                page.add(all.get(i));
            }
        }
        return StandInServer.answer(200, "请求成功", page);
    }

    /**
     * Adds a user's comment, under their nick name, to a campaign; 401 without a known user, 400
     * for an empty text.
     */
    static Object addComment(Request req) {
        JsonObject act = activity(req.param("actId"));
        JsonObject user = UserHandlers.user(req.param("userName"));
        String content = req.param("content");
        if (act == null) {
            return StandInServer.answer(202, "活动不存在", null);
        }
        if (user == null) {
            return StandInServer.answer(401, "尚未登录或登录已失效！", null);
        }
        if (content == null || content.trim().isEmpty()) {
            return StandInServer.answer(400, "评论内容不能为空", null);
        }
        JsonArray all = act.getAsJsonArray("comments");
        JsonObject comment = new JsonObject();
        comment.addProperty("id", all.size() + 1);
        comment.add("nickName", user.get("nickName"));
        comment.addProperty("content", content.trim());
        comment.addProperty("time", new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date()));
        all.add(comment);
        return StandInServer.answer(200, "评论成功", null);
    }

    /** A player as the app reads it, with their rank by votes among the campaign's players. */
    private static JsonObject playerVO(JsonObject player) {
        int votes = player.get("voteNumber").getAsInt();
        int rank = 1;
        for (JsonObject other : players(player.get("actId").getAsInt())) {
            if (other.get("voteNumber").getAsInt() > votes) {
                rank++;
            }
        }
        JsonObject vo = new JsonObject();
        vo.add("player", player);
        vo.addProperty("voteNumber", votes);
        vo.addProperty("ranking", rank);
        vo.add("applyCoverWidth", player.get("applyCoverWidth"));
        vo.add("applyCoverHeight", player.get("applyCoverHeight"));
        return vo;
    }

    private static Object list(List<JsonObject> players, int from) {
        JsonArray page = new JsonArray();
        for (int i = Math.max(from, 0); i < players.size() && page.size() < PAGE_SIZE; i++) {
            page.add(playerVO(players.get(i)));
        }
        return StandInServer.answer(200, "请求成功", page);
    }

    /** A page of a campaign's players, most votes first (type 1) or fewest first (type 2). */
    static Object playersByVote(Request req) {
        List<JsonObject> players = players(number(req.param("actId")));
        final int sign = "2".equals(req.param("type")) ? 1 : -1;
        players.sort((a, b) -> sign * Integer.compare(a.get("voteNumber").getAsInt(), b.get("voteNumber").getAsInt()));
        return list(players, (number(req.param("page")) - 1) * PAGE_SIZE);
    }

    /** The players that signed up after the player whose id is given ("0" for the first page). */
    static Object playersByTime(Request req) {
        List<JsonObject> players = new ArrayList<>();
        for (JsonObject player : players(number(req.param("actId")))) {
            if (player.get("id").getAsInt() > number(req.param("playerId"))) {
                players.add(player);
            }
        }
        players.sort((a, b) -> Integer.compare(a.get("id").getAsInt(), b.get("id").getAsInt()));
        return list(players, 0);
    }

    /** A campaign's players whose name holds the text, or whose id is the text. */
    static Object search(Request req) {
        String text = req.param("text") == null ? "" : req.param("text").trim();
        JsonArray found = new JsonArray();
        for (JsonObject player : players(number(req.param("actId")))) {
            if (!text.isEmpty() && (player.get("playerName").getAsString().contains(text)
                    || player.get("id").getAsString().equals(text))) {
                found.add(playerVO(player));
            }
        }
        return StandInServer.answer(200, "请求成功", found);
    }

    static Object playerDetail(Request req) {
        JsonObject player = player(req.param("playerId"));
        if (player == null) {
            return StandInServer.answer(202, "选手不存在", null);
        }
        return StandInServer.answer(200, "请求成功", playerVO(player));
    }

    private static int count(String key) {
        JsonObject votes = campaign().getAsJsonObject("votes");
        return votes.has(key) ? votes.get(key).getAsInt() : 0;
    }

    private static void add(String key, int n) {
        campaign().getAsJsonObject("votes").addProperty(key, count(key) + n);
    }

    /**
     * Checks a user's votes for a campaign: 208 when the vote is not open, the user or a player is
     * unknown, 207 past the campaign's total for a user (maxVotes, 0 for none), 206 past the day's
     * votes (voteNum). Null when the votes may be cast.
     */
    private static Object refuse(JsonObject act, String user, List<JsonObject> players, int n) {
        if (act == null || !act.has("vote") || act.get("voteStatus").getAsInt() != 1) {
            return StandInServer.answer(208, "当前不在投票时间内", null);
        }
        if (empty(user)) {
            return StandInServer.answer(208, "尚未登录或登录已失效！", null);
        }
        for (JsonObject player : players) {
            if (player == null || player.get("actId").getAsInt() != act.get("id").getAsInt()) {
                return StandInServer.answer(208, "选手不存在", null);
            }
        }
        JsonObject vote = act.getAsJsonObject("vote");
        String key = user + "|" + act.get("id").getAsString();
        int max = vote.get("maxVotes").getAsInt();
        if (max > 0 && count(key) + n > max) {
            return StandInServer.answer(207, "本次活动您的票数已用完", null);
        }
        if (count(key + "|" + LocalDate.now()) + n > vote.get("voteNum").getAsInt()) {
            return StandInServer.answer(206, "您已用完今日票数", null);
        }
        return null;
    }

    private static void cast(JsonObject act, String user, JsonObject player, int n) {
        String key = user + "|" + act.get("id").getAsString();
        add(key, n);
        add(key + "|" + LocalDate.now(), n);
        add(key + "|" + LocalDate.now() + "|" + player.get("id").getAsString(), n);
        player.addProperty("voteNumber", player.get("voteNumber").getAsInt() + n);
    }

    /** One vote for one player; 215 when the user voted for that player today already. */
    static Object vote(Request req) {
        JsonObject act = activity(req.param("actId"));
        String user = req.param("userName");
        JsonObject player = player(req.param("playerId"));
        List<JsonObject> players = new ArrayList<>();
        players.add(player);
        Object refused = refuse(act, user, players, 1);
        if (refused != null) {
            return refused;
        }
        if (count(user + "|" + act.get("id").getAsString() + "|" + LocalDate.now() + "|" + player.get("id").getAsString()) > 0) {
            return StandInServer.answer(215, "对同一选手只能投一票", null);
        }
        cast(act, user, player, 1);
        return StandInServer.answer(200, "投票成功", null);
    }

    /**
     * The day's votes shared out among players (playVote: [{"playerId":..,"number":..}]); 216 when
     * a player is named twice. The first vote of a day in a campaign with a coin reward answers
     * 223 with the coins won, added to the user's coins, a later one 224; without a reward 200.
     */
    static Object extraVote(Request req) {
        JsonObject act = activity(req.param("actId"));
        String user = req.param("userName");
        JsonArray playVote;
        try {
            playVote = new JsonParser().parse(req.param("playVote")).getAsJsonArray();
        } catch (Exception e) {
            return StandInServer.answer(400, "参数错误", null);
        }
        List<JsonObject> players = new ArrayList<>();
        Set<Integer> ids = new HashSet<>();
        int n = 0;
        boolean twice = false;
        for (JsonElement e : playVote) {
            JsonObject item = e.getAsJsonObject();
            players.add(player(item.get("playerId").getAsString()));
            twice |= !ids.add(item.get("playerId").getAsInt());
            n += item.get("number").getAsInt();
        }
        Object refused = refuse(act, user, players, n);
        if (refused != null) {
            return refused;
        }
        if (twice) {
            return StandInServer.answer(216, "对同一选手只能投一票", null);
        }
        boolean firstToday = count(user + "|" + act.get("id").getAsString() + "|" + LocalDate.now()) == 0;
        for (int i = 0; i < players.size(); i++) {
            cast(act, user, players.get(i), playVote.get(i).getAsJsonObject().get("number").getAsInt());
        }
        int coin = act.getAsJsonObject("vote").get("coin").getAsInt();
        if (coin <= 0) {
            return StandInServer.answer(200, "投票成功", null);
        }
        if (!firstToday) {
            return StandInServer.answer(224, "投票成功", null);
        }
        UserHandlers.addCoin(user, 0, coin);
        return StandInServer.answer(223, "投票成功", String.valueOf(coin));
    }
}
