/*
 * Shared Android UI helpers: centred toasts, a connectivity check, pixel-to-dip conversion,
 * handler messaging, a Baidu navigation launcher and three dialogs held in static fields. The
 * builders store what they create in those fields. The show, dismiss and showView methods act on
 * whatever instance is held at that moment and do nothing while the field is null. So a builder
 * must run before its matching show call, and each later builder replaces the instance other
 * callers reach.
 */
package cn.evtevel.footballbrother.utils;

import android.app.Activity;
import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Handler;
import android.os.Message;
import android.util.Log;
import android.view.Gravity;
import android.view.View.OnClickListener;
import android.widget.Toast;

import com.baidu.navisdk.BNaviPoint;
import com.baidu.navisdk.BaiduNaviManager;

import cn.evtevel.footballbrother.dialog.LoadingDialog;
import cn.evtevel.footballbrother.dialog.MatchTypeDialog;
import cn.evtevel.footballbrother.dialog.MessageDialog;

/**
 * 公共方法工具类
 */
public class Util {
	public static LoadingDialog mpDialog;// 加载dialog
	public static MessageDialog popDialog;
	/**
	 * Shared by every getYuezhanDialog overload and the showView, show and dismiss helpers. The
	 * six-string overload returns whatever is stored here, even a dialog built by another
	 * overload.
	 */
	public static MatchTypeDialog yuezhanDialog;

	/**
	 * 短时间显示toast
	 * 
	 * @param context
	 *            应用上下文
	 * 
	 * @param msgId
	 *            消息ID
	 */
	public static void ToastShort(Context context, int msgId) {
		Toast toast = Toast.makeText(context, msgId, Toast.LENGTH_SHORT);
		toast.setGravity(Gravity.CENTER, 0, 0);
		toast.show();
	}

	/**
	 * 短时间显示toast
	 * 
	 * @param context
	 *            应用上下文
	 * 
	 * @param msg
	 *            消息内容
	 */
	public static void ToastShort(Context context, String msg) {
		Toast toast = Toast.makeText(context, msg,Toast.LENGTH_SHORT);
		toast.setGravity(Gravity.CENTER, 0, 0);
		toast.show();
	}

	/**
	 * 长时间显示toast
	 */
	public static void ToastLong(Context context, String msg) {
		Toast toast = Toast.makeText(context, msg, Toast.LENGTH_LONG);
		toast.setGravity(Gravity.CENTER, 0, 0);
		toast.show();
	}

	public static void dismissPopDialog() {
		if (popDialog != null) {
			popDialog.dismiss();
		}
	}

	public static void dismissYuezhanDialog() {
		if (yuezhanDialog != null) {
			yuezhanDialog.dismiss();
		}
	}

	/**
	 * Creates the dialog only on the first call. Later calls return that instance even with a
	 * different context, so it stays bound to the first context passed.
	 */
	public static MessageDialog getPopDialog(Context context) {
		if (popDialog == null) {
			popDialog = new MessageDialog(context);
		}
		return popDialog;
	}

	/**
	 * 
	 * @param context
	 *            上下文
	 * @param title
	 *            显示的标题
	 * @param msg
	 *            显示的提示语
	 * @param leftClick
	 *            左边button监听
	 * @param rightClick
	 *            右边button及右上角的button监听
	 * @return PopDialog
	 */
	public static MessageDialog getPopDialog(Context context, CharSequence title,
			CharSequence msg, OnClickListener leftClick, OnClickListener rightClick) {
		// Always builds a new dialog and overwrites the shared field without dismissing the old
		// one. rightClick serves both the close control and the second button, so both run the
		// same listener.
		popDialog = new MessageDialog(context);
		popDialog.setCancelable(false);
		popDialog.setTitle(title);
		popDialog.setMessage(msg);
		popDialog.setCloseListener(rightClick);
		popDialog.setFirstButtonListener(leftClick);
		popDialog.setSecondButtonListener(rightClick);
		return popDialog;
	}

	public static MatchTypeDialog getYuezhanDialog(Context context, String title,
			String content, String submit, OnClickListener closeClick,
			OnClickListener firstClick, OnClickListener secondClick,
			OnClickListener thirdClick) {
		// Always replaces the shared dialog. Listener names shift: firstClick goes to confirm,
		// secondClick to first and thirdClick to third, and this overload sets no second listener.
		yuezhanDialog = new MatchTypeDialog(context, content, submit);
		yuezhanDialog.setCancelable(false);
		yuezhanDialog.setTitle(title);
		yuezhanDialog.setCloseListener(closeClick);
		yuezhanDialog.setConfirmListener(firstClick);
		yuezhanDialog.setFirstListener(secondClick);
		yuezhanDialog.setThirdListener(thirdClick);
		return yuezhanDialog;
	}

