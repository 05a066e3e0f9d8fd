// Stand-in for the app's backend (not the real server): the chat area's endpoints (people nearby and the friend circle).
package server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.Date;
import java.util.HashSet;
import java.util.List;
import java.util.Locale;
import java.util.Set;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.atomic.AtomicInteger;

/**
 * Retcodes are the ones the app's callers check:
 * getNearByPeople "00" + data[] {userid, nicheng, touxiangurl, sex, shenfen, gerendesc, teamzhiwu, jiaxiang,
 *   tiqiutime, lat, lon, len (km)}, nearest first, 10 a page (NearByLoadingPage, NearByPeopleLoad*Task);
 * getDongTaiDataList "00" + data[] {id, userid, nicheng, pubdate, talkcontent, url, favourList[], pointgoodList[]}
 *   of the users in "userid" (a comma list: the user and the friends), newest first, 10 a page (FriendCircleLoadingPage);
 * getMakeAShow "00" posted / "01" empty (WriteMoodResultHandler);
 * getMakeAPointGood "00" now liked / "02" like taken back (FriendCircleHandler 100);
 * getMakeAFavour "00" comment kept / "01" empty or unknown post (FriendCircleHandler 99).
 */
final class Chat {

    private static final int PAGE = 10;

    /** One friend-circle post. */
    static final class Post {
        final String id;
        final String userId;
        final String content;
        final String pubdate;
        final List<String> likers = new CopyOnWriteArrayList<>();
        final List<JsonObject> comments = new CopyOnWriteArrayList<>();

        Post(String id, String userId, String content, String pubdate) {
            this.id = id;
            this.userId = userId;
            this.content = content;
            this.pubdate = pubdate;
        }
    }

    private final BackendServer server;
    private final State state;
    private final List<Post> posts = new CopyOnWriteArrayList<>();
    private final AtomicInteger nextId = new AtomicInteger(1);

    Chat(BackendServer server) {
        this.server = server;
        this.state = server.state();
    }

    void register() {
        // The seed's nearby players are accounts like any other; they don't sign in here (no password).
        for (JsonElement e : state.seed.getAsJsonArray("nearbyPeople")) {
            JsonObject p = e.getAsJsonObject();
            State.User u = new State.User(p.get("userid").getAsString(), p.get("shouji").getAsString(), "");
            p.entrySet().forEach(f -> u.info.put(f.getKey(), f.getValue().getAsString()));
            u.info.put("touxiangurl", server.abs(u.info.get("touxiangurl")));
            u.info.put("touxiangURL", u.info.get("touxiangurl"));
            state.keep(u);
        }
        server.on("/app/USER/getNearPeopleBylonAndlatAndCity.dhtml", this::nearbyPeople);
        server.on("/app/myshow/getDataList.dhtml", this::posts);
        server.on("/app/myshow/makeAShow.dhtml", this::post);
        server.on("/app/point/makeAPointGood.dhtml", this::like);
        server.on("/app/favour/makeAFavour.dhtml", this::comment);
    }

