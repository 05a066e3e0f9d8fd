// Stand-in for the app's backend (not the real server): pitches, their time slots, bookings (orders) and payment reports.
package server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.time.LocalDate;
import java.time.LocalDateTime;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * Pitches are the seed's "places" (in a city "cityId" and a district "regionId"), their time slots the seed's
 * "placeTimes", open every day. A slot handed to the app carries the day in its id ("slotId-yyyyMMdd"), so a booking
 * (which sends only that id) books that day. Pitch types go out as player counts: placeTypes 1/2/3 are "5"/"7"/"11";
 * fullhalf goes out as "0" whole pitch / "1" half pitch.
 * Retcodes are the ones the app's callers check:
 * existingPlaceCity "0" + data[] {id, name} cities that have pitches (CityListCallback, ExistPlaceCityCallback,
 *   CityUpdateCallBack, ExistingPlaceCityProtocol);
 * place getDataList "0" + data {placeList[], regins[] {id, data}, tomorrow} (PlaceFetchCallback, PlaceFilterCallback,
 *   PlaceListCallback, BookingPlaceCallback); asked with "cityName" (PlaceProtocol) tomorrow is the list of the next
 *   seven days and data also has cityName (MyBookingBean); the city is an id or a name under city, myCurrentCityName
 *   or cityName; len is the distance in km from lon/lat when sent, else 0;
 * placetime getDataList "0" + data {place, placeTimeList[]} for id, date, placetype (PlaceDetailCallBack,
 *   GetPlaceDetailProtocol); ifreserve "1" when the slot is booked that day;
 * placeindent create "00" + data {orderNum, date} / "01" slot taken / "02" unknown slot or no user (BookingCommitHandler);
 * getPlaceIndentList "0" + data[] the user's orders, newest first, 10 a page (OrdersProtocol2);
 * getStatusForIndent "00" + data "1" still to be paid / "0" paid or past, "01" unknown order (OrdersHandler);
 * payment (the app's report after the payment service said paid) "00" / "01" unknown order (PaymentRequestThread);
 * getNearPlaceBylonAndlatAndCity "0" + data[] pitches nearest first, 10 a page, and today (NearByPlaceCallBack);
 * ?url=region and ?url=dianpu_list answer in the shop service's form, status.succeed 1: region's data.regions[]
 *   {id, name, parent_id} (parent 1 is the country: the provinces), dianpu_list's data[] venues (Door: the pitch's
 *   fields plus title, address, service_time, phone, longitude, latitude) (RegionListCallback, RegionCallBack,
 *   DoorListCallback, BookingListCallBack).
 */
final class Pitches {

    private static final int PAGE = 10;
    private static final DateTimeFormatter DAY = DateTimeFormatter.ofPattern("yyyy-MM-dd");
    private static final DateTimeFormatter DAY_ID = DateTimeFormatter.ofPattern("yyyyMMdd");
    private static final DateTimeFormatter STAMP = DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss");

    private final BackendServer server;
    private final State state;
    /** orderNum -> order (the Orders.DataList fields plus userId, teamId, placeId, placeTimeId, payType), sign-ups among them */
    private final Map<String, JsonObject> orders;

    Pitches(BackendServer server) {
        this.server = server;
        this.state = server.state();
        this.orders = state.orders;
    }

    void register() {
        server.on("/app/place/existingPlaceCity.dhtml", this::existingCities);
        server.on("/app/place/getDataList.dhtml", this::placeList);
        server.on("/app/placetime/getDataList.dhtml", this::placeDetail);
        server.on("/app/placeindent/create.dhtml", this::book);
        server.on("/app/placeindent/getPlaceIndentList.dhtml", this::orderList);
        server.on("/app/place/getStatusForIndent.dhtml", this::orderStatus);
        server.on("/app/placeindent/payment.dhtml", this::payment);
        server.on("/app/USER/getNearPlaceBylonAndlatAndCity.dhtml", this::nearby);
        server.on("?url=region", this::regions);
        server.on("?url=dianpu_list", this::shops);
    }

    /** The orders booked so far, oldest first. */
    private List<JsonObject> orders() {
        List<JsonObject> out = new ArrayList<>(orders.values());
        out.sort(Comparator.comparing(o -> o.get("id").getAsInt()));
        return out;
    }

    // ---- seed ----

