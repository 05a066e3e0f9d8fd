// Stand-in for the app's backend (not the real server): the team endpoints (create, edit, list, find, members, leave, dissolve).
package server;

import com.easemob.chat.EMGroupManager;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.WeakHashMap;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.atomic.AtomicLong;

/**
 * Retcodes are the ones the app's callers check (they differ per endpoint):
 * creatTeam "0" + data {teamid, groupid, createdate, teamlogo, average} / "02" name taken / "01" no name or unknown team
 *   (TeamCreateHandler, CreateTeamMessageHandler, NewCreateTeamHandler, TeamEditHandler, fragment TeamInfoHandler,
 *   GroupDetailsHandler); with "easegroupid" it edits that team;
 * getTeam "00" + team (TeamGroup fields), teamNum, teamResult[] (EditTeamFragment, AddTeamInfoLoadingPage, AcceptInviteTask);
 * getAllTeamsByUserid "00" + data[] the user's teams (TeamsByUserProtocol);
 * getAddTeam "00" + datas[] recruiting teams {id, tname, flagurl, teamdesc, easegroupid} and regions[] of the city,
 *   10 a page (AddTeamFragment);
 * getTeamPlayInfos "00" + cap[], leader[], data[] {ID, nicheng, touxiangURL, shanchangwz, number} (TeamPlayersFragment);
 * addUsersToGroup, addOneUserToGroup, removeUserFromGroup, dismissGroup "00" (TeamPlayersHandler, AddUsersToGroupTask,
 *   AcceptInviteTask, RoleOtherHandler, TeamDeleteHandler);
 * setCaptain, setLeader "1" (TeamPlayersHandler 94/95).
 * A team is found by its id or by its chat group id (the app sends either under "teamid"/"teamId"/"groupid").
 * The backend keeps each team's chat group on the chat service (EMGroupManager's service side) in step with the team.
 */
final class Teams {

    private static final int PAGE = 10;
    private static final Map<State, Teams> BY_STATE = new WeakHashMap<>();

    /** One team. info holds the fields as the app sent them (tname, tcity, tarea, teamtype, isrecruit, skill, ...). */
    static final class Team {
        final String id;
        final String groupId;
        final String founddate;
        final Map<String, String> info = new ConcurrentHashMap<>();
        final List<String> members = new CopyOnWriteArrayList<>();

        Team(String id, String groupId, String founddate) {
            this.id = id;
            this.groupId = groupId;
            this.founddate = founddate;
        }

        String get(String key) {
            return info.getOrDefault(key, "");
        }
    }

    private final BackendServer server;
    private final State state;
    private final List<Team> teams = new CopyOnWriteArrayList<>();
    private final AtomicLong nextTeamId = new AtomicLong(101);
    private final AtomicLong nextGroupId = new AtomicLong(1436000001L);

    Teams(BackendServer server) {
        this.server = server;
        this.state = server.state();
        synchronized (BY_STATE) {
            BY_STATE.put(state, this);
        }
    }

    /** The teams of a server, for the other areas' endpoints (e.g. a challenge names a team id). */
    static Teams of(State state) {
        synchronized (BY_STATE) {
            return BY_STATE.get(state);
        }
    }

    void register() {
        server.on("/teamoperate.dhtml", this::createOrEdit);
        server.on("/app/invite/getTeam.dhtml", this::team);
        server.on("/team/getAllTeamsByUserid.dhtml", this::teamsOfUser);
        server.on("/app/team/getIsRecruitTeamList.dhtml", this::recruitingTeams);
        server.on("/team/getTeamUsersInfo.dhtml", this::players);
        server.on("/app/userinfoteam/addUsersToGroupBatch.dhtml", this::addMembers);
        server.on("/app/userinfoteam/addUserToGroup.dhtml", this::addOneMember);
        server.on("/app/userinfoteam/delUsersFromGroup.dhtml", this::removeMember);
        server.on("/team/delect.dhtml", this::dismiss);
        server.on("/USER/setCap.dhtml", r -> setRole(r, "captainid"));
        server.on("/USER/setLeader.dhtml", r -> setRole(r, "teamleaderid"));
    }

    /** Every team, for the other areas' endpoints (e.g. the teams one may challenge). */
    List<Team> all() {
        return teams;
    }

    /** The team with this id or chat group id, or null. */
    Team find(String idOrGroup) {
        for (Team t : teams) {
            if (t.id.equals(idOrGroup) || t.groupId.equals(idOrGroup)) {
                return t;
            }
        }
        return null;
    }

