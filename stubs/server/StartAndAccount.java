// Stand-in for the app's backend (not the real server): the start-up endpoints and the account endpoints.
package server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Set;

/**
 * Retcodes are the ones the app's callers check (they differ per endpoint):
 * getVerifyCode 00 sent / 01 phone already registered (RegistCodeHandler, VerifyCodeHandler);
 * sendVerifyCode 00 sent / 02 phone not registered (ForgetSendCodeThread, ResendVerifyCodeThread);
 * newRegist "0" ok / "1" wrong code / "3" failed / "4" phone already registered (RegisterResultHandler);
 * getRegist 00 ok, anything else refused (RegistResultHandler);
 * getLogin 00 + data = user id (the chat account), anything else refused (LoginHandler);
 * logout 00 / 01 parameter error (LogoutRunnable);
 * updatePassword 00 / 03 wrong old password (PasswordChangeHandler);
 * updatePassword2 00 / 01 wrong code (ResetPasswordThread);
 * updateUserInfo "0" + data (UpdateUserInfoThread, UpdateUserInfoTask);
 * getWelcomeItem and getAbilityList "0" (ChatAllHistoryHandler, CompleteUserInfoStep3Activity);
 * getCitysAndRegions (LoginRequestThread caches it after login) is not checked; "0" like the other city lists.
 */
final class StartAndAccount {

    private final BackendServer server;
    private final State state;

    StartAndAccount(BackendServer server) {
        this.server = server;
        this.state = server.state();
    }

    void register() {
        server.on("/app/FIRSTPAGE/getFistPagePicList.dhtml", this::firstPagePics);
        server.on("/app/user/welcome.dhtml", this::welcomeItem);
        server.on("/app/version/getVersion.dhtml", this::version);
        server.on("/app/user/abilityList.dhtml", r -> list("0", state.seed.getAsJsonArray("abilities")));
        server.on("/USER/getVerifyCode.dhtml", this::codeForNewPhone);
        server.on("/app/common/sendVerifyCode.dhtml", this::codeForKnownPhone);
        server.on("/app/user/regist.dhtml", this::newRegist);
        server.on("/USER/checkVerifyCode.dhtml", this::oldRegist);
        server.on("/app/USER/login.dhtml", this::login);
        server.on("/app/USER/logout.dhtml", this::logout);
        server.on("/app/USER/changePassword.dhtml", this::changePassword);
        server.on("/app/USER/updatePassword.dhtml", this::resetPassword);
        server.on("/USER/updateUserInfo.dhtml", this::updateUserInfo);
        server.on("/app/USER/getCitysAndRegions.dhtml", this::citiesAndRegions);
    }

    private static JsonObject list(String retcode, JsonArray data) {
        JsonObject o = BackendServer.reply(retcode, "ok");
        o.add("data", data);
        return o;
    }

    // data[] {id, picName, picUrl (absolute), picInfo}
    private JsonElement firstPagePics(Request r) {
        JsonArray out = new JsonArray();
        for (JsonElement e : state.seed.getAsJsonArray("firstPagePics")) {
            JsonObject p = e.getAsJsonObject().deepCopy();
            p.addProperty("picUrl", server.abs(p.get("picUrl").getAsString()));
            out.add(p);
        }
        return list("00", out);
    }

    // data {createtime, url (relative: the app opens Url.url + "/" + url), title}
    private JsonElement welcomeItem(Request r) {
        JsonObject o = BackendServer.reply("0", "ok");
        o.add("data", state.seed.getAsJsonObject("welcomeItem"));
        return o;
    }

    // code = newest version name, des = what is new, url = where to download it
    private JsonElement version(Request r) {
        JsonObject v = state.seed.getAsJsonObject("version");
        JsonObject o = BackendServer.reply("00", "ok");
        o.addProperty("code", v.get("code").getAsString());
        o.addProperty("des", v.get("des").getAsString());
        o.addProperty("url", server.abs(v.get("apk").getAsString()));
        return o;
    }

    // Registration: a code for a phone that is not registered yet.
    private JsonElement codeForNewPhone(Request r) {
        String phone = r.get("phone");
        if (phone.isEmpty()) {
            return BackendServer.reply("02", "手机号为空");
        }
        if (state.usersByPhone.containsKey(phone)) {
            return BackendServer.reply("01", "手机号已注册");
        }
        state.sendCode(phone);
        return BackendServer.reply("00", "验证码已发送");
    }

    // Forgotten or changed password: a code for a registered phone.
    private JsonElement codeForKnownPhone(Request r) {
        String phone = r.get("phone");
        if (!state.usersByPhone.containsKey(phone)) {
            return BackendServer.reply("02", "该手机号未注册");
        }
        state.sendCode(phone);
        return BackendServer.reply("00", "验证码已发送");
    }

    private boolean codeMatches(String phone, String code) {
        return !code.isEmpty() && code.equals(state.codes.get(phone));
    }

    // CompleteUserInfoStep3Activity: shouji, pwd, code and the profile fields.
    private JsonElement newRegist(Request r) {
        String phone = r.get("shouji");
        String pwd = r.get("pwd");
        if (phone.isEmpty() || pwd.isEmpty()) {
            return BackendServer.reply("3", "注册失败：手机号或密码为空");
        }
        if (state.usersByPhone.containsKey(phone)) {
            return BackendServer.reply("4", "手机号已注册");
        }
        if (!codeMatches(phone, r.get("code"))) {
            return BackendServer.reply("1", "验证码有误");
        }
        Map<String, String> info = new LinkedHashMap<>(r.params);
        info.remove("pwd");
        info.remove("code");
        state.addUser(phone, pwd, info);
        state.codes.remove(phone);
        return BackendServer.reply("0", "注册成功");
    }

