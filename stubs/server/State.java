// Stand-in for the app's backend (not the real server): the in-memory state, seeded from /server/seed.json.
package server;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;
import java.util.Map;
import java.util.Random;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.atomic.AtomicInteger;

/** What the server knows: the seed (read-only data no app job creates), users, SMS codes and uploaded files. */
public final class State {

    /** A registered account. info holds the profile fields as the app sent them (nicheng, sex, tall, ab1...). */
    public static final class User {
        public final String id;      // also the chat (EaseMob) user name the login reply hands back
        public final String phone;
        public volatile String password; // exactly as the app sent it (the app encodes it with PasswordEncoder)
        public final Map<String, String> info = new ConcurrentHashMap<>();
        public volatile boolean loggedIn;

        User(String id, String phone, String password) {
            this.id = id;
            this.phone = phone;
            this.password = password;
        }
    }

    public final JsonObject seed;
    public final Map<String, User> usersByPhone = new ConcurrentHashMap<>();
    public final java.util.Set<String> systemMessagesSent = ConcurrentHashMap.newKeySet(); // "userId/messageId"
    public final Map<String, String> codes = new ConcurrentHashMap<>();     // phone -> last code sent
    public final Map<String, byte[]> files = new ConcurrentHashMap<>();     // path under /zqxd/ -> body
    public final java.util.List<String[]> feedback = new java.util.concurrent.CopyOnWriteArrayList<>(); // {userid, content} as sent
    /** orderNum -> order: pitch bookings ("DC", Pitches) and league sign-ups ("BM", Leagues), in the Orders.DataList fields. */
    public final Map<String, com.google.gson.JsonObject> orders = new ConcurrentHashMap<>();
    final AtomicInteger nextOrder = new AtomicInteger(1);
    private final AtomicInteger nextUserId = new AtomicInteger(10001);
    private final AtomicInteger nextUpload = new AtomicInteger(1);
    private final Random random = new Random();

    State() {
        try (InputStream in = State.class.getResourceAsStream("/server/seed.json")) {
            if (in == null) {
                throw new IllegalStateException("class-path resource /server/seed.json not found");
            }
            seed = JsonParser.parseReader(new InputStreamReader(in, StandardCharsets.UTF_8)).getAsJsonObject();
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
    }

    /** Makes a new 6-digit code for the phone, keeps it and "sends" it (writes it to the log). */
    String sendCode(String phone) {
        String code = String.format("%06d", random.nextInt(1000000));
        codes.put(phone, code);
        System.out.println("[server] SMS to " + phone + ": verification code " + code);
        return code;
    }

    User addUser(String phone, String password, Map<String, String> info) {
        User u = new User(String.valueOf(nextUserId.getAndIncrement()), phone, password);
        for (Map.Entry<String, String> e : info.entrySet()) {
            if (e.getValue() != null) {
                u.info.put(e.getKey(), e.getValue());
            }
        }
        keep(u);
        System.out.println("[server] registered " + phone + " as user " + u.id);
        return u;
    }

    /** Keeps the account, which the chat service then knows too. */
    void keep(User u) {
        usersByPhone.put(u.phone, u);
        com.easemob.chat.EMChatManager.getInstance().serviceCreateAccount(u.id);
    }

    /** The row of the seed's list key whose "ID" is id, or null. */
    JsonObject seedRow(String key, String id) {
        for (com.google.gson.JsonElement e : seed.getAsJsonArray(key)) {
            if (e.getAsJsonObject().get("ID").getAsString().equals(id)) {
                return e.getAsJsonObject();
            }
        }
        return null;
    }

    /** Keeps an uploaded file and returns its path under the context, e.g. "upload/3-head.jpg". */
    String keepUpload(String fileName, byte[] body) {
        String safe = (fileName == null || fileName.isEmpty()) ? "file" : fileName.replaceAll("[^A-Za-z0-9._-]", "_");
        String path = "upload/" + nextUpload.getAndIncrement() + "-" + safe;
        files.put(path, body);
        return path;
    }
}