    private State.User user(String id) {
        for (State.User u : server.users()) {
            if (u.id.equals(id)) {
                return u;
            }
        }
        return null;
    }

    private String userInfo(String id, String key) {
        State.User u = user(id);
        if (u == null) {
            return "";
        }
        if (key.equals("nicheng")) {
            return u.info.getOrDefault("nicheng", u.phone);
        }
        if (key.equals("touxiangURL")) {
            return u.info.getOrDefault("touxiangURL", u.info.getOrDefault("touxiangurl", ""));
        }
        if (key.equals("shouji")) {
            return u.phone;
        }
        return u.info.getOrDefault(key, "");
    }

    private static String today() {
        return new SimpleDateFormat("yyyy-MM-dd", Locale.CHINA).format(new Date());
    }

    // Average age in whole years of the members whose birth date ("yyyy-MM-dd") is known; "" when none is.
    private String averageAge(Team t) {
        int sum = 0;
        int count = 0;
        int year = Calendar.getInstance().get(Calendar.YEAR);
        for (String m : t.members) {
            String birth = userInfo(m, "chushengdate");
            if (birth.length() >= 4 && birth.substring(0, 4).matches("\\d{4}")) {
                sum += year - Integer.parseInt(birth.substring(0, 4));
                count++;
            }
        }
        return count == 0 ? "" : String.valueOf(sum / count);
    }

    private String regionName(String id) {
        for (JsonElement e : state.seed.getAsJsonArray("regions")) {
            if (e.getAsJsonObject().get("id").getAsString().equals(id)) {
                return e.getAsJsonObject().get("name").getAsString();
            }
        }
        return "";
    }

    /** A team in the shape of the app's TeamGroup. */
    JsonObject json(Team t) {
        JsonObject o = new JsonObject();
        o.addProperty("ID", t.id);
        o.addProperty("easegroupid", t.groupId);
        o.addProperty("tname", t.get("tname"));
        o.addProperty("provinceid", "");
        o.addProperty("tcity", t.get("tcity"));
        o.addProperty("cityname", regionName(t.get("tcity")));
        o.addProperty("tarea", t.get("tarea"));
        o.addProperty("areaname", regionName(t.get("tarea")));
        String captain = t.get("captainid");
        String leader = t.get("teamleaderid");
        String creator = t.get("creator");
        o.addProperty("captainid", captain);
        o.addProperty("captainname", captain.isEmpty() ? "" : userInfo(captain, "nicheng"));
        o.addProperty("teamleaderid", leader);
        o.addProperty("teamleadername", leader.isEmpty() ? "" : userInfo(leader, "nicheng"));
        o.addProperty("creator", creator);
        o.addProperty("creatorname", userInfo(creator, "nicheng"));
        o.addProperty("creatorphone", userInfo(creator, "shouji"));
        o.addProperty("flagurl", t.get("flagurl"));
        o.addProperty("founddate", t.founddate);
        o.addProperty("fdate", t.info.containsKey("fdate") ? t.get("fdate") : t.founddate);
        o.addProperty("iflive", "1");
        o.addProperty("teamaddr", t.get("teamaddr"));
        o.addProperty("teamdesc", t.get("teamdesc"));
        o.addProperty("tlevel", t.get("skill"));
        o.addProperty("skill", t.get("skill"));
        o.addProperty("isrecruit", t.get("isrecruit"));
        o.addProperty("teamtype", t.get("teamtype"));
        o.addProperty("teamNum", String.valueOf(t.members.size()));
        o.addProperty("members", String.join(",", t.members));
        o.addProperty("avgAge", averageAge(t));
        o.addProperty("teamresult", "");
        return o;
    }

    private boolean nameTaken(String name, Team except) {
        for (Team t : teams) {
            if (t != except && t.get("tname").equals(name)) {
                return true;
            }
        }
        return false;
    }

