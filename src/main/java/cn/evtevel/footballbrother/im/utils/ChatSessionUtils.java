package cn.evtevel.footballbrother.im.utils;

import android.content.Context;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import cn.evtevel.footballbrother.application.BaseApplication;
import cn.evtevel.footballbrother.im.domain.User;

/** The chat contacts of the signed-in user (kept by the application). */
public class ChatSessionUtils {

	/** The contacts by user name. */
	public static Map<String, User> getContactList(Context context) {
		return BaseApplication.getInstance().getContactList();
	}

	public static List<User> getContacts(Context context) {
		return new ArrayList<User>(getContactList(context).values());
	}

	/**
	 * The contact with this user name; for someone who is not a contact, a User with that name as
	 * both user name and nick.
	 */
	public static User getUser(Context context, String username) {
		User user = getContactList(context).get(username);
		if (user == null) {
			user = new User();
			user.setUsername(username);
			user.setNick(username);
		}
		return user;
	}
}
