// Stand-in for the app's backend (not the real server): the profile endpoints (player info, impressions, signature, avatar, technical statistics) and the personal and team albums.
package server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Base64;
import java.util.Date;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.atomic.AtomicInteger;

/**
 * Player info (getGFInfo) is built from the account's fields and the teams the user plays in (Teams); the
 * abilities and impressions lists come from the seed's "abilities" and "impressions"; technical statistics
 * from the seed's "techStatistics" (by phone).
 * Impressions given, albums and photos are kept here. Retcodes are the ones the app's callers check:
 * modifyInfo, modifyAbility "0" / "1" unknown user (SelfInfoHandler, EditResultHandler);
 * uploadPhoto "0" / "1" (MyDetailMessageHandler); updateGerendesc "0" / "1" unknown user (SignatureHandler);
 * technicalStatistics "0", "1"/"2" shown as an error (TechStatisticsLoadingPage);
 * impressionList "0" (NewMyPowerFragmentOtherSee); addImpression "0" / "2" + message (ImpressionHandler);
 * delImpression "0" (EditResultHandler);
 * album and team album create/modify "0" / "1" system error / other failed (EditMyPhotosMessageHandler,
 * EditTeamPhotosMessageHandler); delAlbum "0" (AlbumDeleteTask, DeleteAlbumTask); uploadImgs "0"
 * (UploadPhotosHandler, UploadTeamPhotosHandler); delImg "0" (PhotoDeleteHandler2).
 * Pictures (avatar, covers, photos) arrive Base64-encoded and are kept as uploads, served back by URL.
 */
final class Profile {

    /** A personal ("u" + user id) or team ("t" + team id) album. */
    static final class Album {
        final String id;
        final String owner;
        volatile String name;
        volatile String info;
        volatile String coverimg;
        final String createdate;
        final List<JsonObject> photos = new CopyOnWriteArrayList<>();

        Album(String id, String owner, String createdate) {
            this.id = id;
            this.owner = owner;
            this.createdate = createdate;
        }
    }

    /** One impression given: who was tagged, by whom, with which impression. */
    static final class Given {
        final String userId;
        final String impressUserId;
        final String impressionId;

        Given(String userId, String impressUserId, String impressionId) {
            this.userId = userId;
            this.impressUserId = impressUserId;
            this.impressionId = impressionId;
        }
    }

    private final BackendServer server;
    private final State state;
    private final Map<String, Album> albums = new LinkedHashMap<>();
    private final List<Given> given = new CopyOnWriteArrayList<>();
    private final AtomicInteger nextAlbum = new AtomicInteger(1);
    private final AtomicInteger nextPhoto = new AtomicInteger(1);

    Profile(BackendServer server) {
        this.server = server;
        this.state = server.state();
    }

    void register() {
        server.on("/app/system/getGFInfo.dhtml", this::userInfo);
        server.on("/app/user/modifyInfo.dhtml", this::modifyInfo);
        server.on("/app/user/modifyAbility.dhtml", this::modifyAbility);
        server.on("/app/USER/updateGerendesc.dhtml", this::signature);
        server.on("/app/user/uploadPhoto.dhtml", this::avatar);
        server.on("/app/user/technicalStatistics.dhtml", this::techStatistics);
        server.on("/app/user/impressionList.dhtml", r -> list("0", state.seed.getAsJsonArray("impressions")));
        server.on("/app/user/addImpression.dhtml", this::addImpression);
        server.on("/app/user/delImpression.dhtml", this::delImpression);
        server.on("/app/user/userImpressList.dhtml", this::impressionsGivenBy);
        server.on("/app/user/getUImperssions.dhtml", r -> list("0", impressionsOf(r.get("userId"))));
        server.on("/app/album/albumList.dhtml", r -> albumList("u" + r.get("userId")));
        server.on("/app/album/createAlbum.dhtml", r -> createAlbum(r, "u" + r.get("userId")));
        server.on("/app/album/modifyAlbum.dhtml", this::modifyAlbum);
        server.on("/app/album/delAlbum.dhtml", this::delAlbum);
        server.on("/app/album/imgList.dhtml", this::imgList);
        server.on("/app/album/uploadImgs.dhtml", this::uploadImgs);
        server.on("/app/album/delImg.dhtml", this::delImg);
        server.on("/app/teamAlbum/albumList.dhtml", r -> albumList("t" + r.get("teamId")));
        server.on("/app/teamAlbum/createAlbum.dhtml", r -> createAlbum(r, "t" + r.get("teamId")));
        server.on("/app/teamAlbum/modifyAlbum.dhtml", this::modifyAlbum);
        server.on("/app/teamAlbum/delAlbum.dhtml", this::delAlbum);
        server.on("/app/teamAlbum/imgList.dhtml", this::imgList);
        server.on("/app/teamAlbum/uploadImgs.dhtml", this::uploadImgs);
        server.on("/app/teamAlbum/delImg.dhtml", this::delImg);
    }