    // Multipart: tname, tcity, tarea, teamtype, isrecruit, skill, fdate, teamdesc, teamaddr, creator, captainid,
    // teamleaderid, members (comma list) and the logo under "file". With easegroupid: edits that team (only what is sent).
    private JsonElement createOrEdit(Request r) {
        String groupId = r.get("easegroupid");
        String name = r.get("tname");
        Team t;
        if (!groupId.isEmpty()) {
            t = find(groupId);
            if (t == null) {
                return BackendServer.reply("01", "球队不存在");
            }
            if (!name.isEmpty() && nameTaken(name, t)) {
                return BackendServer.reply("02", "球队名称已存在");
            }
        } else {
            if (name.isEmpty()) {
                return BackendServer.reply("01", "球队名称为空");
            }
            if (nameTaken(name, null)) {
                return BackendServer.reply("02", "球队名称已存在");
            }
            t = new Team(String.valueOf(nextTeamId.getAndIncrement()), String.valueOf(nextGroupId.getAndIncrement()), today());
        }
        for (String key : new String[] {"tname", "tcity", "tarea", "teamtype", "isrecruit", "skill", "fdate", "teamdesc",
                "teamaddr", "creator", "captainid", "teamleaderid"}) {
            if (r.params.containsKey(key) && !r.get(key).isEmpty()) {
                t.info.put(key, r.get(key));
            }
        }
        Request.Part logo = r.files.get("file");
        if (logo != null) {
            t.info.put("flagurl", server.abs(state.keepUpload(logo.fileName, logo.body)));
        }
        List<String> added = new ArrayList<>();
        for (String m : (t.get("creator") + "," + t.get("captainid") + "," + t.get("teamleaderid") + "," + r.get("members")).split(",")) {
            if (!m.isEmpty() && user(m) != null && !t.members.contains(m)) {
                t.members.add(m);
                added.add(m);
            }
        }
        if (groupId.isEmpty()) {
            teams.add(t);
            EMGroupManager.getInstance().serviceCreateGroup(t.groupId, t.get("tname"), t.get("creator"), t.members);
            System.out.println("[server] team " + t.id + " '" + t.get("tname") + "' created, chat group " + t.groupId);
        } else {
            EMGroupManager.getInstance().serviceRenameGroup(t.groupId, t.get("tname"));
            for (String m : added) {
                EMGroupManager.getInstance().serviceAddMember(t.groupId, m);
            }
        }
        JsonObject data = new JsonObject();
        data.addProperty("teamid", t.id);
        data.addProperty("groupid", t.groupId);
        data.addProperty("createdate", t.founddate);
        data.addProperty("teamlogo", t.get("flagurl"));
        data.addProperty("average", averageAge(t));
        JsonObject o = BackendServer.reply("0", groupId.isEmpty() ? "创建成功" : "修改成功");
        o.add("data", data);
        return o;
    }

    // teamid (the team id or its chat group id).
    private JsonElement team(Request r) {
        Team t = find(r.get("teamid"));
        if (t == null) {
            return BackendServer.reply("01", "球队不存在");
        }
        JsonObject o = BackendServer.reply("00", "ok");
        o.add("team", json(t));
        o.addProperty("teamNum", String.valueOf(t.members.size()));
        o.add("teamResult", new JsonArray());
        return o;
    }

    // userid: the teams the user plays in.
    private JsonElement teamsOfUser(Request r) {
        JsonArray out = new JsonArray();
        for (Team t : teams) {
            if (t.members.contains(r.get("userid"))) {
                out.add(json(t));
            }
        }
        JsonObject o = BackendServer.reply("00", "ok");
        o.add("data", out);
        return o;
    }

    // pageNo, myUserId, cityid, district, tName (part of the name), skill: recruiting teams of the city the user is not in.
    private JsonElement recruitingTeams(Request r) {
        String city = r.get("cityid");
        List<Team> found = new ArrayList<>();
        for (Team t : teams) {
            if ("1".equals(t.get("isrecruit")) && t.get("tcity").equals(city) && !t.members.contains(r.get("myUserId"))
                    && (r.get("district").isEmpty() || t.get("tarea").equals(r.get("district")))
                    && (r.get("skill").isEmpty() || t.get("skill").equals(r.get("skill")))
                    && (r.get("tName").isEmpty() || t.get("tname").contains(r.get("tName")))) {
                found.add(t);
            }
        }
        int page;
        try {
            page = Math.max(1, Integer.parseInt(r.get("pageNo")));
        } catch (NumberFormatException e) {
            page = 1;
        }
        JsonArray datas = new JsonArray();
        for (int i = (page - 1) * PAGE; i < Math.min(found.size(), page * PAGE); i++) {
            Team t = found.get(i);
            JsonObject row = new JsonObject();
            row.addProperty("id", t.id);
            row.addProperty("tname", t.get("tname"));
            row.addProperty("flagurl", t.get("flagurl"));
            row.addProperty("teamdesc", t.get("teamdesc"));
            row.addProperty("easegroupid", t.groupId);
            datas.add(row);
        }
        JsonArray regions = new JsonArray();
        for (JsonElement e : state.seed.getAsJsonArray("regions")) {
            JsonObject region = e.getAsJsonObject();
            if (region.get("parent_id").getAsString().equals(city)) {
                JsonObject row = new JsonObject();
                row.addProperty("region_id", region.get("id").getAsString());
                row.addProperty("region_name", region.get("name").getAsString());
                regions.add(row);
            }
        }
        JsonObject o = BackendServer.reply("00", "ok");
        o.add("datas", datas);
        o.add("regions", regions);
        return o;
    }

