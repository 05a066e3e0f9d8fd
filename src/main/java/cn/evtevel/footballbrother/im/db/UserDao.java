/*
 * Keeps the contact list in an SQLite table and two '$'-joined string lists in a separate
 * preferences table, with every database handle obtained from the same DbOpenHelper.
 * saveContactList clears the contact table and writes each given User as a row; getContactList
 * reads every row back into a User, keyed by username, and gives each one a one-letter index
 * header. deleteContact and saveContact change a single contact without touching the others. The
 * disabled-group and disabled-id accessors go through setList and getList, which update every row
 * of the preferences table and read only its first row.
 */
package cn.evtevel.footballbrother.im.db;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.text.TextUtils;

import cn.evtevel.footballbrother.im.domain.User;

import com.easemob.util.HanziToPinyin;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class UserDao {
	/**
	 * Contact table name; the column constants below are used by both the write and read paths, so
	 * each must match a column the table really has or reads through getColumnIndex will fail.
	 */
	public static final String TABLE_NAME = "uers";
	public static final String COLUMN_NAME_ID = "username";
	public static final String COLUMN_NAME_NICK = "nick";
	public static final String COLUMN_NAME_AVATAR = "avatar";
	/**
	 * This column and the next belong to PREF_TABLE_NAME, not the contact table, and are only used
	 * through setList and getList.
	 */
	public static final String COLUMN_NAME_DISABLED_GROUPS = "disabled_groups";
	public static final String COLUMN_NAME_DISABLED_IDS = "disabled_ids";
	public static final String COLUMN_NAME_BANJI = "banji";
	public static final String COLUMN_NAME_CHUSHENGDATE = "chushengdate";
	public static final String COLUMN_NAME_DAXUENAME = "daxuename";
	public static final String COLUMN_NAME_ENABLE = "enable";
	public static final String COLUMN_NAME_GERENDESC = "gerendesc";
	public static final String COLUMN_NAME_JIAXIANG = "jiaxiang";
	public static final String COLUMN_NAME_JINQIU = "jinqiu";
	public static final String COLUMN_NAME_LAT = "lat";
	public static final String COLUMN_NAME_LON = "lon";
	public static final String COLUMN_NAME_LOVETEAM = "loveteam";
	public static final String COLUMN_NAME_MASTERFOOT = "masterfoot";
	public static final String COLUMN_NAME_NOWADDRESS = "nowaddress";
	public static final String COLUMN_NAME_SHANCHANGWZ = "shanchangwz";
	public static final String COLUMN_NAME_SHENFEN = "shenfen";
	public static final String COLUMN_NAME_SPEED = "speed";
	public static final String COLUMN_NAME_TALL = "tall";
	public static final String COLUMN_NAME_TEAMZHIWU = "teamzhiwu";
	public static final String COLUMN_NAME_TIQIUTIME= "tiqiutime";
	public static final String COLUMN_NAME_XUESHENGTYPE= "xueshengtype";
	public static final String COLUMN_NAME_YUANXI = "yuanxi";
	public static final String COLUMN_NAME_ZHANGHAO= "zhanghao";
	public static final String COLUMN_NAME_ZHIYE= "zhiye";
	public static final String COLUMN_NAME_ZHUANYE= "zhuanye";
	public static final String COLUMN_NAME_ZHUGONG = "zhugong";
	public static final String COLUMN_NAME_TRUENAME = "truename";
	public static final String COLUMN_NAME_SEX= "sex";
	public static final String COLUMN_NAME_SHOUJI = "shouji";
	public static final String PREF_TABLE_NAME= "pref";
	
	
	/**
	 * Obtained once in the constructor from DbOpenHelper.getInstance; each method asks it for a
	 * readable or writable database on every call.
	 */
	private DbOpenHelper dbHelper;

	public UserDao(Context context) {
		dbHelper = DbOpenHelper.getInstance(context);
	}
	
	/**
	 * 保存好友list
	 * @param contactList
	 */
	public void saveContactList(List<User> contactList) {
		// Nothing is written when the database is not open, and the old rows are kept in that
		// case.
		SQLiteDatabase db = dbHelper.getWritableDatabase();
		if (db.isOpen()) {
			// Every existing row is removed first, so afterwards the table holds exactly the users
			// in contactList; passing an empty list leaves the table empty.
			db.delete(TABLE_NAME, null, null);
			for (User user : contactList) {
				ContentValues values = new ContentValues();
				// The username is always written, even when other fields are null, because it is
				// the key getContactList uses for the returned map.
				values.put(COLUMN_NAME_ID, user.getUsername());
				// Each optional field is put only when non-null, so a null field is left out of
				// the row and the column takes whatever default the table gives it.
				if(user.getNick() != null)
					values.put(COLUMN_NAME_NICK, user.getNick());
				if(user.getTouxiangURL() != null)
					values.put(COLUMN_NAME_AVATAR, user.getTouxiangURL());
				if(user.getShouji() != null)
					values.put(COLUMN_NAME_SHOUJI, user.getShouji());
				if(user.getSex() != null)
					values.put(COLUMN_NAME_SEX, user.getSex());
				if(user.getTruename() != null)
					values.put(COLUMN_NAME_TRUENAME, user.getTruename());
				if(user.getBanji() != null)
					values.put(COLUMN_NAME_BANJI, user.getBanji());
				if(user.getChushengdate() != null)
					values.put(COLUMN_NAME_CHUSHENGDATE, user.getChushengdate());
				if(user.getDaxuename() != null)
					values.put(COLUMN_NAME_DAXUENAME, user.getDaxuename());
				if(user.getEnable() != null)
					values.put(COLUMN_NAME_ENABLE, user.getEnable());
				if(user.getGerendesc() != null)
					values.put(COLUMN_NAME_GERENDESC, user.getGerendesc());
				if(user.getJiaxiang() != null)
					values.put(COLUMN_NAME_JIAXIANG, user.getJiaxiang());
				if(user.getJinqiu() != null)
					values.put(COLUMN_NAME_JINQIU, user.getJinqiu());
				if(user.getLat() != null)
					values.put(COLUMN_NAME_LAT, user.getLat());
				if(user.getLon() != null)
					values.put(COLUMN_NAME_LON, user.getLon());
				if(user.getLoveteam() != null)
					values.put(COLUMN_NAME_LOVETEAM, user.getLoveteam());
				if(user.getMasterfoot() != null)
					values.put(COLUMN_NAME_MASTERFOOT, user.getMasterfoot());
				if(user.getNowaddress() != null)
					values.put(COLUMN_NAME_NOWADDRESS, user.getNowaddress());
				if(user.getShanchangwz() != null)
					values.put(COLUMN_NAME_SHANCHANGWZ, user.getShanchangwz());
				if(user.getShenfen() != null)
					values.put(COLUMN_NAME_SHENFEN, user.getShenfen());
				if(user.getSpeed() != null)
					values.put(COLUMN_NAME_SPEED, user.getSpeed());
				if(user.getTall() != null)
					values.put(COLUMN_NAME_TALL, user.getTall());
				if(user.getTeamzhiwu() != null)
					values.put(COLUMN_NAME_TEAMZHIWU, user.getTeamzhiwu());
				if(user.getTiqiutime() != null)
					values.put(COLUMN_NAME_TIQIUTIME, user.getTiqiutime());
				if(user.getXueshengtype() != null)
					values.put(COLUMN_NAME_XUESHENGTYPE, user.getXueshengtype());
				if(user.getYuanxi() != null)
					values.put(COLUMN_NAME_YUANXI, user.getYuanxi());
				if(user.getZhanghao() != null)
					values.put(COLUMN_NAME_ZHANGHAO, user.getZhanghao());
				if(user.getZhiye() != null)
					values.put(COLUMN_NAME_ZHIYE, user.getZhiye());
				if(user.getZhuanye() != null)
					values.put(COLUMN_NAME_ZHUANYE, user.getZhuanye());
				if(user.getZhugong() != null)
					values.put(COLUMN_NAME_ZHUGONG, user.getZhugong());
				// replace is SQLite's INSERT OR REPLACE: if the row clashes with a unique
				// constraint, the old row is deleted and this one inserted, so columns missing
				// from values do not keep earlier data.
				db.replace(TABLE_NAME, null, values);
			}
		}
	}
	
	
	/**
	 * 获取好友list
	 * @return
	 */
	public Map<String, User> getContactList() {
		SQLiteDatabase db = dbHelper.getReadableDatabase();
		Map<String, User> users = new HashMap<String, User>();
		if (db.isOpen()) {
			// Columns are looked up by name below, so their order in the table does not matter.
			Cursor cursor = db.rawQuery("select * from " + TABLE_NAME, null);
			while (cursor.moveToNext()) {
				String username = cursor.getString(cursor.getColumnIndex(COLUMN_NAME_ID));
				String nick = cursor.getString(cursor.getColumnIndex(COLUMN_NAME_NICK));
				String avatar = cursor.getString(cursor.getColumnIndex(COLUMN_NAME_AVATAR));
				String shouji = cursor.getString(cursor.getColumnIndex(COLUMN_NAME_SHOUJI));
				String sex = cursor.getString(cursor.getColumnIndex(COLUMN_NAME_SEX));
				String banji = cursor.getString(cursor.getColumnIndex(COLUMN_NAME_BANJI));
				String truename = cursor.getString(cursor.getColumnIndex(COLUMN_NAME_TRUENAME));
				String chushengdate = cursor.getString(cursor.getColumnIndex(COLUMN_NAME_CHUSHENGDATE));
				String daxuename = cursor.getString(cursor.getColumnIndex(COLUMN_NAME_DAXUENAME));
				String enable = cursor.getString(cursor.getColumnIndex(COLUMN_NAME_ENABLE));
				String gerendesc = cursor.getString(cursor.getColumnIndex(COLUMN_NAME_GERENDESC));
				String jiaxiang = cursor.getString(cursor.getColumnIndex(COLUMN_NAME_JIAXIANG));
				String jinqiu = cursor.getString(cursor.getColumnIndex(COLUMN_NAME_JINQIU));
				String lat = cursor.getString(cursor.getColumnIndex(COLUMN_NAME_LAT));
				String lon = cursor.getString(cursor.getColumnIndex(COLUMN_NAME_LON));
				String loveteam = cursor.getString(cursor.getColumnIndex(COLUMN_NAME_LOVETEAM));
				String masterfoot = cursor.getString(cursor.getColumnIndex(COLUMN_NAME_MASTERFOOT));
				String nowaddress = cursor.getString(cursor.getColumnIndex(COLUMN_NAME_NOWADDRESS));
				String shanchangwz = cursor.getString(cursor.getColumnIndex(COLUMN_NAME_SHANCHANGWZ));
				String shenfen = cursor.getString(cursor.getColumnIndex(COLUMN_NAME_SHENFEN));
				String speed = cursor.getString(cursor.getColumnIndex(COLUMN_NAME_SPEED));
				String tall = cursor.getString(cursor.getColumnIndex(COLUMN_NAME_TALL));
				String teamzhiwu = cursor.getString(cursor.getColumnIndex(COLUMN_NAME_TEAMZHIWU));
				String tiqiutime = cursor.getString(cursor.getColumnIndex(COLUMN_NAME_TIQIUTIME));
				String xueshengtype = cursor.getString(cursor.getColumnIndex(COLUMN_NAME_XUESHENGTYPE));
				String yuanxi = cursor.getString(cursor.getColumnIndex(COLUMN_NAME_YUANXI));
				String zhanghao = cursor.getString(cursor.getColumnIndex(COLUMN_NAME_ZHANGHAO));
				String zhiye = cursor.getString(cursor.getColumnIndex(COLUMN_NAME_ZHIYE));
				String zhuanye = cursor.getString(cursor.getColumnIndex(COLUMN_NAME_ZHUANYE));
				String zhugong = cursor.getString(cursor.getColumnIndex(COLUMN_NAME_ZHUGONG));

				// Every column is copied back as read; a column stored as NULL leaves the matching
				// User field null.
				User user = new User();
				user.setUsername(username);
				user.setNick(nick);
				user.setTouxiangURL(avatar);
				user.setShouji(shouji);
				user.setSex(sex);
				user.setBanji(banji);
				user.setTruename(truename);
				user.setChushengdate(chushengdate);
				user.setDaxuename(daxuename);
				user.setEnable(enable);
				user.setGerendesc(gerendesc);
				user.setJiaxiang(jiaxiang);
				user.setJinqiu(jinqiu);
				user.setLat(lat);
				user.setLon(lon);
				user.setLoveteam(loveteam);
				user.setMasterfoot(masterfoot);
				user.setNowaddress(nowaddress);
				user.setShanchangwz(shanchangwz);
				user.setShenfen(shenfen);
				user.setSpeed(speed);
				user.setTall(tall);
				user.setTeamzhiwu(teamzhiwu);
				user.setTiqiutime(tiqiutime);
				user.setXueshengtype(xueshengtype);
				user.setYuanxi(yuanxi);
				user.setZhanghao(zhanghao);
				user.setZhiye(zhiye);
				user.setZhuanye(zhuanye);
				user.setZhugong(zhugong);

				// The header is taken from the nick when it is non-empty, otherwise from the
				// username.
				String headerName = !TextUtils.isEmpty(user.getNick())?user.getNick():user.getUsername();
				
				// The two fixed list-entry usernames get an empty header instead of a letter or
				// '#'.
				if(username.equals("item_new_friends")){
					user.setHeader("");
				}else if(username.equals("item_groups")){
					user.setHeader("");
				}else{
					// A name starting with a digit is grouped under '#', for example "9ball" gives
					// "#".
					if (Character.isDigit(headerName.charAt(0))) {
						user.setHeader("#");
					} else {
						// The first character is converted with HanziToPinyin, and the first
						// letter of the first token's target is taken in upper case, so a Chinese
						// character yields the first letter of its pinyin.
						user.setHeader(HanziToPinyin.getInstance().get(headerName.substring(0, 1)).get(0).target.substring(0, 1).toUpperCase());
						// The letter is checked in lower case so both cases pass the a to z range
						// test.
						char header = user.getHeader().toLowerCase().charAt(0);
						// Anything outside a to z, such as a symbol the converter returns
						// unchanged, is moved to '#', so every ordinary contact ends with either a
						// single letter or '#'.
						if (header < 'a' || header > 'z') {
							user.setHeader("#");
						}
					}
				}
								
				// Rows sharing a username collapse to one entry, and the row read last wins.
				users.put(username, user);
			}
			// The cursor is closed only after the loop finishes; an exception inside the loop
			// skips this close.
			cursor.close();
		}
		// An empty map is returned both when the database is not open and when the table has no
		// rows.
		return users;
	}
	
	/**
	 * 删除一个联系人
	 * @param username
	 */
	public void deleteContact(String username){
		SQLiteDatabase db = dbHelper.getWritableDatabase();
		if (db.isOpen()) {
			// The username is passed as a bound argument rather than joined into the SQL; every
			// row with that username is removed, and a name with no row changes nothing.
			db.delete(TABLE_NAME, COLUMN_NAME_ID + " = ?", new String[]{username});
		}
	}
	
	/**
	 * 保存一个联系人
	 * 
	 * @param user
	 */
	public void saveContact(User user){
		// The values are built the same way as in saveContactList, but other rows are left in
		// place, so this adds or replaces a single contact.
		SQLiteDatabase db = dbHelper.getWritableDatabase();
		ContentValues values = new ContentValues();
		values.put(COLUMN_NAME_ID, user.getUsername());
		if(user.getNick() != null)
			values.put(COLUMN_NAME_NICK, user.getNick());
		if(user.getTouxiangURL() != null)
			values.put(COLUMN_NAME_AVATAR, user.getTouxiangURL());
		if(user.getShouji() != null)
			values.put(COLUMN_NAME_SHOUJI, user.getShouji());
		if(user.getSex() != null)
			values.put(COLUMN_NAME_SEX, user.getSex());
		if(user.getBanji() != null)
			values.put(COLUMN_NAME_BANJI, user.getBanji());
		if(user.getTruename() != null)
			values.put(COLUMN_NAME_TRUENAME, user.getTruename());
		if(user.getChushengdate() != null)
			values.put(COLUMN_NAME_CHUSHENGDATE, user.getChushengdate());
		if(user.getDaxuename() != null)
			values.put(COLUMN_NAME_DAXUENAME, user.getDaxuename());
		if(user.getEnable() != null)
			values.put(COLUMN_NAME_ENABLE, user.getEnable());
		if(user.getGerendesc() != null)
			values.put(COLUMN_NAME_GERENDESC, user.getGerendesc());
		if(user.getJiaxiang() != null)
			values.put(COLUMN_NAME_JIAXIANG, user.getJiaxiang());
		if(user.getJinqiu() != null)
			values.put(COLUMN_NAME_JINQIU, user.getJinqiu());
		if(user.getLat() != null)
			values.put(COLUMN_NAME_LAT, user.getLat());
		if(user.getLon() != null)
			values.put(COLUMN_NAME_LON, user.getLon());
		if(user.getLoveteam() != null)
			values.put(COLUMN_NAME_LOVETEAM, user.getLoveteam());
		if(user.getMasterfoot() != null)
			values.put(COLUMN_NAME_MASTERFOOT, user.getMasterfoot());
		if(user.getNowaddress() != null)
			values.put(COLUMN_NAME_NOWADDRESS, user.getNowaddress());
		if(user.getShanchangwz() != null)
			values.put(COLUMN_NAME_SHANCHANGWZ, user.getShanchangwz());
		if(user.getShenfen() != null)
			values.put(COLUMN_NAME_SHENFEN, user.getShenfen());
		if(user.getSpeed() != null)
			values.put(COLUMN_NAME_SPEED, user.getSpeed());
		if(user.getTall() != null)
			values.put(COLUMN_NAME_TALL, user.getTall());
		if(user.getTeamzhiwu() != null)
			values.put(COLUMN_NAME_TEAMZHIWU, user.getTeamzhiwu());
		if(user.getTiqiutime() != null)
			values.put(COLUMN_NAME_TIQIUTIME, user.getTiqiutime());
		if(user.getXueshengtype() != null)
			values.put(COLUMN_NAME_XUESHENGTYPE, user.getXueshengtype());
		if(user.getYuanxi() != null)
			values.put(COLUMN_NAME_YUANXI, user.getYuanxi());
		if(user.getZhanghao() != null)
			values.put(COLUMN_NAME_ZHANGHAO, user.getZhanghao());
		if(user.getZhiye() != null)
			values.put(COLUMN_NAME_ZHIYE, user.getZhiye());
		if(user.getZhuanye() != null)
			values.put(COLUMN_NAME_ZHUANYE, user.getZhuanye());
		if(user.getZhugong() != null)
			values.put(COLUMN_NAME_ZHUGONG, user.getZhugong());
		
		
		// The values are built before this check, and nothing is stored when the database is not
		// open.
		if(db.isOpen()){
			db.replace(TABLE_NAME, null, values);
		}
	}
	
	/**
	 * Reads the column from the first row of the preferences table and splits it on '$'. Returns
	 * null when the table has no row or the stored value is null or empty, so callers must handle
	 * null and never receive an empty list from those cases.
	 */
	private List<String> getList(String column){
		SQLiteDatabase db = dbHelper.getReadableDatabase();
		// The column name is joined into the SQL text; the callers in this class only ever pass
		// the two DISABLED column constants.
		Cursor cursor = db.rawQuery("select " + column + " from "+PREF_TABLE_NAME,  null);
		List<String> list = null;
		if(cursor.moveToFirst()){
			String strVal = cursor.getString(0);
			if(strVal == null || strVal.equals("")){
				cursor.close();
				return null;
			}
			cursor.close();
			// '$' is escaped because split takes a regular expression, where a bare '$' matches
			// end of input. String.split drops trailing empty strings, so "g1$g2$" gives ["g1",
			// "g2"].
			String[] array = strVal.split("\\$");
			// split never returns null, but the array can be empty: a value of "$", written for a
			// list holding one empty string, splits to length zero, leaves list null, and reads
			// back as null.
			if(array != null && array.length > 0){
				list = new ArrayList<String>();
				for(String str : array){
					list.add(str);
				}
			}
		}else{
			cursor.close();
		}
		
		return list;
	}
	
	// values are stored as one string, each followed by '$'
	private void setList(String column, List<String> strList){
		StringBuilder strBuilder = new StringBuilder();
		// An item that itself contains '$' is split apart when read back, for example "a$b"
		// returns as "a" and "b". An empty list is stored as "" and reads back as null.
		for(String hxid:strList){
			strBuilder.append(hxid).append("$");
		}
				
		SQLiteDatabase db = dbHelper.getWritableDatabase();
		if (db.isOpen()) {		
			ContentValues contentValues  = new ContentValues();
			contentValues.put(column, strBuilder.toString());						
			// The update has no where clause, so it changes every row of the preferences table;
			// when that table has no row, nothing is saved and getList keeps returning null.
			db.update(PREF_TABLE_NAME, contentValues, null, null);
		}
	}
	
	/**
	 * The groups are written to the disabled_groups column of the preferences table, replacing any
	 * earlier list stored there.
	 */
	public void setDisabledGroups(List<String> groups){
		setList(COLUMN_NAME_DISABLED_GROUPS, groups);
	}
	
	/**
	 * Returns null rather than an empty list when nothing is stored, and also after an empty list
	 * was saved.
	 */
	public List<String> getDisabledGroups(){
		return getList(COLUMN_NAME_DISABLED_GROUPS);
	}
	
	/**
	 * The ids are written to the disabled_ids column, with the same '$' joining as
	 * setDisabledGroups.
	 */
	public void setDisabledIds(List<String> ids){
		setList(COLUMN_NAME_DISABLED_IDS, ids);
	}
	
	/**
	 * Returns null rather than an empty list when nothing is stored, in the same way as
	 * getDisabledGroups.
	 */
	public List<String> getDisabledIds(){
		return getList(COLUMN_NAME_DISABLED_IDS);
	}
	
}
