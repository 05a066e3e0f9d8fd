// Stand-in for the app's backend (not the real server): the league, competition, news and media endpoints.
package server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.nio.charset.StandardCharsets;
import java.time.LocalDateTime;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.Base64;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;

/**
 * Leagues come from the seed ("leagues", "moreLeagues", with "leagueSignup" and "leagueMedia"); news, videos,
 * real-time notices and system messages from "news", "videos", "realtimeNotices" and "systemMessages".
 * Sign-ups and competition cards are kept here. Retcodes are the ones the app's callers check:
 * signUp 00 + data = order id (the order is kept unpaid with the user's orders) / 03 team already signed up (SignupResultHandler);
 * playDay 00 + data = page URL / 01 no schedule (PlayDayFragment);
 * competCard/find flag "0" card exists / "1" none yet (CompetitionCardHandler);
 * competCard/create status "true" / "false" with msg (CompetitionCardHandler).
 * Lists are paged by 10 ("pageNo" or "page", from 1); a page past the end has an empty data list.
 */
final class Leagues {

    private static final int PAGE_SIZE = 10;

    private final BackendServer server;
    private final State state;
    /** compeId -> team ids signed up */
    final Map<String, Set<String>> signups = new ConcurrentHashMap<>();
    /** compeId + "/" + userId -> card */
    final Map<String, JsonObject> cards = new ConcurrentHashMap<>();

    Leagues(BackendServer server) {
        this.server = server;
        this.state = server.state();
    }

    void register() {
        for (Map.Entry<String, JsonElement> p : state.seed.getAsJsonObject("leaguePages").entrySet()) {
            state.files.put(p.getKey(), p.getValue().getAsString().getBytes(StandardCharsets.UTF_8));
        }
        for (JsonObject l : leagues()) {
            state.files.put(schedulePage(l), scheduleHtml(l).getBytes(StandardCharsets.UTF_8));
        }
        server.on("/app/compe/getDataList.dhtml", this::leagueList);
        server.on("/app/compe/signUpInformation.dhtml", this::signUpInformation);
        server.on("/app/compe/signUp.dhtml", this::signUp);
        server.on("/app/compe/getGameRules.dhtml", this::gameRules);
        server.on("/app/compedetail/getCompeUrl.dhtml", this::playDay);
        server.on("/app/compe/getCompeNewsTitle.dhtml", this::compeNews);
        server.on("/app/compedetail/compedetailList.dhtml", this::leagueMedia);
        server.on("/app/compeintegral/getDataList.dhtml", this::integral);
        server.on("/app/compeintegralxiaozu/getDataList.dhtml", this::integralCup);
        server.on("/app/compeintegralout/getDataList.dhtml", this::integralOut);
        server.on("/app/shotlist/getDataList.dhtml", this::shotList);
        server.on("/app/redyellowcard/getDataList.dhtml", this::cardList);
        server.on("/app/competCard/find.dhtml", this::findCard);
        server.on("/app/competCard/create.dhtml", this::createCard);
        server.on("/app/newsnotic/getDataListByPage.dhtml", this::newsOrVideos);
        server.on("/app/eventsnotice/getDataListByPage.dhtml", r -> page(absolute(state.seed.getAsJsonArray("realtimeNotices"), "htmlurl"), r.get("page")));
        server.on("/app/sysmessage/getList.dhtml", r -> page(absolute(state.seed.getAsJsonArray("systemMessages"), "htmlurl"), r.get("pageNo")));
    }

    // ---- leagues ----

    List<JsonObject> leagues() {
        List<JsonObject> out = new ArrayList<>();
        for (String key : new String[] {"leagues", "moreLeagues"}) {
            for (JsonElement e : state.seed.getAsJsonArray(key)) {
                out.add(e.getAsJsonObject());
            }
        }
        return out;
    }

    private JsonObject league(String id) {
        for (JsonObject l : leagues()) {
            if (l.get("id").getAsString().equals(id)) {
                return l;
            }
        }
        return null;
    }

    private static String str(JsonObject o, String key) {
        return o.has(key) && !o.get(key).isJsonNull() ? o.get(key).getAsString() : "";
    }

