// Stand-in for the app's backend (not the real server): the challenge endpoints (约战 posts and applications, 挑战 between teams, match results, referees).
package server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.text.SimpleDateFormat;
import java.time.LocalDate;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.WeakHashMap;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.atomic.AtomicLong;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * Retcodes are the ones the app's callers check (they differ per endpoint):
 * fightList, fightDetail, myFightList "00" + data (FightListProtocol, FightDetailProtocol, MyFightListProtocol);
 * publishFight, editFight "00" + message (PublishResultHandler toasts the message);
 * delFight "1" deleted (DeleteFightHandler); battle "1" applied / "2" refused (YuezhanBattleThread, BattleRequestThread);
 * allFightList "00" + data (MyBattleProtocol); updateState "1" (FightResponseThread); fightChat "1" (YueZhanHandler);
 * getInviteChallengeTeamInfo "00" + datas, regions (InviteChallengeProtocol);
 * challenge "00" sent / "02" the other team has no players / "01" (ChallengeRequestThread);
 * getMyChallenge "00" + data (MyChallengeProtocol); setChallengeOperate "00" (ChallengeOperateThread);
 * challengeChat "1" (adapter ChallengeHandler); getInviteBattleTeamInfo "00" + cityName, regions, datas (FightingProtocol);
 * judge list "0" + data (JudgeListCallBack); getUserZhiWu "00" (GameResultActivity); getRecordDataList,
 * teamresult getDataList "00" + data of the userId's teams; recordTeamResult "00" (SubmitEnterResultActivity).
 * A page holds 10 rows; an empty first page has no data list (the screens then show their empty view).
 * Codes: fighttype 1 5v5 / 2 7v7 / 3 11v11; placetype 1..4; feetype 1 AA / 2 host pays; jugement 1 referee / 2 none;
 * a post's state 1 waiting / 2 applied to / 3 agreed; an application's or a challenge's state 0 waiting / 1 accepted / 2 refused.
 * Teams come from the team endpoints (Teams.of(state)).
 */
final class Challenges {

    private static final int PAGE = 10;
    private static final Map<State, Challenges> BY_STATE = new WeakHashMap<>();

    /** A posted challenge (约战). info holds fighttype, placetype, feetype, jugement, fighttime, place, address, declaration. */
    static final class Fight {
        final String id;
        final String teamId;
        final String userId;
        final long created = System.currentTimeMillis();
        final String createtime = now();
        final Map<String, String> info = new ConcurrentHashMap<>();
        volatile String state = "1";
        volatile String yzTeamId = "";

        Fight(String id, String teamId, String userId) {
            this.id = id;
            this.teamId = teamId;
            this.userId = userId;
        }

        String get(String key) {
            return info.getOrDefault(key, "");
        }
    }

    /** A team's application to a post (应约), with the messages the two captains exchanged on it. */
    static final class Apply {
        final String id;
        final String fightId;
        final String teamId;
        final String userId;
        final String ftime = now();
        volatile String message;
        volatile String state = "0";
        final List<String[]> chat = new CopyOnWriteArrayList<>();

        Apply(String id, String fightId, String teamId, String userId, String message) {
            this.id = id;
            this.fightId = fightId;
            this.teamId = teamId;
            this.userId = userId;
            this.message = message;
        }
    }

    /** A challenge of one team (my) to another (opp), sent by userId. */
    static final class Challenge {
        final String id;
        final String myTeamId;
        final String oppTeamId;
        final String userId;
        final String time = now();
        volatile String message;
        volatile String isoperate = "0";
        volatile String operatetime = "";
        final List<String[]> chat = new CopyOnWriteArrayList<>();

        Challenge(String id, String myTeamId, String oppTeamId, String userId, String message) {
            this.id = id;
            this.myTeamId = myTeamId;
            this.oppTeamId = oppTeamId;
            this.userId = userId;
            this.message = message;
        }
    }