    private static JsonObject list(String retcode, JsonArray data) {
        JsonObject o = BackendServer.reply(retcode, "ok");
        o.add("data", data);
        return o;
    }

    private static String now() {
        return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.CHINA).format(new Date());
    }

    private State.User byId(String id) {
        for (State.User u : state.usersByPhone.values()) {
            if (u.id.equals(id)) {
                return u;
            }
        }
        return null;
    }

    /** Keeps a Base64-encoded picture and returns its absolute URL, or null if it is not Base64. */
    private String keepPicture(String base64, String name) {
        try {
            byte[] body = Base64.getMimeDecoder().decode(base64);
            return body.length == 0 ? null : server.abs(state.keepUpload(name, body));
        } catch (IllegalArgumentException e) {
            return null;
        }
    }

    private JsonObject named(JsonArray catalog, String id) {
        for (JsonElement e : catalog) {
            if (e.getAsJsonObject().get("id").getAsString().equals(id)) {
                return e.getAsJsonObject().deepCopy();
            }
        }
        return null;
    }

    // ---------------------------------------------------------------- player info

    /** ids = comma list of user ids; data[] = FriendsInfo: the account's fields plus ID, average, ability[], impression[], teams[]. */
    private JsonElement userInfo(Request r) {
        JsonArray data = new JsonArray();
        for (String id : r.get("ids").split(",")) {
            State.User u = byId(id.trim());
            if (u == null) {
                continue;
            }
            JsonObject o = new JsonObject();
            for (Map.Entry<String, String> e : u.info.entrySet()) {
                o.addProperty(e.getKey(), e.getValue());
            }
            o.addProperty("ID", u.id);
            o.addProperty("shouji", u.phone);
            o.addProperty("zhanghao", u.phone);
            if (!u.info.containsKey("average")) {
                o.addProperty("average", String.valueOf(average(u)));
            }
            JsonArray ability = new JsonArray();
            for (String a : u.info.getOrDefault("abilities", "").split(",")) {
                JsonObject named = named(state.seed.getAsJsonArray("abilities"), a.trim());
                if (named != null) {
                    ability.add(named);
                }
            }
            o.add("ability", ability);
            o.add("impression", impressionsOf(u.id));
            o.add("teams", teamsOf(u.id));
            data.add(o);
        }
        return list("00", data);
    }

    /** The teams the user plays in (kept by Teams): {teamtype, tname, logo}. */
    private JsonArray teamsOf(String userId) {
        JsonArray out = new JsonArray();
        Teams teams = Teams.of(state);
        if (teams != null) {
            for (Teams.Team t : teams.all()) {
                if (t.members.contains(userId)) {
                    JsonObject team = new JsonObject();
                    team.addProperty("teamtype", t.get("teamtype"));
                    team.addProperty("tname", t.get("tname"));
                    team.addProperty("logo", t.get("flagurl"));
                    out.add(team);
                }
            }
        }
        return out;
    }

    /** Mean of ab1..ab6 (missing ones count 0), rounded. */
    private static int average(State.User u) {
        int sum = 0;
        for (int i = 1; i <= 6; i++) {
            try {
                sum += Integer.parseInt(u.info.getOrDefault("ab" + i, "0").trim());
            } catch (NumberFormatException e) {
                // not a number: counts 0
            }
        }
        return Math.round(sum / 6f);
    }

    // ID, nicheng, truename, birthDate, nowaddress, shouji, gerendesc, sex, shenfen, number
    private JsonElement modifyInfo(Request r) {
        State.User u = byId(r.get("ID"));
        if (u == null) {
            return BackendServer.reply("1", "用户不存在");
        }
        for (Map.Entry<String, String> e : r.params.entrySet()) {
            String key = e.getKey();
            if (key.equals("ID") || key.equals("shouji")) {
                continue;
            }
            u.info.put(key.equals("birthDate") ? "chushengdate" : key, e.getValue());
        }
        return BackendServer.reply("0", "修改成功");
    }

    // userId, shanchangwz, tiqiutime, tall, weight, masterfoot, ab1..ab6, average, abilities (comma ids)
    private JsonElement modifyAbility(Request r) {
        State.User u = byId(r.get("userId"));
        if (u == null) {
            return BackendServer.reply("1", "用户不存在");
        }
        for (Map.Entry<String, String> e : r.params.entrySet()) {
            if (!e.getKey().equals("userId")) {
                u.info.put(e.getKey(), e.getValue());
            }
        }
        return BackendServer.reply("0", "修改成功");
    }

    private JsonElement signature(Request r) {
        State.User u = byId(r.get("userid"));
        if (u == null) {
            return BackendServer.reply("1", "用户不存在");
        }
        u.info.put("gerendesc", r.get("gerendesc"));
        return BackendServer.reply("0", "修改成功");
    }

    // userId, photo = the picture in Base64
    private JsonElement avatar(Request r) {
        State.User u = byId(r.get("userId"));
        String url = u == null ? null : keepPicture(r.get("photo"), "head-" + u.id + ".jpg");
        if (url == null) {
            return BackendServer.reply("1", "头像上传失败");
        }
        u.info.put("touxiangURL", url);
        JsonObject o = BackendServer.reply("0", "头像上传成功");
        o.addProperty("data", url);
        return o;
    }

    // userid; totals and data[] {compedate, shotnum, redcard, yellowcard} from the seed rows for the user's phone
    private JsonElement techStatistics(Request r) {
        State.User u = byId(r.get("userid"));
        if (u == null) {
            return BackendServer.reply("1", "用户不存在");
        }
        JsonObject seed = state.seed.getAsJsonObject("techStatistics");
        JsonArray rows = seed.has(u.phone) ? seed.getAsJsonArray(u.phone).deepCopy() : new JsonArray();
        int shots = 0, red = 0, yellow = 0;
        for (JsonElement e : rows) {
            JsonObject row = e.getAsJsonObject();
            shots += row.get("shotnum").getAsInt();
            red += row.get("redcard").getAsInt();
            yellow += row.get("yellowcard").getAsInt();
        }
        JsonObject o = list("0", rows);
        o.addProperty("totalshot", String.valueOf(shots));
        o.addProperty("totalred", String.valueOf(red));
        o.addProperty("totalyellow", String.valueOf(yellow));
        return o;
    }

    // ---------------------------------------------------------------- impressions

    /** The impressions on a user: {id, name, num = how many gave it}, in catalog order. */
    private JsonArray impressionsOf(String userId) {
        JsonArray out = new JsonArray();
        for (JsonElement e : state.seed.getAsJsonArray("impressions")) {
            JsonObject imp = e.getAsJsonObject().deepCopy();
            int num = 0;
            for (Given g : given) {
                if (g.userId.equals(userId) && g.impressionId.equals(imp.get("id").getAsString())) {
                    num++;
                }
            }
            if (num > 0) {
                imp.addProperty("num", String.valueOf(num));
                out.add(imp);
            }
        }
        return out;
    }

    // userId (tagged), impressUserId (the one tagging): data[] = the impressions this one gave that one
    private JsonElement impressionsGivenBy(Request r) {
        JsonArray out = new JsonArray();
        for (JsonElement e : impressionsOf(r.get("userId"))) {
            for (Given g : given) {
                if (g.userId.equals(r.get("userId")) && g.impressUserId.equals(r.get("impressUserId"))
                        && g.impressionId.equals(e.getAsJsonObject().get("id").getAsString())) {
                    out.add(e);
                    break;
                }
            }
        }
        return list("0", out);
    }

    // userId (tagged), impressionId (comma list, may be empty), impressUserId: replaces what this one gave that one
    private JsonElement addImpression(Request r) {
        String userId = r.get("userId");
        String from = r.get("impressUserId");
        if (byId(userId) == null || byId(from) == null) {
            return BackendServer.reply("2", "用户不存在");
        }
        if (userId.equals(from)) {
            return BackendServer.reply("2", "不能给自己添加印象");
        }
        List<Given> old = new ArrayList<>();
        for (Given g : given) {
            if (g.userId.equals(userId) && g.impressUserId.equals(from)) {
                old.add(g);
            }
        }
        given.removeAll(old);
        for (String id : r.get("impressionId").split(",")) {
            if (named(state.seed.getAsJsonArray("impressions"), id.trim()) != null) {
                given.add(new Given(userId, from, id.trim()));
            }
        }
        return BackendServer.reply("0", "添加成功");
    }

    // userId, impressionId: the user removes that impression from their own card
    private JsonElement delImpression(Request r) {
        List<Given> gone = new ArrayList<>();
        for (Given g : given) {
            if (g.userId.equals(r.get("userId")) && g.impressionId.equals(r.get("impressionId"))) {
                gone.add(g);
            }
        }
        given.removeAll(gone);
        return BackendServer.reply("0", "删除成功");
    }

    // ---------------------------------------------------------------- albums

    private JsonObject albumJson(Album a) {
        JsonObject o = new JsonObject();
        o.addProperty("id", a.id);
        o.addProperty("name", a.name);
        o.addProperty("info", a.info);
        o.addProperty("coverimg", a.coverimg);
        o.addProperty("nums", String.valueOf(a.photos.size()));
        o.addProperty("createdate", a.createdate);
        return o;
    }

    private JsonElement albumList(String owner) {
        JsonArray data = new JsonArray();
        synchronized (albums) {
            for (Album a : albums.values()) {
                if (a.owner.equals(owner)) {
                    data.add(albumJson(a));
                }
            }
        }
        return list("0", data);
    }

    private Album album(String id) {
        synchronized (albums) {
            return albums.get(id);
        }
    }

    // (teamId,) userId, name, info, coverImg (Base64, optional)
    private JsonElement createAlbum(Request r, String owner) {
        if (owner.length() < 2 || r.get("name").isEmpty()) {
            return BackendServer.reply("2", "相册名或所属为空");
        }
        Album a = new Album(String.valueOf(nextAlbum.getAndIncrement()), owner, now());
        a.name = r.get("name");
        a.info = r.get("info");
        a.coverimg = r.get("coverImg").isEmpty() ? "" : keepPicture(r.get("coverImg"), "cover-" + a.id + ".jpg");
        synchronized (albums) {
            albums.put(a.id, a);
        }
        return BackendServer.reply("0", "创建成功");
    }

    // albumId, name, info, coverImg (Base64, only when the cover changed)
    private JsonElement modifyAlbum(Request r) {
        Album a = album(r.get("albumId"));
        if (a == null || r.get("name").isEmpty()) {
            return BackendServer.reply("2", "相册不存在或相册名为空");
        }
        a.name = r.get("name");
        a.info = r.get("info");
        if (!r.get("coverImg").isEmpty()) {
            a.coverimg = keepPicture(r.get("coverImg"), "cover-" + a.id + ".jpg");
        }
        return BackendServer.reply("0", "修改成功");
    }

    private JsonElement delAlbum(Request r) {
        synchronized (albums) {
            if (albums.remove(r.get("albumId")) == null) {
                return BackendServer.reply("2", "相册不存在");
            }
        }
        return BackendServer.reply("0", "删除成功");
    }

    // albumId: data[] {id, img, info, createdate}, newest first
    private JsonElement imgList(Request r) {
        Album a = album(r.get("albumId"));
        JsonArray data = new JsonArray();
        if (a != null) {
            for (int i = a.photos.size() - 1; i >= 0; i--) {
                data.add(a.photos.get(i).deepCopy());
            }
        }
        return list("0", data);
    }

    // albumId, info, img1..img10 (Base64; empty ones are skipped)
    private JsonElement uploadImgs(Request r) {
        Album a = album(r.get("albumId"));
        if (a == null) {
            return BackendServer.reply("2", "相册不存在");
        }
        int kept = 0;
        for (int i = 1; i <= 10; i++) {
            String img = r.get("img" + i);
            if (img.isEmpty()) {
                continue;
            }
            String id = String.valueOf(nextPhoto.getAndIncrement());
            String url = keepPicture(img, "photo-" + id + ".jpg");
            if (url == null) {
                continue;
            }
            JsonObject photo = new JsonObject();
            photo.addProperty("id", id);
            photo.addProperty("img", url);
            photo.addProperty("info", r.get("info"));
            photo.addProperty("createdate", now());
            a.photos.add(photo);
            kept++;
        }
        return kept == 0 ? BackendServer.reply("3", "没有可上传的照片") : BackendServer.reply("0", "上传成功");
    }

    private JsonElement delImg(Request r) {
        synchronized (albums) {
            for (Album a : albums.values()) {
                for (JsonObject photo : a.photos) {
                    if (photo.get("id").getAsString().equals(r.get("imgId"))) {
                        a.photos.remove(photo);
                        return BackendServer.reply("0", "删除成功");
                    }
                }
            }
        }
        return BackendServer.reply("2", "照片不存在");
    }
}
