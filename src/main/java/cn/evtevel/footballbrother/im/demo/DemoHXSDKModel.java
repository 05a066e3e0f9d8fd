/*
 * Reads and writes five on/off chat settings in the app's default SharedPreferences, one key each.
 * Every getter returns true when its key was never written, and every setter writes with commit,
 * which saves before returning. Getters read preferences on each call, so a change is seen at once
 * by other instances on the same preferences.
 */
package cn.evtevel.footballbrother.im.demo;

import android.content.Context;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;

/** The chat settings (new-message notice, sound, vibration, speaker, chat-room owner leaving), kept in preferences. */
public class DemoHXSDKModel {
	/**
	 * Stored values are found under these key texts; renaming one makes that setting read as its
	 * default, true.
	 */
	private static final String KEY_NOTIFICATION = "shared_key_setting_notification";
	private static final String KEY_SOUND = "shared_key_setting_sound";
	private static final String KEY_VIBRATE = "shared_key_setting_vibrate";
	private static final String KEY_SPEAKER = "shared_key_setting_speaker";
	private static final String KEY_CHATROOM_OWNER_LEAVE = "shared_key_setting_chatroom_owner_leave";
	/**
	 * The default preferences of the given context, where DemoHXSDKHelper also keeps the chat id
	 * and password under other keys.
	 */
	private final SharedPreferences prefs;

	public DemoHXSDKModel(Context context) {
		prefs = PreferenceManager.getDefaultSharedPreferences(context);
	}

	public boolean getSettingMsgNotification() {
		return prefs.getBoolean(KEY_NOTIFICATION, true);
	}

	public void setSettingMsgNotification(boolean on) {
		prefs.edit().putBoolean(KEY_NOTIFICATION, on).commit();
	}

	public boolean getSettingMsgSound() {
		return prefs.getBoolean(KEY_SOUND, true);
	}

	public void setSettingMsgSound(boolean on) {
		prefs.edit().putBoolean(KEY_SOUND, on).commit();
	}

	public boolean getSettingMsgVibrate() {
		return prefs.getBoolean(KEY_VIBRATE, true);
	}

	public void setSettingMsgVibrate(boolean on) {
		prefs.edit().putBoolean(KEY_VIBRATE, on).commit();
	}

	public boolean getSettingMsgSpeaker() {
		return prefs.getBoolean(KEY_SPEAKER, true);
	}

	public void setSettingMsgSpeaker(boolean on) {
		prefs.edit().putBoolean(KEY_SPEAKER, on).commit();
	}

	/** The owner of a chat room may leave it. */
	public boolean isChatroomOwnerLeaveAllowed() {
		return prefs.getBoolean(KEY_CHATROOM_OWNER_LEAVE, true);
	}

	public void allowChatroomOwnerLeave(boolean allow) {
		prefs.edit().putBoolean(KEY_CHATROOM_OWNER_LEAVE, allow).commit();
	}
}
