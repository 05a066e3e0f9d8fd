package cn.evtevel.footballbrother.utils;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.drawable.Drawable;
import android.provider.Settings;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.GridView;
import android.widget.ListAdapter;

import java.util.Map;

import cn.evtevel.footballbrother.application.BaseApplication;
import cn.evtevel.footballbrother.base.LocalUserInfo;
import cn.evtevel.footballbrother.bean.ExistPlaceCity;
import cn.evtevel.footballbrother.im.domain.User;

/** Static helpers for views, resources, preferences and the login state. */
public class ViewUtils {

	public static Context getContext() {
		return BaseApplication.getContext();
	}

	public static String getString(int resId) {
		return getContext().getString(resId);
	}

	public static Drawable getDrawable(int resId) {
		return getContext().getResources().getDrawable(resId);
	}

	/** The app's preferences file "login_set". */
	public static SharedPreferences getPreferences() {
		return BaseApplication.getSharedPreferences();
	}

	public static View inflate(int layoutId) {
		return View.inflate(getContext(), layoutId, null);
	}

	public static int dip2px(int dip) {
		return (int) (dip * getContext().getResources().getDisplayMetrics().density + 0.5f);
	}

	/** A user is logged in while LocalUserInfo holds a chat id ("UserId", blanked on logout). */
	public static boolean isLogin() {
		return !TextUtils.isEmpty(LocalUserInfo.getInstance().getUserInfo("UserId"));
	}

	/**
	 * Makes the chat helper's account follow the stored login: the chat id becomes the stored
	 * "UserId" again, so a following chat login (LoginUtils.login) signs in as that user.
	 */
	public static void refreshLoginState() {
		BaseApplication.getInstance().setUserName(LocalUserInfo.getInstance().getUserInfo("UserId"));
	}

	/** The chat contacts by user name: the application's own map, so callers may remove from it. */
	public static Map<String, User> getContactList() {
		return BaseApplication.getInstance().getContactList();
	}

	public static void setContactList(Map<String, User> contactList) {
		BaseApplication.getInstance().setContactList(contactList);
	}

	/** The city the app is set to (located or picked). */
	public static ExistPlaceCity getCurrentCity() {
		return BaseApplication.getMyCurrentCity();
	}

	/** Opens the system's location settings. */
	public static void openLocationSettings() {
		Intent intent = new Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS);
		intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
		getContext().startActivity(intent);
	}

	/**
	 * Lays the grid out in the given number of columns and sets its height so that all rows show
	 * (for a grid inside a scrolling page): the height of the first item of each row, plus spacing
	 * (dip) between rows.
	 */
	public static void adjustGridViewHeight(Activity activity, GridView grid, int columns, int spacing) {
		ListAdapter adapter = grid.getAdapter();
		int spacingPx = dip2px(spacing);
		grid.setNumColumns(columns);
		grid.setVerticalSpacing(spacingPx);
		int itemWidth = activity.getResources().getDisplayMetrics().widthPixels / columns;
		int rows = (adapter.getCount() + columns - 1) / columns;
		int height = 0;
		for (int row = 0; row < rows; row++) {
			View item = adapter.getView(row * columns, null, grid);
			item.measure(View.MeasureSpec.makeMeasureSpec(itemWidth, View.MeasureSpec.AT_MOST),
					View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED));
			height += item.getMeasuredHeight();
		}
		if (rows > 1) {
			height += spacingPx * (rows - 1);
		}
		ViewGroup.LayoutParams params = grid.getLayoutParams();
		params.height = height;
		grid.setLayoutParams(params);
	}
}