	public static MatchTypeDialog getYuezhanDialog(Context context, String type1,
			String type2, String type3, String type4, String submit) {
		// Builds only when no dialog is held. Otherwise the five strings are ignored and the
		// existing dialog, with its old texts and listeners, is returned.
		if (yuezhanDialog == null) {
			yuezhanDialog = new MatchTypeDialog(context, type1, type2, type3, type4,
					submit);
		}
		return yuezhanDialog;
	}

	public static MatchTypeDialog getYuezhanDialog(Context context, String title,
			String type1, String type2, String type3, String type4, String type5,
			OnClickListener closeClick, OnClickListener firstClick,
			OnClickListener secondClick, OnClickListener thirdClick,
			OnClickListener fourthClick, OnClickListener fifthClick) {
		yuezhanDialog = new MatchTypeDialog(context, type1, type2, type3, type4,
				type5);
		yuezhanDialog.setCancelable(false);
		yuezhanDialog.setTitle(title);
		yuezhanDialog.setCloseListener(closeClick);
		yuezhanDialog.setConfirmListener(firstClick);
		yuezhanDialog.setFirstListener(secondClick);
		yuezhanDialog.setSecondListener(thirdClick);
		yuezhanDialog.setThirdListener(fourthClick);
		yuezhanDialog.setFourthListener(fifthClick);
		return yuezhanDialog;
	}

	/**
	 * True as soon as any entry from getAllNetworkInfo is CONNECTED. False when the service or the
	 * array is null or no entry is connected.
	 */
	public static boolean isNetworkAvailable(Context context) {
		boolean isAvilable = false;

		ConnectivityManager cm = (ConnectivityManager) context
				.getSystemService(Context.CONNECTIVITY_SERVICE);
		if (cm == null)
			return isAvilable;

		NetworkInfo[] ni = cm.getAllNetworkInfo();
		if (ni == null)
			return isAvilable;

		for (int i = 0; i < ni.length; i++) {
			if (ni[i].getState() == NetworkInfo.State.CONNECTED) {
				isAvilable = true;
				break;
			}
		}
		return isAvilable;
	}

	public static int px2dip(Context context, float pxValue) {
		final float scale = context.getResources().getDisplayMetrics().density;
		// Adding 0.5 before truncating rounds positive input to the nearest dip. At density 2.0,
		// 31 px gives 15.5 + 0.5 = 16.0, so 16; 30 px gives 15 + 0.5, truncated to 15.
		return (int) (pxValue / scale + 0.5f);
	}

	/**
	 * 启动进度条
	 * 
	 * @param context
	 */
	public static void startProgressBar(Context context) {
		// Dismisses any dialog still held first. Otherwise overwriting mpDialog would drop the
		// only reference to a dialog left on screen.
		stopProgressBar();
		mpDialog = LoadingDialog.createLoading(context);
		mpDialog.setCancelable(false);
		// Exceptions from show are dropped, so the caller gets no signal and mpDialog refers to
		// the new dialog whether or not it appeared.
		try {
			mpDialog.show();
		} catch (Exception e) {

		}

	}

	public static void stopProgressBar() {
		if (mpDialog != null) {
			try {
				mpDialog.dismiss();
			} catch (Exception e) {
				Log.d("mpDialog", e.getMessage());
			}
		}
	}

	/**
	 * obtainMessage takes a pooled Message already targeted at this handler. Only what is set, so
	 * receivers can switch on it but get no arguments.
	 */
	public static void sendMsg(Handler mHandler, int msg) {
		Message message = mHandler.obtainMessage();
		message.what = msg;
		mHandler.sendMessage(message);
	}

	public static void showViewOne() {
		if (yuezhanDialog != null) {
			yuezhanDialog.checkFirst();
		}
	}

	public static void showViewTwo() {
		if (yuezhanDialog != null) {
			yuezhanDialog.checkSecond();
		}
	}

	public static void showViewThree() {
		if (yuezhanDialog != null) {
			yuezhanDialog.checkThird();
		}
	}

	public static void showViewFour() {
		if (yuezhanDialog != null) {
			yuezhanDialog.checkFourth();
		}
	}

	public static void showYuezhanDialog() {
		if (yuezhanDialog != null) {
			yuezhanDialog.show();
		}
	}

	public static void showPopDialog() {
		if (popDialog != null) {
			popDialog.show();
		}
	}

	public static void startNavigator(Context context, BNaviPoint startPoint,
			BNaviPoint endPoint) {
		try {
			// The context must be an Activity. Any other context throws ClassCastException here,
			// which the catch prints like any navigator failure, so the caller sees no error.
			BaiduNaviManager.getInstance().launchNavigator((Activity) context,
					startPoint, endPoint, 2, true, 1,
					new NaviJumpListener(context));
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

}
