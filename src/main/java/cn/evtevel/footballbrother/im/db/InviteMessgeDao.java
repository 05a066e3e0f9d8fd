/*
 * Stores invitation and application notices in the new_friends_msgs table and reads them back as
 * InviteMessage objects. Each row is stamped with the chat account signed in when it is saved, and
 * listing and deleting filter on the account signed in at the time of the call. Text fields pass
 * through TEXT_COLUMNS and the parallel array built in saveMessage; status is stored as an enum
 * ordinal, time as a number, and row ids come from SQLite autoincrement.
 */
package cn.evtevel.footballbrother.im.db;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;

import cn.evtevel.footballbrother.im.domain.InviteMessage;
import cn.evtevel.footballbrother.im.domain.InviteMessage.InviteMesageStatus;

import com.easemob.chat.EMChatManager;

import java.util.ArrayList;
import java.util.List;

/**
 * Keeps the friend and team invitations and applications shown as new-friend notices, each under the
 * chat account ("owner") that received it; an account reads and deletes only its own.
 */
public class InviteMessgeDao {
	public static final String TABLE_NAME = "new_friends_msgs";
	/** Columns; "status" holds the InviteMesageStatus ordinal. */
	private static final String[] TEXT_COLUMNS = { "owner", "username", "groupid", "groupname", "reason", "nicheng",
			"shouji", "touxiangurl", "sex", "gerendesc", "shenfen", "jiaxiang", "tiqiutime" };
	/**
	 * TEXT_COLUMNS order matters, since saveMessage fills the columns by index. This gives CREATE
	 * TABLE new_friends_msgs (id INTEGER PRIMARY KEY AUTOINCREMENT, owner TEXT, username TEXT,
	 * ..., tiqiutime TEXT, status INTEGER, time INTEGER), which DbOpenHelper runs in onCreate.
	 */
	static final String CREATE_TABLE = "CREATE TABLE " + TABLE_NAME + " (id INTEGER PRIMARY KEY AUTOINCREMENT, "
			+ String.join(" TEXT, ", TEXT_COLUMNS) + " TEXT, status INTEGER, time INTEGER)";
	private final DbOpenHelper dbHelper;

	public InviteMessgeDao(Context context) {
		dbHelper = DbOpenHelper.getInstance(context);
	}

	/** Saves the message and returns its id. */
	public int saveMessage(InviteMessage message) {
		ContentValues values = new ContentValues();
		// Must match TEXT_COLUMNS entry for entry; the sender goes into the username column.
		String[] texts = { owner(), message.getFrom(), message.getGroupId(), message.getGroupName(), message.getReason(),
				message.getNicheng(), message.getShouji(), message.getTouxiangurl(), message.getSex(),
				message.getGerendesc(), message.getShenfen(), message.getJiaxiang(), message.getTiqiutime() };
		for (int i = 0; i < TEXT_COLUMNS.length; i++) {
			values.put(TEXT_COLUMNS[i], texts[i]);
		}
		// Stored as the ordinal, so reordering InviteMesageStatus changes how saved rows read
		// back.
		values.put("status", message.getStatus().ordinal());
		values.put("time", message.getTime());
		// SQLite returns the new row id as a long, or -1 when the insert fails; the int value is
		// also written into the message.
		int id = (int) dbHelper.getWritableDatabase().insert(TABLE_NAME, null, values);
		message.setId(id);
		return id;
	}

	public void updateMessage(int id, ContentValues values) {
		// Changes only the row with this id; keys in values must be the column names above, with
		// status given as an ordinal.
		dbHelper.getWritableDatabase().update(TABLE_NAME, values, "id = ?", new String[] { String.valueOf(id) });
	}

	/** The signed-in account's messages, newest first. */
	public List<InviteMessage> getMessagesList() {
		List<InviteMessage> messages = new ArrayList<InviteMessage>();
		Cursor cursor = dbHelper.getReadableDatabase().query(TABLE_NAME, null, "owner = ?",
				new String[] { owner() }, null, null, "id DESC");
		while (cursor.moveToNext()) {
			InviteMessage message = new InviteMessage();
			message.setId(cursor.getInt(cursor.getColumnIndex("id")));
			message.setFrom(cursor.getString(cursor.getColumnIndex("username")));
			message.setGroupId(cursor.getString(cursor.getColumnIndex("groupid")));
			message.setGroupName(cursor.getString(cursor.getColumnIndex("groupname")));
			message.setReason(cursor.getString(cursor.getColumnIndex("reason")));
			message.setNicheng(cursor.getString(cursor.getColumnIndex("nicheng")));
			message.setShouji(cursor.getString(cursor.getColumnIndex("shouji")));
			message.setTouxiangurl(cursor.getString(cursor.getColumnIndex("touxiangurl")));
			message.setSex(cursor.getString(cursor.getColumnIndex("sex")));
			message.setGerendesc(cursor.getString(cursor.getColumnIndex("gerendesc")));
			message.setShenfen(cursor.getString(cursor.getColumnIndex("shenfen")));
			message.setJiaxiang(cursor.getString(cursor.getColumnIndex("jiaxiang")));
			message.setTiqiutime(cursor.getString(cursor.getColumnIndex("tiqiutime")));
			// Turns the ordinal back into the enum; a stored number outside the enum's range
			// throws ArrayIndexOutOfBoundsException.
			message.setStatus(InviteMesageStatus.values()[cursor.getInt(cursor.getColumnIndex("status"))]);
			message.setTime(cursor.getLong(cursor.getColumnIndex("time")));
			messages.add(message);
		}
		cursor.close();
		return messages;
	}

	/** The signed-in chat account, whose notices these are. */
	private static String owner() {
		// String.valueOf turns a null current user into the text "null", so rows saved and queried
		// with no user signed in share that owner.
		return String.valueOf(EMChatManager.getInstance().getCurrentUser());
	}

	/** Deletes the signed-in account's messages from this user. */
	public void deleteMessage(String from) {
		// Removes every notice from that sender for this account, whatever its status.
		dbHelper.getWritableDatabase().delete(TABLE_NAME, "owner = ? AND username = ?",
				new String[] { owner(), from });
	}
}