    private final BackendServer server;
    private final State state;
    private final List<Fight> fights = new CopyOnWriteArrayList<>();
    private final List<Apply> applies = new CopyOnWriteArrayList<>();
    private final List<Challenge> challenges = new CopyOnWriteArrayList<>();
    /** Recorded match results by post id: {myteamnum, oppteamnum, recorder}. */
    private final Map<String, String[]> results = new ConcurrentHashMap<>();
    private final AtomicLong nextId = new AtomicLong(5001);

    Challenges(BackendServer server) {
        this.server = server;
        this.state = server.state();
        synchronized (BY_STATE) {
            BY_STATE.put(state, this);
        }
    }

    static Challenges of(State state) {
        synchronized (BY_STATE) {
            return BY_STATE.get(state);
        }
    }

    void register() {
        server.on("/app/fight/fightList.dhtml", this::fightList);
        server.on("/app/fight/fightDetail.dhtml", this::fightDetail);
        server.on("/app/fight/publishFight.dhtml", r -> saveFight(r, false));
        server.on("/app/fight/editFight.dhtml", r -> saveFight(r, true));
        server.on("/app/fight/myFightList.dhtml", this::myFightList);
        server.on("/app/fight/delFight.dhtml", this::deleteFight);
        server.on("/app/fight/battle.dhtml", this::battle);
        server.on("/app/fight/allFightList.dhtml", this::myBattles);
        server.on("/app/fight/updateState.dhtml", this::updateState);
        server.on("/app/fight/fightChat.dhtml", this::fightChat);
        server.on("/app/invite/getInviteChallengeTeamInfo.dhtml", this::teamsToChallenge);
        server.on("/app/invite/challenge.dhtml", this::challenge);
        server.on("/app/throw/getMyChallenge.dhtml", this::myChallenges);
        server.on("/app/invite/setChallengeOperate.dhtml", this::operateChallenge);
        server.on("/app/throw/challengeChat.dhtml", this::challengeChat);
        server.on("/app/invite/getInviteBattleTeamInfo.dhtml", this::openMatches);
        server.on("/app/judge/getDataList.dhtml", r -> list("0", state.seed.getAsJsonArray("referees")));
        server.on("/app/USER/getUserZhiWu.dhtml", r -> BackendServer.reply("00", "ok"));
        server.on("/app/teamresult/getRecordDataList.dhtml", this::gamesToRecord);
        server.on("/app/teamresult/recordTeamResult.dhtml", this::recordResult);
        server.on("/app/teamresult/getDataList.dhtml", this::recordedResults);
    }

    // ---- helpers ----