    /** "11人制" -> "11": the app tells the formats apart by the number of players. */
    private static String players(String placeType) {
        return placeType.replaceAll("[^0-9]", "");
    }

    private static String schedulePage(JsonObject l) {
        return "page/schedule" + l.get("id").getAsString() + ".html";
    }

    private static String scheduleHtml(JsonObject l) {
        StringBuilder b = new StringBuilder("<html><head><meta charset=\"utf-8\"></head><body><h1>")
                .append(str(l, "compeName")).append(" 赛程</h1><ul>");
        for (JsonElement e : l.getAsJsonArray("schedule")) {
            JsonObject m = e.getAsJsonObject();
            b.append("<li>").append(str(m, "compedate")).append(' ').append(str(m, "begtime")).append(' ')
                    .append(str(m, "tname1")).append(" vs ").append(str(m, "tname2")).append("</li>");
        }
        return b.append("</ul></body></html>").toString();
    }

    private static JsonObject data(String retcode, JsonElement data) {
        JsonObject o = BackendServer.reply(retcode, "ok");
        o.add("data", data);
        return o;
    }

    private JsonArray absolute(JsonArray in, String... urlKeys) {
        JsonArray out = new JsonArray();
        for (JsonElement e : in) {
            JsonObject o = e.getAsJsonObject().deepCopy();
            for (String k : urlKeys) {
                if (o.has(k)) {
                    o.addProperty(k, server.abs(o.get(k).getAsString()));
                }
            }
            out.add(o);
        }
        return out;
    }

    private static JsonObject page(JsonArray all, String pageNo) {
        int page = 1;
        try {
            page = Math.max(1, Integer.parseInt(pageNo));
        } catch (NumberFormatException e) {
            // first page
        }
        JsonArray out = new JsonArray();
        for (int i = (page - 1) * PAGE_SIZE; i < Math.min(all.size(), page * PAGE_SIZE); i++) {
            out.add(all.get(i));
        }
        JsonObject o = data("00", out);
        o.addProperty("pageNo", String.valueOf(page));
        o.addProperty("total", String.valueOf(all.size()));
        o.addProperty("pageCount", String.valueOf((all.size() + PAGE_SIZE - 1) / PAGE_SIZE));
        return o;
    }

    // data[] LeagueBean.LeagueInfo
    private JsonElement leagueList(Request r) {
        JsonArray all = new JsonArray();
        for (JsonObject l : leagues()) {
            JsonObject o = new JsonObject();
            String id = l.get("id").getAsString();
            o.addProperty("id", id);
            o.addProperty("compeName", str(l, "compeName"));
            o.addProperty("compeType", str(l, "compeType"));
            o.addProperty("compeDesc", str(l, "compeDesc"));
            o.addProperty("logo", server.abs(str(l, "logo")));
            o.addProperty("teamplace", str(l, "teamplace"));
            o.addProperty("placeType", players(str(l, "placeType")));
            o.addProperty("applyenddate", str(l, "applyenddate"));
            o.addProperty("isOutDate", str(l, "isOutDate"));
            o.addProperty("instructionurl", server.abs(str(l, "instructionurl")));
            o.addProperty("applyCount", l.get("applyCount").getAsInt() + signups.getOrDefault(id, Set.of()).size());
            all.add(o);
        }
        return page(all, r.get("pageNo"));
    }

    // data SignUpInformation.Data
    private JsonElement signUpInformation(Request r) {
        JsonObject l = league(r.get("id"));
        if (l == null) {
            return BackendServer.reply("01", "赛事不存在");
        }
        JsonObject fees = state.seed.getAsJsonObject("leagueSignup").getAsJsonObject(r.get("id"));
        JsonObject d = new JsonObject();
        d.addProperty("compeName", str(l, "compeName"));
        d.addProperty("teamPlace", str(l, "teamplace"));
        d.addProperty("placeType", players(str(l, "placeType")));
        for (String k : new String[] {"applyCharge", "deposit", "applyDesc", "depositDesc", "gameBeginTime", "gameEndTime"}) {
            d.addProperty(k, str(fees, k));
        }
        return data("00", d);
    }

