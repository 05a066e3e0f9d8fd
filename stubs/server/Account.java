// Stand-in for the app's backend (not the real server): the account area's endpoints beyond StartAndAccount (feedback).
package server;

import com.google.gson.JsonElement;

/**
 * feedback/create "00" kept / "1" parameter error (FeedbackSubmitThread): the content must not be
 * empty and the user id must be a registered user's.
 */
final class Account {

    private final BackendServer server;
    private final State state;

    Account(BackendServer server) {
        this.server = server;
        this.state = server.state();
    }

    void register() {
        server.on("/app/feedback/create.dhtml", this::feedback);
    }

    private JsonElement feedback(Request r) {
        String userId = r.get("userid");
        String content = r.get("content");
        boolean known = false;
        for (State.User u : state.usersByPhone.values()) {
            known |= u.id.equals(userId);
        }
        if (!known || content.isEmpty()) {
            return BackendServer.reply("1", "参数错误");
        }
        state.feedback.add(new String[] { userId, content });
        return BackendServer.reply("00", "反馈已收到");
    }
}
