/*
 * The constants are shared across screens and include no logic. The keys of one profile field are
 * the same strings used to store it, to read it and to pass it between screens. Numeric codes pick
 * between display or picker modes and are compared by value, so their numbers must stay distinct
 * within each group.
 */
package cn.evtevel.footballbrother.utils;

import android.app.Activity;

import java.util.ArrayList;
import java.util.List;

/**
 * App-wide constants: cache times in seconds for CachedDataLoader, the keys of the user's profile
 * in LocalUserInfo (also used as intent extras), chat message types and picker modes.
 */
public class Constant {
	/**
	 * Zero seconds; the other cache times are one minute, one hour and one day.
	 */
	public static final int CACHE_TIME_NO = 0;
	public static final int CACHE_TIME_SHORT = 60;
	/**
	 * 60 * 60 = 3600 seconds.
	 */
	public static final int CACHE_TIME_LONG = 60 * 60;
	/**
	 * 24 * 60 * 60 = 86400 seconds.
	 */
	public static final int CACHE_TIME_LONGLONG = 24 * 60 * 60;

	public static final String ID = "id";
	public static final String ZHANGHAO = "zhanghao";
	public static final String NICHENG = "nicheng";
	public static final String TOUXIANGURL = "touxiangurl";
	public static final String SHOUJI = "shouji";
	public static final String TRUENAME = "truename";
	public static final String SEX = "sex";
	public static final String SHENFEN = "shenfen";
	public static final String CHUSHENGDATE = "chushengdate";
	public static final String JIAXIANG = "jiaxiang";
	public static final String NOWADDRESS = "nowaddress";
	/**
	 * TALL, WEIGHT, SHANCHANGWZ, MASTERFOOT and TIQIUTIME are the same strings SaveProfileRequest
	 * sends as keys, so a stored value and a sent value share one name.
	 */
	public static final String TALL = "tall";
	public static final String WEIGHT = "weight";
	public static final String NUMBER = "number";
	public static final String SHANCHANGWZ = "shanchangwz";
	public static final String MASTERFOOT = "masterfoot";
	public static final String TIQIUTIME = "tiqiutime";
	public static final String GERENDESC = "gerendesc";
	public static final String TEAMZHIWU = "teamzhiwu";
	public static final String LOVETEAM = "loveteam";
	public static final String DAXUENAME = "daxuename";
	public static final String YUANXI = "yuanxi";
	public static final String BANJI = "banji";
	public static final String ZHUANYE = "zhuanye";
	public static final String JINQIU = "jinqiu";
	public static final String ZHUGONG = "zhugong";
	public static final String SPEED = "speed";
	/**
	 * "ab1" to "ab6" are the keys SaveProfileRequest sends for its six ability arguments, in the
	 * same order.
	 */
	public static final String AB_JG = "ab1";
	public static final String AB_JS = "ab2";
	public static final String AB_NL = "ab3";
	public static final String AB_FS = "ab4";
	public static final String AB_LL = "ab5";
	public static final String AB_SD = "ab6";
	/**
	 * "averageNum" differs from the "average" key that SaveProfileRequest sends.
	 */
	public static final String AVERAGE_SKILL_NUM = "averageNum";
	public static final String SKILL_CHARACTOR = "skillCharactor";
	/**
	 * These three names hold whole JSON texts rather than single values.
	 */
	public static final String USER_INFO_JSON_ABILITYS = "userInfoJsonAbilitys";
	public static final String USER_INFO_JSON_IMPRESSIONS = "userInfoJsonImpressions";
	public static final String USER_INFO_JSON_TEAMS = "userInfoJsonTeams";
	public static final String ONE_BELONG_TEAM = "oneBelongTeam";
	public static final String IS_HIDE_WELCOME_ITEM = "isHideWelcomeItem";
	public static final String HIDE_USER_WELCOME_ITEM = "hideUserWelcomeItem";
	public static final String LON = "lon";
	public static final String LAT = "lat";
	/**
	 * ZHIYE and ENABLE are both "1", so a value's meaning depends on which field it is compared
	 * against.
	 */
	public static final String ZHIYE = "1";
	public static final String XUESHENGTYPE = "2";
	public static final String ENABLE = "1";

	/** Extras: the user or team being looked at, and the team's chat group. */
	public static final String CHAXUN_ID = "chaxunId";
	public static final String CHAXUN_TEAM_ID = "chaxunTeamId";
	public static final String EASEGROUPID = "easegroupid";

	/** Broadcast sent when the featured item on the home screen is hidden. */
	public static final String WEL = "cn.evtevel.footballbrother.WEL";
	/** Conversation names of the pushed notices. */
	public static final String TIAOZHANTUISONG_TYPE = "tiaozhantuisong";
	public static final String YUEZHANTUISONG_TYPE = "yuezhantuisong";
	public static final String NEWS_XITONGXIAOXI_TYPE = "xitongxiaoxi";

	/**
	 * The list and map modes are 0 and 1.
	 */
	public static final int MODEL_LIST = 0;
	public static final int MODEL_MAP = 1;
	/**
	 * The three picker levels are 0, 1 and 2, in order from province to district.
	 */
	public static final int TOUCH_MODEL_PROVINCE = 0;
	public static final int TOUCH_MODEL_CITY = 1;
	public static final int TOUCH_MODEL_DISTRICT = 2;

	/** Screens of the photo upload flow, finished together when it ends. */
	public static List<Activity> photoActivities = new ArrayList<Activity>();
}