    private List<JsonObject> all(String key) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonElement e : state.seed.getAsJsonArray(key)) {
            out.add(e.getAsJsonObject());
        }
        return out;
    }

    private JsonObject region(String idOrName) {
        for (JsonObject r : all("regions")) {
            if (r.get("id").getAsString().equals(idOrName) || r.get("name").getAsString().equals(idOrName)) {
                return r;
            }
        }
        return null;
    }

    private JsonObject place(String id) {
        return state.seedRow("places", id);
    }

    private JsonObject slot(String id) {
        return state.seedRow("placeTimes", id);
    }

    /** "5", "7" or "11" for a placeTypes id. */
    static String players(String placeTypeId) {
        switch (placeTypeId) {
            case "1": return "5";
            case "2": return "7";
            default: return "11";
        }
    }

    private List<JsonObject> slotsOf(String placeId) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject t : all("placeTimes")) {
            if (t.get("placeId").getAsString().equals(placeId)) {
                out.add(t);
            }
        }
        return out;
    }

    private boolean hasType(JsonObject place, String players) {
        if (players.isEmpty()) {
            return true;
        }
        for (JsonObject t : slotsOf(place.get("ID").getAsString())) {
            if (players(t.get("plactypeid").getAsString()).equals(players)) {
                return true;
            }
        }
        return false;
    }

    /** The pitch as the app's Place bean reads it, with len (km) from the given point, 0 when none. */
    private JsonObject placeJson(JsonObject p, String lon, String lat) {
        JsonObject o = new JsonObject();
        for (String k : new String[] {"ID", "pname", "opentime", "envir", "address", "placephone", "lon", "lat"}) {
            o.addProperty(k, p.get(k).getAsString());
        }
        o.addProperty("picture", server.abs(p.get("picture").getAsString()));
        o.addProperty("len", distance(p, lon, lat));
        Set<String> types = new LinkedHashSet<>();
        for (JsonObject t : slotsOf(p.get("ID").getAsString())) {
            types.add(players(t.get("plactypeid").getAsString()));
        }
        o.addProperty("types", String.join(",", types));
        return o;
    }

    private static double distance(JsonObject p, String lon, String lat) {
        try {
            double lon1 = Math.toRadians(Double.parseDouble(lon));
            double lat1 = Math.toRadians(Double.parseDouble(lat));
            double lon2 = Math.toRadians(p.get("lon").getAsDouble());
            double lat2 = Math.toRadians(p.get("lat").getAsDouble());
            double h = Math.pow(Math.sin((lat2 - lat1) / 2), 2)
                    + Math.cos(lat1) * Math.cos(lat2) * Math.pow(Math.sin((lon2 - lon1) / 2), 2);
            return Math.round(2 * 6371.0 * Math.asin(Math.sqrt(h)) * 100) / 100.0;
        } catch (RuntimeException e) {
            return 0;
        }
    }

    private static LocalDate today() {
        return LocalDate.now();
    }

    // ---- cities and pitches ----

    private JsonElement existingCities(Request r) {
        Set<String> ids = new LinkedHashSet<>();
        for (JsonObject p : all("places")) {
            ids.add(p.get("cityId").getAsString());
        }
        JsonArray data = new JsonArray();
        for (String id : ids) {
            JsonObject c = new JsonObject();
            c.addProperty("id", id);
            c.addProperty("name", region(id).get("name").getAsString());
            data.add(c);
        }
        JsonObject o = BackendServer.reply("0", "ok");
        o.add("data", data);
        return o;
    }

    private JsonElement placeList(Request r) {
        String cityKey = !r.get("city").isEmpty() ? r.get("city")
                : !r.get("myCurrentCityName").isEmpty() ? r.get("myCurrentCityName") : r.get("cityName");
        JsonObject city = region(cityKey);
        String cityId = city == null ? "" : city.get("id").getAsString();
        String district = r.get("regin");
        String type = r.get("type");
        JsonArray placeList = new JsonArray();
        for (JsonObject p : all("places")) {
            if (p.get("cityId").getAsString().equals(cityId)
                    && (district.isEmpty() || p.get("regionId").getAsString().equals(district)) && hasType(p, type)) {
                placeList.add(placeJson(p, r.get("lon"), r.get("lat")));
            }
        }
        boolean paged = r.params.containsKey("page");
        int page = paged ? Math.max(1, parseInt(r.get("page"))) : 1;
        JsonArray regins = new JsonArray();
        for (JsonObject d : all("regions")) {
            if (d.get("parent_id").getAsString().equals(cityId)) {
                JsonObject reg = new JsonObject();
                reg.addProperty("id", d.get("id").getAsString());
                reg.addProperty("data", d.get("name").getAsString());
                regins.add(reg);
            }
        }
        JsonObject data = new JsonObject();
        data.add("placeList", paged ? page(placeList, page) : placeList);
        data.add("regins", regins);
        if (r.params.containsKey("cityName")) {
            data.addProperty("cityName", city == null ? cityKey : city.get("name").getAsString());
            JsonArray days = new JsonArray();
            for (int i = 1; i <= 7; i++) {
                days.add(today().plusDays(i).format(DAY));
            }
            data.add("tomorrow", days);
        } else {
            data.addProperty("tomorrow", today().plusDays(1).format(DAY));
        }
        JsonObject o = BackendServer.reply("0", "ok");
        o.add("data", data);
        return o;
    }

    private static JsonArray page(JsonArray list, int page) {
        JsonArray out = new JsonArray();
        for (int i = (page - 1) * PAGE; i < Math.min(list.size(), page * PAGE); i++) {
            out.add(list.get(i));
        }
        return out;
    }

    private static int parseInt(String s) {
        try {
            return Integer.parseInt(s.trim());
        } catch (NumberFormatException e) {
            return 0;
        }
    }

    /** The order that holds this day's slot (not refunded), or null. */
    private JsonObject bookingOf(String daySlotId) {
        for (JsonObject o : orders.values()) {
            if (o.get("placeTimeId").getAsString().equals(daySlotId) && !"2".equals(o.get("status").getAsString())) {
                return o;
            }
        }
        return null;
    }

    private JsonElement placeDetail(Request r) {
        JsonObject p = place(r.get("id"));
        LocalDate day;
        try {
            day = LocalDate.parse(r.get("date"), DAY);
        } catch (RuntimeException e) {
            day = today().plusDays(1);
        }
        if (p == null) {
            return BackendServer.reply("01", "场地不存在");
        }
        String type = r.get("placetype");
        JsonArray slots = new JsonArray();
        for (JsonObject t : slotsOf(p.get("ID").getAsString())) {
            String players = players(t.get("plactypeid").getAsString());
            if (!type.isEmpty() && !type.equals(players)) {
                continue;
            }
            String id = t.get("ID").getAsString() + "-" + day.format(DAY_ID);
            JsonObject s = new JsonObject();
            s.addProperty("ID", id);
            s.addProperty("begintime", t.get("begintime").getAsString());
            s.addProperty("endtime", t.get("endtime").getAsString());
            s.addProperty("fullhalf", "半场".equals(t.get("fullhalf").getAsString()) ? "1" : "0");
            s.addProperty("rental", t.get("rental").getAsString());
            s.addProperty("ifreserve", bookingOf(id) != null ? "1" : "0");
            s.addProperty("plactypeid", t.get("plactypeid").getAsString());
            s.addProperty("placetype", players);
            s.addProperty("rq", day.format(DAY));
            s.addProperty("ground5n", players);
            slots.add(s);
        }
        JsonObject data = new JsonObject();
        data.add("place", placeJson(p, "", ""));
        data.add("placeTimeList", slots);
        JsonObject o = BackendServer.reply("0", "ok");
        o.add("data", data);
        return o;
    }

    // ---- bookings ----

    private JsonElement book(Request r) {
        String daySlotId = r.get("placeTimeId");
        int dash = daySlotId.lastIndexOf('-');
        JsonObject t = dash < 0 ? null : slot(daySlotId.substring(0, dash));
        LocalDate day;
        try {
            day = LocalDate.parse(daySlotId.substring(dash + 1), DAY_ID);
        } catch (RuntimeException e) {
            day = null;
        }
        if (t == null || day == null || r.get("userId").isEmpty()) {
            return BackendServer.reply("02", "时段或用户有误");
        }
        synchronized (orders) {
            if (bookingOf(daySlotId) != null) {
                return BackendServer.reply("01", "该时段已被预订");
            }
            JsonObject p = place(t.get("placeId").getAsString());
            int id = state.nextOrder.getAndIncrement();
            String now = LocalDateTime.now().format(STAMP);
            String num = "DC" + LocalDateTime.now().format(DateTimeFormatter.ofPattern("yyyyMMddHHmmss"))
                    + String.format("%04d", id);
            JsonObject o = new JsonObject();
            o.addProperty("id", String.valueOf(id));
            o.addProperty("indentnum", num);
            o.addProperty("indenttime", now);
            o.addProperty("pname", p.get("pname").getAsString());
            o.addProperty("address", p.get("address").getAsString());
            o.addProperty("placedate", day.format(DAY));
            o.addProperty("time", t.get("begintime").getAsString() + "-" + t.get("endtime").getAsString());
            o.addProperty("placetype", players(t.get("plactypeid").getAsString()));
            o.addProperty("fullhalf", "半场".equals(t.get("fullhalf").getAsString()) ? "1" : "0");
            o.addProperty("moneynum", t.get("rental").getAsString());
            o.addProperty("status", "0");
            o.addProperty("ifconfirm", "0");
            o.addProperty("ifcheckindent", "0");
            o.addProperty("userId", r.get("userId"));
            o.addProperty("teamId", r.get("teamId"));
            o.addProperty("placeId", p.get("ID").getAsString());
            o.addProperty("placeTimeId", daySlotId);
            orders.put(num, o);
            System.out.println("[server] order " + num + " by user " + r.get("userId") + " for " + daySlotId);
            JsonObject data = new JsonObject();
            data.addProperty("orderNum", num);
            data.addProperty("date", now);
            JsonObject reply = BackendServer.reply("00", "预订成功");
            reply.add("data", data);
            return reply;
        }
    }

    private JsonElement orderList(Request r) {
        String user = r.get("userId");
        String status = r.get("status");
        List<JsonObject> mine = new ArrayList<>();
        for (JsonObject o : orders()) {
            if (o.get("userId").getAsString().equals(user) && (status.isEmpty() || o.get("status").getAsString().equals(status))) {
                mine.add(o);
            }
        }
        Collections.reverse(mine);
        JsonArray list = new JsonArray();
        for (JsonObject o : mine) {
            list.add(o.deepCopy());
        }
        JsonObject reply = BackendServer.reply("0", "ok");
        reply.add("data", page(list, Math.max(1, parseInt(r.get("pageNo")))));
        return reply;
    }

    private JsonElement orderStatus(Request r) {
        JsonObject o = orders.get(r.get("indentnum"));
        if (o == null) {
            return BackendServer.reply("01", "订单不存在");
        }
        boolean payable = "0".equals(o.get("status").getAsString())
                && !LocalDate.parse(o.get("placedate").getAsString(), DAY).isBefore(today());
        JsonObject reply = BackendServer.reply("00", "ok");
        reply.addProperty("data", payable ? "1" : "0");
        return reply;
    }

    private JsonElement payment(Request r) {
        JsonObject o = orders.get(r.get("orderNum"));
        if (o == null) {
            return BackendServer.reply("01", "订单不存在");
        }
        o.addProperty("status", "1");
        o.addProperty("payType", r.get("payType"));
        System.out.println("[server] order " + r.get("orderNum") + " paid");
        return BackendServer.reply("00", "支付成功");
    }

    private JsonElement nearby(Request r) {
        JsonObject city = region(r.get("city"));
        List<JsonObject> near = new ArrayList<>();
        for (JsonObject p : all("places")) {
            if (city == null || p.get("cityId").getAsString().equals(city.get("id").getAsString())) {
                near.add(placeJson(p, r.get("lon"), r.get("lat")));
            }
        }
        near.sort(Comparator.comparingDouble(p -> p.get("len").getAsDouble()));
        JsonArray list = new JsonArray();
        near.forEach(list::add);
        JsonObject reply = BackendServer.reply("0", "ok");
        reply.add("data", page(list, Math.max(1, parseInt(r.get("pageNo")))));
        reply.addProperty("today", today().format(DAY));
        return reply;
    }

    // ---- the shop service's region tree and venue list ----

    private static JsonObject succeed() {
        JsonObject status = new JsonObject();
        status.addProperty("succeed", 1);
        JsonObject o = new JsonObject();
        o.add("status", status);
        return o;
    }

    private JsonElement regions(Request r) {
        String parent = r.get("parent_id");
        boolean country = "1".equals(parent);
        JsonArray list = new JsonArray();
        for (JsonObject d : all("regions")) {
            String p = d.get("parent_id").getAsString();
            if (country ? "0".equals(p) : p.equals(parent)) {
                JsonObject reg = new JsonObject();
                reg.addProperty("id", d.get("id").getAsInt());
                reg.addProperty("name", d.get("name").getAsString());
                reg.addProperty("parent_id", country ? 1 : d.get("parent_id").getAsInt());
                list.add(reg);
            }
        }
        JsonObject data = new JsonObject();
        data.add("regions", list);
        JsonObject o = succeed();
        o.add("data", data);
        return o;
    }

    private JsonElement shops(Request r) {
        String province = r.get("province_id");
        String cityId = r.get("city_id");
        String county = r.get("county_id");
        JsonArray list = new JsonArray();
        for (JsonObject p : all("places")) {
            JsonObject c = region(p.get("cityId").getAsString());
            boolean in = !county.isEmpty() ? p.get("regionId").getAsString().equals(county)
                    : !cityId.isEmpty() ? p.get("cityId").getAsString().equals(cityId)
                    : c != null && c.get("parent_id").getAsString().equals(province);
            if (!in) {
                continue;
            }
            JsonObject door = placeJson(p, "", "");
            door.addProperty("title", p.get("pname").getAsString());
            door.addProperty("service_time", p.get("opentime").getAsString());
            door.addProperty("phone", p.get("placephone").getAsString());
            door.addProperty("longitude", p.get("lon").getAsString());
            door.addProperty("latitude", p.get("lat").getAsString());
            list.add(door);
        }
        int count = Math.max(1, parseInt(r.get("count")));
        int page = Math.max(1, parseInt(r.get("page")));
        JsonArray out = new JsonArray();
        for (int i = (page - 1) * count; i < Math.min(list.size(), page * count); i++) {
            out.add(list.get(i));
        }
        JsonObject o = succeed();
        o.add("data", out);
        return o;
    }
}