    private static String now() {
        return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.CHINA).format(new Date());
    }

    private static int page(Request r) {
        try {
            return Math.max(1, Integer.parseInt(r.get("pageNo")));
        } catch (NumberFormatException e) {
            return 1;
        }
    }

    private State.User userById(String id) {
        for (State.User u : server.users()) {
            if (u.id.equals(id)) {
                return u;
            }
        }
        return null;
    }

    private String nick(String userId) {
        State.User u = userById(userId);
        return u == null ? userId : u.info.getOrDefault("nicheng", u.phone);
    }

    private String avatar(String userId) {
        State.User u = userById(userId);
        String url = u == null ? null : u.info.get("touxiangurl");
        return url == null ? "" : url;
    }

    // Great-circle distance in km.
    private static double km(double lat1, double lon1, double lat2, double lon2) {
        double r = 6371.0;
        double dLat = Math.toRadians(lat2 - lat1);
        double dLon = Math.toRadians(lon2 - lon1);
        double a = Math.sin(dLat / 2) * Math.sin(dLat / 2)
                + Math.cos(Math.toRadians(lat1)) * Math.cos(Math.toRadians(lat2)) * Math.sin(dLon / 2) * Math.sin(dLon / 2);
        return 2 * r * Math.asin(Math.sqrt(a));
    }

    private static double number(String s, double fallback) {
        try {
            return Double.parseDouble(s);
        } catch (RuntimeException e) {
            return fallback;
        }
    }

    // city, lon, lat, pageNo. The people are the accounts (the seeded players among them) whose profile has a position.
    private JsonElement nearbyPeople(Request r) {
        double lat = number(r.get("lat"), Double.NaN);
        double lon = number(r.get("lon"), Double.NaN);
        List<JsonObject> people = new ArrayList<>();
        for (State.User u : server.users()) {
            if (u.info.containsKey("lat") && u.info.containsKey("lon")) {
                JsonObject p = new JsonObject();
                p.addProperty("userid", u.id);
                for (String k : Arrays.asList("nicheng", "touxiangurl", "sex", "shenfen", "gerendesc", "teamzhiwu",
                        "jiaxiang", "tiqiutime", "lat", "lon")) {
                    p.addProperty(k, u.info.getOrDefault(k, ""));
                }
                people.add(p);
            }
        }
        for (JsonObject p : people) {
            double d = Double.isNaN(lat) || Double.isNaN(lon) ? 0
                    : km(lat, lon, number(p.get("lat").getAsString(), lat), number(p.get("lon").getAsString(), lon));
            p.addProperty("len", String.format(Locale.US, "%.2f", d));
        }
        people.sort((a, b) -> Double.compare(number(a.get("len").getAsString(), 0), number(b.get("len").getAsString(), 0)));
        JsonArray out = new JsonArray();
        int from = (page(r) - 1) * PAGE;
        for (int i = from; i < Math.min(people.size(), from + PAGE); i++) {
            out.add(people.get(i));
        }
        JsonObject o = BackendServer.reply("00", "ok");
        o.add("data", out);
        return o;
    }

    private Post findPost(String id) {
        for (Post p : posts) {
            if (p.id.equals(id)) {
                return p;
            }
        }
        return null;
    }

    // userid = "me,friend1,friend2", pageNo.
    private JsonElement posts(Request r) {
        Set<String> ids = new HashSet<>(Arrays.asList(r.get("userid").split(",")));
        List<Post> mine = new ArrayList<>();
        for (Post p : posts) {
            if (ids.contains(p.userId)) {
                mine.add(p);
            }
        }
        Collections.reverse(mine);
        JsonArray out = new JsonArray();
        int from = (page(r) - 1) * PAGE;
        for (int i = from; i < Math.min(mine.size(), from + PAGE); i++) {
            Post p = mine.get(i);
            JsonObject o = new JsonObject();
            o.addProperty("id", p.id);
            o.addProperty("userid", p.userId);
            o.addProperty("nicheng", nick(p.userId));
            o.addProperty("url", avatar(p.userId));
            o.addProperty("pubdate", p.pubdate);
            o.addProperty("talkcontent", p.content);
            JsonArray likes = new JsonArray();
            for (String liker : p.likers) {
                JsonObject l = new JsonObject();
                l.addProperty("id", p.id + "-" + liker);
                l.addProperty("nicheng", nick(liker));
                l.addProperty("pointtime", p.pubdate);
                l.addProperty("pointuserid", liker);
                l.addProperty("touxiangurl", avatar(liker));
                likes.add(l);
            }
            JsonArray comments = new JsonArray();
            for (JsonObject c : p.comments) {
                comments.add(c);
            }
            o.add("pointgoodList", likes);
            o.add("favourList", comments);
            out.add(o);
        }
        JsonObject o = BackendServer.reply("00", "ok");
        o.add("data", out);
        return o;
    }

    // content, userid.
    private JsonElement post(Request r) {
        String content = r.get("content").trim();
        if (content.isEmpty() || r.get("userid").isEmpty()) {
            return BackendServer.reply("01", "内容为空");
        }
        posts.add(new Post(String.valueOf(nextId.getAndIncrement()), r.get("userid"), content, now()));
        return BackendServer.reply("00", "发表成功");
    }

    // myshowid, userid: likes the post, or takes the like back.
    private JsonElement like(Request r) {
        Post p = findPost(r.get("myshowid"));
        String user = r.get("userid");
        if (p == null || user.isEmpty()) {
            return BackendServer.reply("01", "参数错误");
        }
        if (p.likers.remove(user)) {
            return BackendServer.reply("02", "取消赞");
        }
        p.likers.add(user);
        return BackendServer.reply("00", "点赞成功");
    }

    // diaryId, cUserId, content.
    private JsonElement comment(Request r) {
        Post p = findPost(r.get("diaryId"));
        String content = r.get("content").trim();
        if (p == null || content.isEmpty()) {
            return BackendServer.reply("01", "评论失败");
        }
        JsonObject c = new JsonObject();
        c.addProperty("id", String.valueOf(nextId.getAndIncrement()));
        c.addProperty("favordate", now());
        c.addProperty("fcontent", content);
        c.addProperty("nicheng", nick(r.get("cUserId")));
        c.addProperty("oppfavor", "");
        c.addProperty("touxiangurl", avatar(r.get("cUserId")));
        p.comments.add(c);
        return BackendServer.reply("00", "评论成功");
    }
}