    private static String now() {
        return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.CHINA).format(new Date());
    }

    private static JsonObject list(String retcode, JsonArray data) {
        JsonObject o = BackendServer.reply(retcode, "ok");
        o.add("data", data);
        return o;
    }

    /** Rows of page pageNo (from 1); null for an empty first page. */
    private static JsonArray page(List<JsonObject> rows, String pageNo) {
        int p = 1;
        try {
            p = Math.max(1, Integer.parseInt(pageNo));
        } catch (NumberFormatException e) {
            // the first page
        }
        JsonArray out = new JsonArray();
        for (int i = (p - 1) * PAGE; i < Math.min(rows.size(), p * PAGE); i++) {
            out.add(rows.get(i));
        }
        return out.size() == 0 && p == 1 ? null : out;
    }

    private static JsonObject paged(String key, List<JsonObject> rows, String pageNo) {
        JsonObject o = BackendServer.reply("00", "ok");
        JsonArray data = page(rows, pageNo);
        if (data != null) {
            o.add(key, data);
        }
        return o;
    }

    private Teams.Team team(String id) {
        Teams teams = Teams.of(state);
        return teams == null || id.isEmpty() ? null : teams.find(id);
    }

    /** The two sides of a row: each team's id, name, logo and chat group, as "my..." and "opp...". */
    private void sides(JsonObject o, String myTeamId, String oppTeamId) {
        String[][] sides = { { "my", myTeamId }, { "opp", oppTeamId } };
        for (String[] side : sides) {
            o.addProperty(side[0] + "teamid", side[1]);
            o.addProperty(side[0] + "teamname", teamInfo(side[1], "tname"));
            o.addProperty(side[0] + "teamlogo", teamInfo(side[1], "flagurl"));
            o.addProperty(side[0] + "teamgroupid", teamInfo(side[1], "groupid"));
        }
    }

    private String teamInfo(String teamId, String key) {
        Teams.Team t = team(teamId);
        if (t == null) {
            return "";
        }
        if (key.equals("groupid")) {
            return t.groupId;
        }
        if (key.equals("teamNum")) {
            return String.valueOf(t.members.size());
        }
        return t.get(key);
    }

    /** The team's captain, or its creator when it has none. */
    private String captain(String teamId) {
        String c = teamInfo(teamId, "captainid");
        return c.isEmpty() ? teamInfo(teamId, "creator") : c;
    }

    private boolean inTeam(String userId, String teamId) {
        Teams.Team t = team(teamId);
        return t != null && (t.members.contains(userId) || userId.equals(captain(teamId)));
    }

    /** Whether the user plays in either team of the post. */
    private boolean ofUser(Fight f, String userId) {
        return inTeam(userId, f.teamId) || inTeam(userId, f.yzTeamId);
    }

    private String nick(String userId) {
        for (State.User u : server.users()) {
            if (u.id.equals(userId)) {
                return u.info.getOrDefault("nicheng", u.phone);
            }
        }
        return userId;
    }

    private static JsonArray chat(List<String[]> entries) {
        JsonArray out = new JsonArray();
        for (String[] e : entries) {
            JsonObject c = new JsonObject();
            c.addProperty("nicheng", e[0]);
            c.addProperty("msg", e[1]);
            c.addProperty("createtime", e[2]);
            out.add(c);
        }
        return out;
    }

    /** "2016- 5- 7 18:30" (the app's picker) becomes "2016-05-07 18:30"; other text stays. */
    private static String normalTime(String text) {
        Matcher m = Pattern.compile("^(\\d{4})-\\s*(\\d{1,2})-\\s*(\\d{1,2})\\s+(\\d{1,2}):(\\d{2})$").matcher(text.trim());
        if (!m.find()) {
            return text;
        }
        return String.format(Locale.CHINA, "%s-%02d-%02d %02d:%s", m.group(1), Integer.parseInt(m.group(2)),
                Integer.parseInt(m.group(3)), Integer.parseInt(m.group(4)), m.group(5));
    }

    private Fight fight(String id) {
        for (Fight f : fights) {
            if (f.id.equals(id)) {
                return f;
            }
        }
        return null;
    }

    private static <T> List<T> newestFirst(List<T> items) {
        List<T> out = new ArrayList<>(items);
        Collections.reverse(out);
        return out;
    }

    // ---- 约战: posts ----

    // fightList: cityId, page, teamName, fightType, placeType, feeType, jug, teamType, areaId,
    // time (posted within 1: 14 / 2: 10 / 3: 7 / 4: 3 days), skill (team level).
    private JsonElement fightList(Request r) {
        int[] days = {0, 14, 10, 7, 3};
        int within = 0;
        if (r.get("time").matches("[1-4]")) {
            within = days[Integer.parseInt(r.get("time"))];
        }
        List<JsonObject> rows = new ArrayList<>();
        for (Fight f : newestFirst(fights)) {
            String city = teamInfo(f.teamId, "tcity");
            if ((!r.get("cityId").isEmpty() && !city.isEmpty() && !city.equals(r.get("cityId")))
                    || !teamInfo(f.teamId, "tname").contains(r.get("teamName"))
                    || !matches(r.get("fightType"), f.get("fighttype"))
                    || !matches(r.get("placeType"), f.get("placetype"))
                    || !matches(r.get("feeType"), f.get("feetype"))
                    || !matches(r.get("jug"), f.get("jugement"))
                    || !matches(r.get("teamType"), teamInfo(f.teamId, "teamtype"))
                    || !matches(r.get("areaId"), teamInfo(f.teamId, "tarea"))
                    || !matches(r.get("skill"), teamInfo(f.teamId, "skill"))
                    || (within > 0 && System.currentTimeMillis() - f.created > within * 86400000L)) {
                continue;
            }
            JsonObject o = new JsonObject();
            o.addProperty("id", f.id);
            o.addProperty("teamid", f.teamId);
            o.addProperty("tname", teamInfo(f.teamId, "tname"));
            o.addProperty("logo", teamInfo(f.teamId, "flagurl"));
            o.addProperty("teamtype", teamInfo(f.teamId, "teamtype"));
            for (String k : new String[] {"fighttype", "placetype", "feetype", "jugement", "fighttime", "address"}) {
                o.addProperty(k, f.get(k));
            }
            o.addProperty("state", f.state);
            rows.add(o);
        }
        return paged("data", rows, r.get("page"));
    }

    private static boolean matches(String filter, String value) {
        return filter.isEmpty() || filter.equals(value);
    }

    private JsonElement fightDetail(Request r) {
        Fight f = fight(r.get("fightId"));
        if (f == null) {
            return BackendServer.reply("01", "约战不存在");
        }
        JsonObject d = new JsonObject();
        d.addProperty("teamid", f.teamId);
        d.addProperty("tname", teamInfo(f.teamId, "tname"));
        d.addProperty("teamlogo", teamInfo(f.teamId, "flagurl"));
        d.addProperty("teamtype", teamInfo(f.teamId, "teamtype"));
        d.addProperty("easegroupid", teamInfo(f.teamId, "groupid"));
        for (String k : new String[] {"fighttype", "placetype", "feetype", "jugement", "fighttime", "place", "address", "declaration"}) {
            d.addProperty(k, f.get(k));
        }
        d.addProperty("userid", f.userId);
        d.addProperty("state", f.state);
        d.addProperty("yzteamid", f.yzTeamId);
        d.addProperty("yztname", teamInfo(f.yzTeamId, "tname"));
        d.addProperty("yzteamlogo", teamInfo(f.yzTeamId, "flagurl"));
        d.addProperty("yzeid", teamInfo(f.yzTeamId, "groupid"));
        JsonObject o = BackendServer.reply("00", "ok");
        o.add("data", d);
        return o;
    }

    // publishFight / editFight: userId, teamId, fightType, placeType, feeType, jugement, fightTime, place, address,
    // declaration (+ id when editing).
    private JsonElement saveFight(Request r, boolean edit) {
        Fight f;
        if (edit) {
            f = fight(r.get("id"));
            if (f == null || !f.userId.equals(r.get("userId"))) {
                return BackendServer.reply("01", "修改失败：约战不存在");
            }
        } else {
            if (r.get("userId").isEmpty() || team(r.get("teamId")) == null) {
                return BackendServer.reply("01", "发布失败：请选择球队");
            }
            f = new Fight(String.valueOf(nextId.getAndIncrement()), team(r.get("teamId")).id, r.get("userId"));
        }
        String fee = r.get("feeType");
        f.info.put("fighttype", r.get("fightType"));
        f.info.put("placetype", r.get("placeType"));
        f.info.put("feetype", fee);
        f.info.put("jugement", r.get("jugement"));
        f.info.put("fighttime", normalTime(r.get("fightTime")));
        f.info.put("place", r.get("place"));
        f.info.put("address", r.get("address"));
        f.info.put("declaration", r.get("declaration"));
        if (!edit) {
            fights.add(f);
            System.out.println("[server] fight " + f.id + " posted by team " + f.teamId);
        }
        return BackendServer.reply("00", edit ? "修改成功" : "发布成功");
    }

    private JsonElement myFightList(Request r) {
        List<JsonObject> rows = new ArrayList<>();
        for (Fight f : newestFirst(fights)) {
            if (!f.userId.equals(r.get("userId"))) {
                continue;
            }
            JsonObject o = new JsonObject();
            o.addProperty("id", f.id);
            o.addProperty("teamid", f.teamId);
            o.addProperty("tname", teamInfo(f.teamId, "tname"));
            o.addProperty("logo", teamInfo(f.teamId, "flagurl"));
            o.addProperty("teamtype", teamInfo(f.teamId, "teamtype"));
            for (String k : new String[] {"fighttype", "placetype", "feetype", "jugement", "fighttime", "place", "address", "declaration"}) {
                o.addProperty(k, f.get(k));
            }
            o.addProperty("state", f.state);
            o.addProperty("createtime", f.createtime);
            rows.add(o);
        }
        return paged("data", rows, r.get("page"));
    }

    private JsonElement deleteFight(Request r) {
        Fight f = fight(r.get("id"));
        if (f == null) {
            return BackendServer.reply("0", "约战不存在");
        }
        fights.remove(f);
        for (Apply a : applies) {
            if (a.fightId.equals(f.id)) {
                applies.remove(a);
            }
        }
        return BackendServer.reply("1", "删除成功");
    }

    // ---- 约战: applications ----

    // battle: fightId, teamId (the applying team), userId, message.
    private JsonElement battle(Request r) {
        Fight f = fight(r.get("fightId"));
        Teams.Team t = team(r.get("teamId"));
        if (f == null || t == null || t.id.equals(f.teamId) || "3".equals(f.state)) {
            return BackendServer.reply("2", "应约失败");
        }
        for (Apply a : applies) {
            if (a.fightId.equals(f.id) && a.teamId.equals(t.id) && !"2".equals(a.state)) {
                return BackendServer.reply("2", "已经应约过了");
            }
        }
        Apply a = new Apply(String.valueOf(nextId.getAndIncrement()), f.id, t.id, r.get("userId"), r.get("message"));
        applies.add(a);
        if (f.yzTeamId.isEmpty()) {
            f.yzTeamId = t.id;
        }
        f.state = "2";
        System.out.println("[server] team " + t.id + " applied to fight " + f.id);
        com.easemob.chat.EMChatManager.getInstance().serviceSend("yuezhantuisong", f.userId, "您有新的约战消息", "yuezhantuisong");
        return BackendServer.reply("1", "应约成功");
    }

    // allFightList: userId, pageNo. type 1: the user's team applied; 2: an application to the user's post.
    // my* is the applying side, opp* the posting side.
    private JsonElement myBattles(Request r) {
        String userId = r.get("userId");
        List<JsonObject> rows = new ArrayList<>();
        for (Apply a : newestFirst(applies)) {
            Fight f = fight(a.fightId);
            if (f == null) {
                continue;
            }
            String type;
            if (a.userId.equals(userId) || inTeam(userId, a.teamId)) {
                type = "1";
            } else if (f.userId.equals(userId) || inTeam(userId, f.teamId)) {
                type = "2";
            } else {
                continue;
            }
            JsonObject o = new JsonObject();
            o.addProperty("type", type);
            o.addProperty("id", f.id);
            o.addProperty("applyfightid", a.id);
            sides(o, a.teamId, f.teamId);
            o.addProperty("mycaptainid", a.userId);
            o.addProperty("oppcaptainid", f.userId);
            o.addProperty("message", a.message);
            o.addProperty("ftime", a.ftime);
            o.addProperty("state", a.state);
            o.add("chatList", chat(a.chat));
            rows.add(o);
        }
        return paged("data", rows, r.get("pageNo"));
    }

    // updateState: fightId, applyFightId, state (1 accept / 2 refuse), message (the reason).
    private JsonElement updateState(Request r) {
        Apply a = null;
        for (Apply x : applies) {
            if (x.id.equals(r.get("applyFightId"))) {
                a = x;
            }
        }
        Fight f = a == null ? null : fight(a.fightId);
        String s = r.get("state");
        if (f == null || !(s.equals("1") || s.equals("2"))) {
            return BackendServer.reply("0", "操作失败");
        }
        a.state = s;
        if (s.equals("1")) {
            f.state = "3";
            f.yzTeamId = a.teamId;
        } else {
            if (!r.get("message").isEmpty()) {
                a.message = r.get("message");
            }
            if (!"3".equals(f.state) && f.yzTeamId.equals(a.teamId)) {
                f.yzTeamId = "";
                f.state = "1";
                for (Apply other : applies) {
                    if (other.fightId.equals(f.id) && "0".equals(other.state)) {
                        f.yzTeamId = other.teamId;
                        f.state = "2";
                    }
                }
            }
        }
        return BackendServer.reply("1", "操作成功");
    }

    // fightChat: fightId (the application's id), sender, receiver, content.
    private JsonElement fightChat(Request r) {
        for (Apply a : applies) {
            if (a.id.equals(r.get("fightId"))) {
                a.chat.add(new String[] {nick(r.get("sender")), r.get("content"), now()});
                return BackendServer.reply("1", "发送成功");
            }
        }
        return BackendServer.reply("0", "发送失败");
    }

    // ---- 挑战 ----

    private JsonArray regionsOf(String cityId) {
        JsonArray out = new JsonArray();
        for (JsonElement e : state.seed.getAsJsonArray("regions")) {
            JsonObject region = e.getAsJsonObject();
            if (region.get("parent_id").getAsString().equals(cityId)) {
                JsonObject o = new JsonObject();
                o.addProperty("region_id", region.get("id").getAsString());
                o.addProperty("region_name", region.get("name").getAsString());
                o.addProperty("city_id", cityId);
                o.addProperty("ifuse", "1");
                out.add(o);
            }
        }
        return out;
    }

    private String regionName(String id) {
        for (JsonElement e : state.seed.getAsJsonArray("regions")) {
            if (e.getAsJsonObject().get("id").getAsString().equals(id)) {
                return e.getAsJsonObject().get("name").getAsString();
            }
        }
        return "";
    }

    // getInviteChallengeTeamInfo: pageNo, pageSize, cityid, district, type, tName, userid, teamType, skill.
    // The teams of the city the user is not in.
    private JsonElement teamsToChallenge(Request r) {
        List<JsonObject> rows = new ArrayList<>();
        Teams teams = Teams.of(state);
        for (Teams.Team t : teams == null ? new ArrayList<Teams.Team>() : newestFirst(teams.all())) {
            if ((!r.get("cityid").isEmpty() && !t.get("tcity").equals(r.get("cityid")))
                    || !matches(r.get("district"), t.get("tarea"))
                    || !t.get("tname").contains(r.get("tName"))
                    || !matches(r.get("teamType"), t.get("teamtype"))
                    || !matches(r.get("skill"), t.get("skill"))
                    || inTeam(r.get("userid"), t.id)) {
                continue;
            }
            JsonObject o = new JsonObject();
            o.addProperty("teamid", t.id);
            o.addProperty("teamName", t.get("tname"));
            o.addProperty("teamLogo", t.get("flagurl"));
            o.addProperty("teamSign", t.get("teamdesc"));
            o.addProperty("teamNum", String.valueOf(t.members.size()));
            o.addProperty("teamType", t.get("teamtype"));
            o.addProperty("easegroupid", t.groupId);
            rows.add(o);
        }
        JsonObject o = paged("datas", rows, r.get("pageNo"));
        o.add("regions", regionsOf(r.get("cityid")));
        return o;
    }

    // challenge: oppTeamId, myTeamId, myUserId, message.
    private JsonElement challenge(Request r) {
        Teams.Team opp = team(r.get("oppTeamId"));
        Teams.Team my = team(r.get("myTeamId"));
        if (opp == null || my == null || opp == my) {
            return BackendServer.reply("01", "发起挑战失败");
        }
        if (opp.members.isEmpty()) {
            return BackendServer.reply("02", "对方球队无队员");
        }
        Challenge c = new Challenge(String.valueOf(nextId.getAndIncrement()), my.id, opp.id, r.get("myUserId"), r.get("message"));
        challenges.add(c);
        System.out.println("[server] team " + my.id + " challenged team " + opp.id);
        com.easemob.chat.EMChatManager.getInstance().serviceSend("tiaozhantuisong", captain(opp.id), "您有新的挑战消息", "tiaozhantuisong");
        return BackendServer.reply("00", "发起挑战成功");
    }

    // getMyChallenge: userid, pageNo. type 1: the user's team challenged; 2: the user's team was challenged.
    private JsonElement myChallenges(Request r) {
        String userId = r.get("userid");
        List<JsonObject> rows = new ArrayList<>();
        for (Challenge c : newestFirst(challenges)) {
            String type;
            if (c.userId.equals(userId) || inTeam(userId, c.myTeamId)) {
                type = "1";
            } else if (inTeam(userId, c.oppTeamId)) {
                type = "2";
            } else {
                continue;
            }
            JsonObject o = new JsonObject();
            o.addProperty("type", type);
            o.addProperty("throwchallengid", c.id);
            o.addProperty("challengetime", c.time);
            sides(o, c.myTeamId, c.oppTeamId);
            o.addProperty("mycaptainid", c.userId);
            o.addProperty("oppcaptainid", captain(c.oppTeamId));
            o.addProperty("isoperate", c.isoperate);
            o.addProperty("operatetime", c.operatetime);
            o.addProperty("message", c.message);
            o.add("chatList", chat(c.chat));
            rows.add(o);
        }
        return paged("data", rows, r.get("pageNo"));
    }

    // setChallengeOperate: id, operate (1 accept / 2 refuse), message (the reason).
    private JsonElement operateChallenge(Request r) {
        for (Challenge c : challenges) {
            if (c.id.equals(r.get("id")) && (r.get("operate").equals("1") || r.get("operate").equals("2"))) {
                c.isoperate = r.get("operate");
                c.operatetime = now();
                if (c.isoperate.equals("2") && !r.get("message").isEmpty()) {
                    c.message = r.get("message");
                }
                return BackendServer.reply("00", "操作成功");
            }
        }
        return BackendServer.reply("01", "操作失败");
    }

    // challengeChat: challengeId, sender, receiver, content.
    private JsonElement challengeChat(Request r) {
        for (Challenge c : challenges) {
            if (c.id.equals(r.get("challengeId"))) {
                c.chat.add(new String[] {nick(r.get("sender")), r.get("content"), now()});
                return BackendServer.reply("1", "发送成功");
            }
        }
        return BackendServer.reply("0", "发送失败");
    }

    // getInviteBattleTeamInfo: pageNo, pageSize, cityid, district, time (within so many days), placetype (players).
    // The city's name and regions, and the pitch owners' open matches there that fit (the seed's "openMatches": a
    // pitch's time slot "inDays" from today and the team waiting on it), soonest first.
    private JsonElement openMatches(Request r) {
        List<JsonObject> rows = new ArrayList<>();
        for (JsonElement e : state.seed.getAsJsonArray("openMatches")) {
            JsonObject slot = state.seedRow("placeTimes", e.getAsJsonObject().get("placeTimeId").getAsString());
            JsonObject place = state.seedRow("places", slot.get("placeId").getAsString());
            LocalDate day = LocalDate.now().plusDays(e.getAsJsonObject().get("inDays").getAsInt());
            String players = Pitches.players(slot.get("plactypeid").getAsString());
            if (!place.get("cityId").getAsString().equals(r.get("cityid"))
                    || !matches(r.get("district"), place.get("regionId").getAsString()) || !matches(r.get("placetype"), players)
                    || !r.get("time").isEmpty() && day.isAfter(LocalDate.now().plusDays(Integer.parseInt(r.get("time"))))) {
                continue;
            }
            JsonObject m = e.getAsJsonObject().deepCopy();
            m.addProperty("opppicture", server.abs(m.get("opppicture").getAsString()));
            m.addProperty("pdate", day.toString());
            m.addProperty("time", slot.get("begintime").getAsString() + "-" + slot.get("endtime").getAsString());
            m.addProperty("rental", slot.get("rental").getAsString());
            m.addProperty("placetype", players);
            m.addProperty("pname", place.get("pname").getAsString());
            m.addProperty("placeAddress", place.get("address").getAsString());
            m.addProperty("placephone", place.get("placephone").getAsString());
            rows.add(m);
        }
        rows.sort((a, b) -> a.get("pdate").getAsString().compareTo(b.get("pdate").getAsString()));
        JsonObject o = paged("datas", rows, r.get("pageNo"));
        o.addProperty("cityName", regionName(r.get("cityid")));
        o.add("regions", regionsOf(r.get("cityid")));
        return o;
    }

    // ---- results (the app sends a fixed user id here, so the lists are everyone's) ----

    private String[] dateAndTimes(Fight f) {
        String[] parts = f.get("fighttime").split(" ");
        String date = parts[0];
        String begin = parts.length > 1 ? parts[1] : "";
        String end = "";
        Matcher m = Pattern.compile("^(\\d{1,2}):(\\d{2})$").matcher(begin);
        if (m.find()) {
            end = String.format(Locale.CHINA, "%02d:%s", (Integer.parseInt(m.group(1)) + 2) % 24, m.group(2));
        }
        return new String[] {date, begin, end};
    }

    // Agreed posts of the user's teams whose result is not recorded yet.
    private JsonElement gamesToRecord(Request r) {
        JsonArray data = new JsonArray();
        for (Fight f : newestFirst(fights)) {
            if (!"3".equals(f.state) || results.containsKey(f.id) || !ofUser(f, r.get("userId"))) {
                continue;
            }
            String[] when = dateAndTimes(f);
            JsonObject o = new JsonObject();
            o.addProperty("id", f.id);
            o.addProperty("myteamid", f.teamId);
            o.addProperty("oppteamid", f.yzTeamId);
            o.addProperty("myteam", teamInfo(f.teamId, "tname"));
            o.addProperty("oppteam", teamInfo(f.yzTeamId, "tname"));
            o.addProperty("pdate", when[0]);
            o.addProperty("begintime", when[1]);
            o.addProperty("gameendtime", when[2]);
            o.addProperty("placeid", "");
            o.addProperty("placetypeid", "");
            o.addProperty("placetimeid", "");
            data.add(o);
        }
        return list("00", data);
    }

    // recordTeamResult: inviteGameId, placeId, placeTypeId, placeTimeId, myTeamId, appTeamId, myTeamNum, oppTeamNum, recordUserId.
    private JsonElement recordResult(Request r) {
        Fight f = fight(r.get("inviteGameId"));
        if (f == null || !"3".equals(f.state)) {
            return BackendServer.reply("01", "录入失败");
        }
        results.put(f.id, new String[] {r.get("myTeamNum"), r.get("oppTeamNum"), r.get("recordUserId")});
        JsonObject o = BackendServer.reply("00", "录入成功");
        o.addProperty("data", f.id);
        return o;
    }

    private JsonElement recordedResults(Request r) {
        JsonArray data = new JsonArray();
        for (Fight f : newestFirst(fights)) {
            String[] result = results.get(f.id);
            if (result == null || !ofUser(f, r.get("userId"))) {
                continue;
            }
            String[] when = dateAndTimes(f);
            JsonObject o = new JsonObject();
            o.addProperty("id", f.id);
            o.addProperty("myteam", teamInfo(f.teamId, "tname"));
            o.addProperty("oppteam", teamInfo(f.yzTeamId, "tname"));
            o.addProperty("myteamnum", result[0]);
            o.addProperty("oppteamnum", result[1]);
            o.addProperty("pdate", when[0]);
            o.addProperty("begintime", when[1]);
            o.addProperty("endtime", when[2]);
            data.add(o);
        }
        return list("00", data);
    }
}
