/*
 * Application subclass that sets up process-wide services in onCreate and exposes them through
 * static fields and getters. These include the Baidu LocationClient with AppLocationListener, the
 * universal image loader, AppHelper, the "login_set" preferences, the main thread with a Handler,
 * and hxSDKHelper. The static location and current-city methods depend on onCreate having run,
 * because mLocationClient and preferences are null before it. The current city exists only in
 * preferences under myCurrentCityId and myCurrentCityName, and is written both by setMyCurrentCity
 * and by the location listener.
 */
package cn.evtevel.footballbrother.application;

import android.app.Application;
import android.content.Context;
import android.content.SharedPreferences;
import android.os.Handler;

import cn.evtevel.footballbrother.bean.ExistPlaceCity;
import cn.evtevel.footballbrother.im.demo.DemoHXSDKHelper;
import cn.evtevel.footballbrother.im.domain.User;
import cn.evtevel.footballbrother.utils.AppHelper;

import com.baidu.location.BDLocationListener;
import com.baidu.location.LocationClient;
import com.baidu.location.LocationClientOption;
import com.baidu.location.LocationClientOption.LocationMode;
import com.baidu.mapapi.SDKInitializer;
import com.easemob.EMCallBack;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.ImageLoaderConfiguration;
import com.nostra13.universalimageloader.utils.StorageUtils;

import java.util.Map;

public class BaseApplication extends Application {
	/**
	 * Set in onCreate to the id of the thread creating the application, which is the main thread.
	 */
	private static int mainThreadId;
	// 上下文
	private static Context context;
	public static BaseApplication instance;
	private static Handler handler;
	private static Thread mainThread;
	public static Map<String, Long> timemap;
	public static Context applicationContext;
	public Object cache;
	public static String currentUserNick = "";
	/**
	 * Package-private, so AppLocationListener can read and edit it directly.
	 */
	static SharedPreferences preferences;
	private static ExistPlaceCity myCurrentCity;
	public static LocationClient mLocationClient = null;
	/**
	 * Created with this instance during construction; onCreate later registers it on
	 * mLocationClient.
	 */
	public BDLocationListener mMyLocationListener = new AppLocationListener(
			this);
	/**
	 * Created when the class loads. The contact, password, user-name and logout methods delegate
	 * to it, and onCreate initialises it as its last step.
	 */
	public static DemoHXSDKHelper hxSDKHelper = new DemoHXSDKHelper();
	public final String PREF_USERNAME = "username";

	public static Context getContext() {
		return context;
	}

	public static Handler getHandler() {
		return handler;
	}

	public static BaseApplication getInstance() {
		return instance;
	}

	public static Thread getMainThread() {
		return mainThread;
	}

	public static int getMainThreadId() {
		return mainThreadId;
	}

	/**
	 * @return the myCurrentCity
	 */
	public static ExistPlaceCity getMyCurrentCity() {
		// Unset keys give empty strings, so the city has an empty id and name until a location
		// result or setMyCurrentCity stores one.
		String cityid = preferences.getString("myCurrentCityId", "");
		String cityname = preferences.getString("myCurrentCityName", "");
		// A new object is built on every call, so changing it has no lasting effect;
		// setMyCurrentCity is what persists a city.
		myCurrentCity = new ExistPlaceCity();
		myCurrentCity.setCityId(cityid);
		myCurrentCity.setCityName(cityname);
		return myCurrentCity;
	}

	/**
	 * @return the preferences
	 */
	public static SharedPreferences getSharedPreferences() {
		return preferences;
	}

	/**
	 * 定位是否已启动
	 * 
	 * @return
	 */
	public static boolean isStartedtLocation() {
		// Throws if called before onCreate, since mLocationClient starts out null.
		return mLocationClient.isStarted();
	}

	/**
	 * @param myCurrentCity
	 *            the myCurrentCity to set
	 */
	public static void setMyCurrentCity(ExistPlaceCity myCurrentCity) {
		// commit writes synchronously, and getMyCurrentCity reads the same two keys back.
		SharedPreferences.Editor editor = preferences.edit();
		editor.putString("myCurrentCityId", myCurrentCity.getCityId());
		editor.putString("myCurrentCityName", myCurrentCity.getCityName());
		editor.commit();
	}

	/**
	 * 启动定位
	 */
	public static void startLocation() {
		mLocationClient.start();
	}

	/**
	 * 关闭定位
	 */
	public static void stopLocation() {
		// AppLocationListener calls this after it has saved a result.
		mLocationClient.stop();
	}

	void initImageLoader() {
		StorageUtils.getOwnCacheDirectory(getApplicationContext(),
				"imageloader/Cache");
		ImageLoaderConfiguration configuration = ImageLoaderConfiguration
				.createDefault(this);
		// ImageLoader is a singleton that needs init before any display call; this uses the
		// default configuration for this context.
		ImageLoader.getInstance().init(configuration);
	}

	public Map<String, User> getContactList() {
		return hxSDKHelper.getContactList();
	}

	public String getPassword() {
		return hxSDKHelper.getPassword();
	}

	public String getUserName() {
		return hxSDKHelper.getHXId();
	}

	public void logout(EMCallBack callback) {
		hxSDKHelper.logout(callback);

	}

	@Override
	public void onCreate() {
		super.onCreate();
		// Views inflated with the application (ViewUtils.inflate) take the activities' light theme.
		setTheme(android.R.style.Theme_Light_NoTitleBar);
		SDKInitializer.initialize(getApplicationContext());
		// The client must exist and have its listener registered before initLocation, which both
		// configures and starts it.
		mLocationClient = new LocationClient(getApplicationContext());
		mLocationClient.registerLocationListener(mMyLocationListener);

		initLocation();
		// applicationContext and preferences are read by AppLocationListener when a result
		// arrives.
		applicationContext = this;
		instance = this;
		initImageLoader();
		AppHelper.getInstance().init(getApplicationContext());
		context = getApplicationContext();
		mainThreadId = android.os.Process.myTid();
		mainThread = Thread.currentThread();
		handler = new Handler();
		// Private-mode file shared by the location listener and the city accessors.
		preferences = getSharedPreferences(
				"login_set", MODE_PRIVATE);
		// 初始化环信sdk
		hxSDKHelper.onInit(applicationContext);
	}

	public void setContactList(Map<String, User> contactList) {
		hxSDKHelper.setContactList(contactList);

	}

	public void setPassword(String pwd) {
		hxSDKHelper.setPassword(pwd);

	}

	public void setUserName(String username) {
		hxSDKHelper.setHXId(username);

	}

	/**
	 * 设置定位参数
	 */
	private void initLocation() {
		// Asks for high-accuracy mode with GPS and address details; the address fields are what
		// the listener saves as city, province and district.
		LocationClientOption option = new LocationClientOption();
		option.setLocationMode(LocationMode.Hight_Accuracy);
		option.setCoorType("bd09ll"); // 可选，默认gcj02，设置返回的定位结果坐标系，
		option.setIsNeedAddress(true); // 可选，设置是否需要地址信息，默认不需要

		option.setOpenGps(true); // 可选，默认false,设置是否使用gps
		option.setLocationNotify(true);
		option.setIgnoreKillProcess(false);
		mLocationClient.setLocOption(option);
		startLocation(); // 开启定位
	}
}