    // RegistActivity (older one-form flow): phone, password, code, shenfen.
    private JsonElement oldRegist(Request r) {
        String phone = r.get("phone");
        String pwd = r.get("password");
        if (phone.isEmpty() || pwd.isEmpty()) {
            return BackendServer.reply("03", "手机号或密码为空");
        }
        if (state.usersByPhone.containsKey(phone)) {
            return BackendServer.reply("02", "手机号已注册");
        }
        if (!codeMatches(phone, r.get("code"))) {
            return BackendServer.reply("01", "验证码有误");
        }
        Map<String, String> info = new LinkedHashMap<>();
        info.put("shouji", phone);
        info.put("shenfen", r.get("shenfen"));
        state.addUser(phone, pwd, info);
        state.codes.remove(phone);
        return BackendServer.reply("00", "注册成功");
    }

    // username = phone, password as the app sends it; data = the user id, which is also the chat account.
    private JsonElement login(Request r) {
        State.User u = state.usersByPhone.get(r.get("username"));
        if (u == null) {
            return BackendServer.reply("02", "用户不存在");
        }
        if (!u.password.equals(r.get("password"))) {
            return BackendServer.reply("01", "密码错误");
        }
        u.loggedIn = true;
        // Each system message reaches each account once, through the chat service, at its next login.
        for (JsonElement m : state.seed.getAsJsonArray("systemMessages")) {
            if (state.systemMessagesSent.add(u.id + "/" + m.getAsJsonObject().get("id").getAsString())) {
                com.easemob.chat.EMChatManager.getInstance().serviceSend("xitongxiaoxi", u.id,
                        m.getAsJsonObject().get("title").getAsString(), "xitongxiaoxi");
            }
        }
        JsonObject o = BackendServer.reply("00", "登录成功");
        o.addProperty("data", u.id);
        return o;
    }

    private JsonElement logout(Request r) {
        State.User u = state.usersByPhone.get(r.get("username"));
        if (u == null) {
            return BackendServer.reply("01", "参数错误");
        }
        u.loggedIn = false;
        return BackendServer.reply("00", "已退出");
    }

    // RenamePasswordActivity: phone, oldPassword, newPassword.
    private JsonElement changePassword(Request r) {
        State.User u = state.usersByPhone.get(r.get("phone"));
        if (u == null) {
            return BackendServer.reply("02", "用户不存在");
        }
        if (!u.password.equals(r.get("oldPassword"))) {
            return BackendServer.reply("03", "旧密码错误");
        }
        if (r.get("newPassword").isEmpty()) {
            return BackendServer.reply("01", "新密码为空");
        }
        u.password = r.get("newPassword");
        return BackendServer.reply("00", "修改成功");
    }

    // ForgetRestPwdActivity: phone, newPassword, code.
    private JsonElement resetPassword(Request r) {
        String phone = r.get("phone");
        State.User u = state.usersByPhone.get(phone);
        if (u == null) {
            return BackendServer.reply("02", "用户不存在");
        }
        if (!codeMatches(phone, r.get("code"))) {
            return BackendServer.reply("01", "验证码有误");
        }
        if (r.get("newPassword").isEmpty()) {
            return BackendServer.reply("03", "新密码为空");
        }
        u.password = r.get("newPassword");
        state.codes.remove(phone);
        return BackendServer.reply("00", "密码已重置");
    }

    // Multipart: phone and profile fields, optional avatar under "file"; data = the avatar URL ("" if none).
    private JsonElement updateUserInfo(Request r) {
        State.User u = state.usersByPhone.get(r.get("phone"));
        if (u == null) {
            return BackendServer.reply("1", "用户不存在");
        }
        for (Map.Entry<String, String> e : r.params.entrySet()) {
            if (!e.getKey().equals("phone")) {
                u.info.put(e.getKey(), e.getValue());
            }
        }
        Request.Part file = r.files.get("file");
        if (file != null) {
            u.info.put("touxiangURL", server.abs(state.keepUpload(file.fileName, file.body)));
        }
        JsonObject o = BackendServer.reply("0", "修改成功");
        o.addProperty("data", u.info.getOrDefault("touxiangURL", ""));
        return o;
    }

    // data[] {city_id, city_name, regins[] {id, data = district name}}: every city in the seed (cityId is not used).
    private JsonElement citiesAndRegions(Request r) {
        JsonArray regions = state.seed.getAsJsonArray("regions");
        Set<Integer> provinces = new HashSet<>();
        for (JsonElement e : regions) {
            if (e.getAsJsonObject().get("parent_id").getAsInt() == 0) {
                provinces.add(e.getAsJsonObject().get("id").getAsInt());
            }
        }
        JsonArray out = new JsonArray();
        for (JsonElement e : regions) {
            JsonObject city = e.getAsJsonObject();
            if (!provinces.contains(city.get("parent_id").getAsInt())) {
                continue;
            }
            JsonArray regins = new JsonArray();
            for (JsonElement d : regions) {
                if (d.getAsJsonObject().get("parent_id").getAsInt() == city.get("id").getAsInt()) {
                    JsonObject reg = new JsonObject();
                    reg.addProperty("id", d.getAsJsonObject().get("id").getAsString());
                    reg.addProperty("data", d.getAsJsonObject().get("name").getAsString());
                    regins.add(reg);
                }
            }
            JsonObject c = new JsonObject();
            c.addProperty("city_id", city.get("id").getAsString());
            c.addProperty("city_name", city.get("name").getAsString());
            c.add("regins", regins);
            out.add(c);
        }
        return list("0", out);
    }
}