    private JsonObject player(String id) {
        JsonObject p = new JsonObject();
        p.addProperty("ID", id);
        p.addProperty("nicheng", userInfo(id, "nicheng"));
        p.addProperty("touxiangURL", userInfo(id, "touxiangURL"));
        p.addProperty("shanchangwz", userInfo(id, "shanchangwz"));
        p.addProperty("number", userInfo(id, "number"));
        return p;
    }

    // groupid: the captain (cap), the leader when someone else (leader) and the other players (data).
    private JsonElement players(Request r) {
        Team t = find(r.get("groupid"));
        if (t == null) {
            return BackendServer.reply("01", "球队不存在");
        }
        String captain = t.get("captainid");
        String leader = t.get("teamleaderid");
        JsonArray cap = new JsonArray();
        JsonArray lead = new JsonArray();
        JsonArray data = new JsonArray();
        for (String m : t.members) {
            if (m.equals(captain)) {
                cap.add(player(m));
            } else if (m.equals(leader)) {
                lead.add(player(m));
            } else {
                data.add(player(m));
            }
        }
        JsonObject o = BackendServer.reply("00", "ok");
        o.add("cap", cap);
        o.add("leader", lead);
        o.add("data", data);
        return o;
    }

    private boolean join(Team t, String userId) {
        if (userId.isEmpty() || user(userId) == null) {
            return false;
        }
        if (!t.members.contains(userId)) {
            t.members.add(userId);
            EMGroupManager.getInstance().serviceAddMember(t.groupId, userId);
        }
        return true;
    }

    // groupid, members (comma list of user ids).
    private JsonElement addMembers(Request r) {
        Team t = find(r.get("groupid"));
        if (t == null) {
            return BackendServer.reply("01", "球队不存在");
        }
        boolean any = false;
        for (String m : r.get("members").split(",")) {
            any |= join(t, m.trim());
        }
        return any ? BackendServer.reply("00", "添加成功") : BackendServer.reply("01", "用户不存在");
    }

    // groupId, userId: an application to join accepted by the team's owner.
    private JsonElement addOneMember(Request r) {
        Team t = find(r.get("groupId"));
        if (t == null || !join(t, r.get("userId"))) {
            return BackendServer.reply("1", "参数错误");
        }
        return BackendServer.reply("00", "已加入球队");
    }

    // groupid, member: the member leaves (or is taken out of) the team; the captain cannot leave.
    private JsonElement removeMember(Request r) {
        Team t = find(r.get("groupid"));
        String member = r.get("member");
        if (t == null || !t.members.contains(member)) {
            return BackendServer.reply("01", "不是该球队队员");
        }
        if (member.equals(t.get("captainid"))) {
            return BackendServer.reply("02", "队长不能退出球队");
        }
        t.members.remove(member);
        if (member.equals(t.get("teamleaderid"))) {
            t.info.remove("teamleaderid");
        }
        EMGroupManager.getInstance().serviceRemoveMember(t.groupId, member);
        return BackendServer.reply("00", "已退出球队");
    }

    // easegroupid: the team and its chat group are removed.
    private JsonElement dismiss(Request r) {
        Team t = find(r.get("easegroupid"));
        if (t == null) {
            return BackendServer.reply("01", "球队不存在");
        }
        teams.remove(t);
        EMGroupManager.getInstance().serviceDestroyGroup(t.groupId);
        return BackendServer.reply("00", "球队已解散");
    }

    // teamId (the team id or its chat group id), userId: a member becomes captain or leader.
    private JsonElement setRole(Request r, String role) {
        Team t = find(r.get("teamId"));
        if (t == null || !t.members.contains(r.get("userId"))) {
            return BackendServer.reply("2", "不是该球队队员");
        }
        t.info.put(role, r.get("userId"));
        return BackendServer.reply("1", "设置成功");
    }
}
