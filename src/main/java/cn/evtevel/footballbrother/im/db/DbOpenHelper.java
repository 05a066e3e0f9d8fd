/*
 * Creates the local SQLite database for the chat and team data and shares one helper for it.
 * getInstance keeps a single helper per application context, and onCreate builds every table the
 * first time the file is opened: contacts, a one-row preferences table, team groups, invitations
 * and banner pictures. Most tables come from createTable as all-text columns keyed by the first
 * column; the invitation table uses InviteMessgeDao's own SQL. The DAOs read and write by these
 * column names, so a name changed on one side alone breaks them.
 */
package cn.evtevel.footballbrother.im.db;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

/** The app's one local database: cached contacts, their settings, invitations and the first-page pictures. */
public class DbOpenHelper extends SQLiteOpenHelper {
	/**
	 * SQLiteOpenHelper compares this with the version stored in the database file and calls
	 * onUpgrade when it is higher; onCreate runs only for a new file.
	 */
	private static final int DATABASE_VERSION = 1;
	/**
	 * The shared helper, replaced by getInstance when the application context differs.
	 */
	private static DbOpenHelper instance;

	private final Context appContext;

	private DbOpenHelper(Context context) {
		// The constructor is private, and getInstance always passes it the application context.
		super(context, "footballbrother.db", null, DATABASE_VERSION);
		appContext = context;
	}

	/** The database of the running application (a new helper when the application is created anew). */
	public static synchronized DbOpenHelper getInstance(Context context) {
		// Compared by identity with the caller's application context, so calls from any activity
		// of one running app share a single helper.
		if (instance == null || instance.appContext != context.getApplicationContext()) {
			instance = new DbOpenHelper(context.getApplicationContext());
		}
		return instance;
	}

	@Override
	public void onCreate(SQLiteDatabase db) {
		// Contacts, keyed by user id; every other column is text.
		createTable(db, UserDao.TABLE_NAME, UserDao.COLUMN_NAME_ID, UserDao.COLUMN_NAME_NICK,
				UserDao.COLUMN_NAME_AVATAR, UserDao.COLUMN_NAME_BANJI, UserDao.COLUMN_NAME_CHUSHENGDATE, UserDao.COLUMN_NAME_DAXUENAME,
				UserDao.COLUMN_NAME_ENABLE, UserDao.COLUMN_NAME_GERENDESC, UserDao.COLUMN_NAME_JIAXIANG,
				UserDao.COLUMN_NAME_JINQIU, UserDao.COLUMN_NAME_LAT, UserDao.COLUMN_NAME_LON,
				UserDao.COLUMN_NAME_LOVETEAM, UserDao.COLUMN_NAME_MASTERFOOT, UserDao.COLUMN_NAME_NOWADDRESS,
				UserDao.COLUMN_NAME_SHANCHANGWZ, UserDao.COLUMN_NAME_SHENFEN, UserDao.COLUMN_NAME_SPEED,
				UserDao.COLUMN_NAME_TALL, UserDao.COLUMN_NAME_TEAMZHIWU, UserDao.COLUMN_NAME_TIQIUTIME,
				UserDao.COLUMN_NAME_XUESHENGTYPE, UserDao.COLUMN_NAME_YUANXI, UserDao.COLUMN_NAME_ZHANGHAO,
				UserDao.COLUMN_NAME_ZHIYE, UserDao.COLUMN_NAME_ZHUANYE, UserDao.COLUMN_NAME_ZHUGONG,
				UserDao.COLUMN_NAME_TRUENAME, UserDao.COLUMN_NAME_SEX, UserDao.COLUMN_NAME_SHOUJI);
		db.execSQL("CREATE TABLE " + UserDao.PREF_TABLE_NAME + " (" + UserDao.COLUMN_NAME_DISABLED_GROUPS
				+ " TEXT, " + UserDao.COLUMN_NAME_DISABLED_IDS + " TEXT)");
		// UserDao updates the one row of pref, so it exists from the start.
		db.execSQL("INSERT INTO " + UserDao.PREF_TABLE_NAME + " VALUES ('', '')");
		// Teams, keyed by their chat group id.
		createTable(db, TeamGroupDao.TABLE_NAME, TeamGroupDao.COLUMN_EASEGROUP_ID, TeamGroupDao.COLUMN_TEAM_ID,
				TeamGroupDao.COLUMN_AREA_NAME, TeamGroupDao.COLUMN_CAPTAIN_ID, TeamGroupDao.COLUMN_CAPTAIN_NAME, TeamGroupDao.COLUMN_CITY_NAME,
				TeamGroupDao.COLUMN_CREATOR, TeamGroupDao.COLUMN_CREATOR_NAME, TeamGroupDao.COLUMN_CREATOR_PHONE,
				TeamGroupDao.COLUMN_FLAGURL, TeamGroupDao.COLUMN_FOUNDDATE, TeamGroupDao.COLUMN_IFLIVE,
				TeamGroupDao.COLUMN_PROVINCEID, TeamGroupDao.COLUMN_TEAMADDR, TeamGroupDao.COLUMN_TEAMDESC,
				TeamGroupDao.COLUMN_TEAMLEADER_ID, TeamGroupDao.COLUMN_TEAMLEADER_NAME, TeamGroupDao.COLUMN_TLEVEL,
				TeamGroupDao.COLUMN_TNAME, TeamGroupDao.COLUMN_RECRUIT, TeamGroupDao.COLUMN_TEAMTYPE,
				TeamGroupDao.COLUMN_TEAMRESULT, TeamGroupDao.COLUMN_TEAMNUM, TeamGroupDao.COLUMN_TCITY_ID,
				TeamGroupDao.COLUMN_TAREA_ID, TeamGroupDao.COLUMN_AVGAGE, TeamGroupDao.COLUMN_FDATE,
				TeamGroupDao.COLUMN_SKILL);
		db.execSQL(InviteMessgeDao.CREATE_TABLE);
		// Banner pictures keyed by id, so FirstImageDao's replace keeps one row per id.
		createTable(db, FirstImageDao.TABLE_NAME, "id", "picName", "picUrl", "picInfo");
	}

	/** A table of text columns keyed by the first. */
	private static void createTable(SQLiteDatabase db, String table, String key, String... columns) {
		// Example: createTable(db, "t", "a", "b", "c") builds CREATE TABLE t (a TEXT PRIMARY KEY,
		// b TEXT, c TEXT); with no extra columns only the key column is made.
		StringBuilder sql = new StringBuilder("CREATE TABLE " + table + " (" + key + " TEXT PRIMARY KEY");
		for (String column : columns) {
			sql.append(", ").append(column).append(" TEXT");
		}
		db.execSQL(sql.append(")").toString());
	}

	@Override
	public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
	}
}