    // teamid, compeid, userid, contactman, contactphone
    private JsonElement signUp(Request r) {
        String compeId = r.get("compeid");
        String teamId = r.get("teamid");
        if (league(compeId) == null || teamId.isEmpty() || r.get("userid").isEmpty()) {
            return BackendServer.reply("01", "报名信息不完整");
        }
        Set<String> teams = signups.computeIfAbsent(compeId, k -> ConcurrentHashMap.newKeySet());
        if (!teams.add(teamId)) {
            return BackendServer.reply("03", "该球队已报名");
        }
        // The sign-up's order, unpaid, among the user's orders (Pitches): the fields as OrdersAdapter and OrdersHandler read
        // a "BM" order (fullhalf = fee, ifcheckindent = deposit, address and ifconfirm = their notes); payable until the games begin.
        JsonObject fees = state.seed.getAsJsonObject("leagueSignup").getAsJsonObject(compeId);
        int id = state.nextOrder.getAndIncrement();
        JsonObject order = new JsonObject();
        order.addProperty("id", String.valueOf(id));
        order.addProperty("indentnum", "BM" + compeId + String.format("%04d", id));
        order.addProperty("indenttime", LocalDateTime.now().format(DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss")));
        order.addProperty("pname", str(league(compeId), "compeName"));
        order.addProperty("placetype", players(str(league(compeId), "placeType")));
        order.addProperty("placedate", str(fees, "gameBeginTime").substring(0, 10));
        order.addProperty("time", "至" + str(fees, "gameEndTime").substring(0, 10));
        order.addProperty("fullhalf", str(fees, "applyCharge"));
        order.addProperty("ifcheckindent", str(fees, "deposit"));
        order.addProperty("moneynum", String.valueOf(Integer.parseInt(str(fees, "applyCharge")) + Integer.parseInt(str(fees, "deposit"))));
        order.addProperty("address", str(fees, "applyDesc"));
        order.addProperty("ifconfirm", str(fees, "depositDesc"));
        order.addProperty("status", "0");
        order.addProperty("userId", r.get("userid"));
        order.addProperty("teamId", teamId);
        order.addProperty("compeId", compeId);
        order.addProperty("placeTimeId", "");
        state.orders.put(order.get("indentnum").getAsString(), order);
        JsonObject o = BackendServer.reply("00", "报名成功");
        o.addProperty("data", order.get("indentnum").getAsString());
        System.out.println("[server] team " + teamId + " signed up for competition " + compeId + " (" + r.get("contactman")
                + ", " + r.get("contactphone") + ")");
        return o;
    }

    // GameRuleUrl {url}
    private JsonElement gameRules(Request r) {
        JsonObject l = league(r.get("id"));
        if (l == null) {
            return BackendServer.reply("01", "赛事不存在");
        }
        JsonObject o = BackendServer.reply("00", "ok");
        o.addProperty("url", server.abs(str(l, "instructionurl")));
        return o;
    }

    // 00 + data = schedule page, 01 = no schedule yet
    private JsonElement playDay(Request r) {
        JsonObject l = league(r.get("compeId"));
        if (l == null || l.getAsJsonArray("schedule").size() == 0) {
            return BackendServer.reply("01", "暂无赛程");
        }
        JsonObject o = BackendServer.reply("00", "ok");
        o.addProperty("data", server.abs(schedulePage(l)));
        return o;
    }

    // data[] NewsNoticeBean.NewsNotice (opdate as "yyyy-MM-dd HH:mm:ss")
    private JsonElement compeNews(Request r) {
        JsonObject l = league(r.get("compeId"));
        JsonArray out = l == null ? new JsonArray() : absolute(l.getAsJsonArray("notices"), "coverImg", "htmlurl");
        for (JsonElement e : out) {
            String d = str(e.getAsJsonObject(), "opdate");
            if (d.length() == 10) {
                e.getAsJsonObject().addProperty("opdate", d + " 00:00:00");
            }
        }
        return data("00", out);
    }

    // data[] LeagueMediaBean.LeagueMedia of one competition, paged by pageNo
    private JsonElement leagueMedia(Request r) {
        JsonArray mine = new JsonArray();
        for (JsonElement e : absolute(state.seed.getAsJsonArray("leagueMedia"), "coverImg", "videourl")) {
            if (str(e.getAsJsonObject(), "compeId").equals(r.get("compeId"))) {
                mine.add(e);
            }
        }
        return page(mine, r.get("pageNo"));
    }

    private JsonArray standings(Request r) {
        JsonObject l = league(r.get("compeId"));
        return l == null ? new JsonArray() : absolute(l.getAsJsonArray("standings"), "flagurl");
    }

    // data[] IntegralBean.Integral
    private JsonElement integral(Request r) {
        return data("00", standings(r));
    }

    // data[] {groupName, teamList[] {teamid, tname, teamGroup, win, draw, fail, goal, oppgoal, intenum, teamCount}}: one group
    private JsonElement integralCup(Request r) {
        JsonArray teams = new JsonArray();
        for (JsonElement e : standings(r)) {
            JsonObject s = e.getAsJsonObject();
            JsonObject t = new JsonObject();
            t.addProperty("teamid", str(s, "id"));
            t.addProperty("tname", str(s, "tname"));
            t.addProperty("teamGroup", "A");
            for (String k : new String[] {"win", "draw", "fail", "goal", "oppgoal", "intenum"}) {
                t.addProperty(k, Integer.parseInt(str(s, k)));
            }
            t.addProperty("teamCount", s.get("win").getAsInt() + s.get("draw").getAsInt() + s.get("fail").getAsInt());
            teams.add(t);
        }
        JsonArray groups = new JsonArray();
        if (teams.size() > 0) {
            JsonObject g = new JsonObject();
            g.addProperty("groupName", "A");
            g.add("teamList", teams);
            groups.add(g);
        }
        return data("00", groups);
    }

    // data[] {groupName, teamList[] matches}: the played matches of the schedule as one round
    private JsonElement integralOut(Request r) {
        JsonObject l = league(r.get("compeId"));
        JsonArray matches = new JsonArray();
        if (l != null) {
            int n = 1;
            for (JsonElement e : l.getAsJsonArray("schedule")) {
                JsonObject m = e.getAsJsonObject();
                JsonObject t = new JsonObject();
                t.addProperty("compeDetailId", String.valueOf(n++));
                t.addProperty("compeProcess", "淘汰赛");
                t.addProperty("compeTime", str(m, "compedate") + " " + str(m, "begtime"));
                t.addProperty("team1Name", str(m, "tname1"));
                t.addProperty("team2Name", str(m, "tname2"));
                t.addProperty("team1Group", "A");
                t.addProperty("team2Group", "A");
                t.addProperty("myteamnum", m.get("myteamnum").getAsInt());
                t.addProperty("oppnum", m.get("oppnum").getAsInt());
                matches.add(t);
            }
        }
        JsonArray groups = new JsonArray();
        if (matches.size() > 0) {
            JsonObject g = new JsonObject();
            g.addProperty("groupName", "淘汰赛");
            g.add("teamList", matches);
            groups.add(g);
        }
        return data("00", groups);
    }

    private String flag(JsonObject l, String tname) {
        for (JsonElement e : l.getAsJsonArray("teams")) {
            if (str(e.getAsJsonObject(), "tname").equals(tname)) {
                return server.abs(str(e.getAsJsonObject(), "flagurl"));
            }
        }
        return "";
    }

    // data[] ShotRank.Shot {nicheng, tname, shotnum, flagurl}
    private JsonElement shotList(Request r) {
        JsonObject l = league(r.get("compeId"));
        JsonArray out = new JsonArray();
        if (l != null) {
            for (JsonElement e : l.getAsJsonArray("shooters")) {
                JsonObject s = e.getAsJsonObject();
                JsonObject o = new JsonObject();
                o.addProperty("nicheng", str(s, "uname"));
                o.addProperty("tname", str(s, "tname"));
                o.addProperty("shotnum", str(s, "goal"));
                o.addProperty("flagurl", flag(l, str(s, "tname")));
                out.add(o);
            }
        }
        return data("00", out);
    }

    // data[] RedYellowCardRank.RedYellowCard {nicheng, tname, redcard, yellowcard, flagurl}
    private JsonElement cardList(Request r) {
        JsonObject l = league(r.get("compeId"));
        JsonArray out = new JsonArray();
        if (l != null) {
            for (JsonElement e : l.getAsJsonArray("cards")) {
                JsonObject s = e.getAsJsonObject();
                JsonObject o = new JsonObject();
                o.addProperty("nicheng", str(s, "uname"));
                o.addProperty("tname", str(s, "tname"));
                o.addProperty("redcard", str(s, "red"));
                o.addProperty("yellowcard", str(s, "yellow"));
                o.addProperty("flagurl", flag(l, str(s, "tname")));
                out.add(o);
            }
        }
        return data("00", out);
    }

    // ---- competition cards ----

    private JsonArray units(JsonObject l) {
        JsonArray out = new JsonArray();
        for (JsonElement e : l.getAsJsonArray("teams")) {
            JsonObject u = new JsonObject();
            u.addProperty("logo", server.abs(str(e.getAsJsonObject(), "flagurl")));
            out.add(u);
        }
        return out;
    }

    // CardBean {flag "0" + obj = the card / "1" + obj with the competition's units only}
    private JsonElement findCard(Request r) {
        JsonObject l = league(r.get("competId"));
        if (l == null) {
            return BackendServer.reply("01", "赛事不存在");
        }
        JsonObject card = cards.get(r.get("competId") + "/" + r.get("userId"));
        JsonObject obj = card == null ? new JsonObject() : card.deepCopy();
        obj.add("competUnitList", units(l));
        JsonObject o = BackendServer.reply("00", "ok");
        o.addProperty("flag", card == null ? "1" : "0");
        o.add("obj", obj);
        return o;
    }

    // competId, userId, name, teamName, jerseyNo, headPic (the photo as Base64)
    private JsonElement createCard(Request r) {
        JsonObject o = new JsonObject();
        String key = r.get("competId") + "/" + r.get("userId");
        if (league(r.get("competId")) == null || r.get("userId").isEmpty()) {
            o.addProperty("status", "false");
            o.addProperty("msg", "请先登录");
            return o;
        }
        if (r.get("name").isEmpty() || r.get("teamName").isEmpty() || r.get("jerseyNo").isEmpty()) {
            o.addProperty("status", "false");
            o.addProperty("msg", "请填写姓名、球队和号码");
            return o;
        }
        if (cards.containsKey(key)) {
            o.addProperty("status", "false");
            o.addProperty("msg", "竞赛卡已存在");
            return o;
        }
        JsonObject card = new JsonObject();
        card.addProperty("name", r.get("name"));
        card.addProperty("teamName", r.get("teamName"));
        card.addProperty("jerseyNo", r.get("jerseyNo"));
        String pic = "";
        if (!r.get("headPic").isEmpty()) {
            try {
                pic = server.abs(state.keepUpload("card.jpg", Base64.getMimeDecoder().decode(r.get("headPic"))));
            } catch (IllegalArgumentException e) {
                o.addProperty("status", "false");
                o.addProperty("msg", "照片无法识别");
                return o;
            }
        }
        card.addProperty("headPic", pic);
        cards.put(key, card);
        o.addProperty("status", "true");
        o.addProperty("msg", "竞赛卡创建成功");
        return o;
    }

    // ---- news ----

    // newstype "2": data[] VideoBean.Video; otherwise data[] NewsnoticBean.NewsNotic; paged by page
    private JsonElement newsOrVideos(Request r) {
        boolean videos = "2".equals(r.get("newstype"));
        JsonArray all = videos
                ? absolute(state.seed.getAsJsonArray("videos"), "titleimage", "videourl", "newurl")
                : absolute(state.seed.getAsJsonArray("news"), "titleimage", "newurl");
        return page(all, r.get("page"));
    }
}
