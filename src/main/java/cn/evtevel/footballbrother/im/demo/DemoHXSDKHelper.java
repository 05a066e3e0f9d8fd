package cn.evtevel.footballbrother.im.demo;

import android.content.Context;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;

import cn.evtevel.footballbrother.base.LocalUserInfo;
import cn.evtevel.footballbrother.im.db.UserDao;
import cn.evtevel.footballbrother.im.domain.User;
import cn.evtevel.footballbrother.im.helper.ChatHelper;

import com.easemob.EMCallBack;
import com.easemob.chat.EMChatManager;

import java.util.Map;

/**
 * The app's side of the chat service: the chat id and password of the signed-in user (kept in
 * preferences) and the cached contact list.
 */
public class DemoHXSDKHelper extends ChatHelper {
	private static final String PREF_USERNAME = "username";
	private static final String PREF_PWD = "pwd";
	private Context appContext;
	private SharedPreferences prefs;
	private Map<String, User> contactList;

	public void onInit(Context context) {
		appContext = context;
		prefs = PreferenceManager.getDefaultSharedPreferences(context);
	}

	public String getHXId() {
		return prefs.getString(PREF_USERNAME, null);
	}

	public void setHXId(String username) {
		prefs.edit().putString(PREF_USERNAME, username).commit();
	}

	public String getPassword() {
		return prefs.getString(PREF_PWD, null);
	}

	public void setPassword(String password) {
		prefs.edit().putString(PREF_PWD, password).commit();
	}

	public Map<String, User> getContactList() {
		if (contactList == null) {
			contactList = new UserDao(appContext).getContactList();
		}
		return contactList;
	}

	public void setContactList(Map<String, User> contactList) {
		this.contactList = contactList;
	}

	/** Signs out of the chat service and of the app (ViewUtils.isLogin), forgets the password and the contacts. */
	public void logout(EMCallBack callback) {
		LocalUserInfo.getInstance().setUserInfo("UserId", "");
		setPassword(null);
		setContactList(null);
		EMChatManager.getInstance().logout(callback);
	}
}
