package cn.evtevel.footballbrother;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ProgressBar;
import android.widget.TextView;

import cn.evtevel.footballbrother.activity.LoginActivity;
import cn.evtevel.footballbrother.base.BaseActivity;
import cn.evtevel.footballbrother.base.LocalUserInfo;
import cn.evtevel.footballbrother.http.HttpHelper;
import cn.evtevel.footballbrother.im.activity.NewMainActivity;
import cn.evtevel.footballbrother.im.activity.MySettingActivity;
import cn.evtevel.footballbrother.im.activity.SplashActivity;
import cn.evtevel.footballbrother.utils.PasswordEncoder;
import cn.evtevel.footballbrother.utils.Url;
import cn.evtevel.footballbrother.utils.ViewUtils;

import com.easemob.chat.EMChatManager;
import com.easemob.chat.EMContactManager;
import com.handmark.pulltorefresh.library.PullToRefreshBase;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.function.BooleanSupplier;

import org.robolectric.Robolectric;
import org.apache.http.message.BasicNameValuePair;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import server.BackendServer;

/** Drives the app as its host would: one server replacement per run, screens followed as they start. */
public final class AppDriver {
	private static BackendServer server;
	/** The screens started and not yet destroyed. */
	private static final List<ActivityController<? extends Activity>> screens = new ArrayList<>();

	/** Starts the server replacement once and points the app's setting at it (before Url loads). */
	public static synchronized BackendServer server() {
		if (server == null) {
			server = BackendServer.start(0);
			System.setProperty("footballbrother.server", server.baseUrl());
		}
		return server;
	}

	/** A later launch (the guide was seen) with no one signed in. */
	public static void laterLaunchSignedOut() {
		ViewUtils.getPreferences().edit().putBoolean("isFirst", false).commit();
		LocalUserInfo.getInstance().setUserInfo("UserId", "");
	}

	/** Runs the main looper until the condition holds, letting background threads work meanwhile. */
	public static void waitFor(String what, BooleanSupplier condition) {
		long end = System.currentTimeMillis() + 20000;
		while (true) {
			shadowOf(Looper.getMainLooper()).idle();
			if (condition.getAsBoolean()) {
				return;
			}
			if (System.currentTimeMillis() > end) {
				throw new AssertionError("timed out waiting for " + what);
			}
			try {
				Thread.sleep(20);
			} catch (InterruptedException e) {
				throw new AssertionError(e);
			}
		}
	}

	/** Waits for the next screen the app starts, and starts it as the system would; screens that finished are destroyed. */
	public static Activity next() throws ClassNotFoundException {
		final Intent[] started = new Intent[1];
		waitFor("a started activity", () -> (started[0] = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()) != null);
		Class<? extends Activity> screen = Class.forName(started[0].getComponent().getClassName()).asSubclass(Activity.class);
		ActivityController<? extends Activity> controller = Robolectric.buildActivity(screen, started[0]).setup();
		// The screens that finished are destroyed (and their listeners go); an earlier test's are dropped.
		screens.removeIf(s -> s.get().getApplication() != RuntimeEnvironment.getApplication()
				|| s.get().isFinishing() && s.destroy() != null);
		screens.add(controller);
		return controller.get();
	}

	/** Recreates a started screen as the system does after a configuration change (a rotation, say); the new one. */
	public static <T extends Activity> T recreate(T activity) {
		for (ActivityController<? extends Activity> screen : screens) {
			if (screen.get() == activity) {
				screen.recreate();
				return (T) activity.getClass().cast(screen.get());
			}
		}
		throw new AssertionError("not a started screen: " + activity);
	}

	/** Runs the steps while the server gives this answer at the app's URL, then serves it again. */
	public static void whileAnswering(String url, BackendServer.Endpoint answer, Steps steps) throws Exception {
		String path = url.substring(server().baseUrl().length());
		BackendServer.Endpoint served = server().on(path, answer);
		try {
			steps.run();
		} finally {
			server().on(path, served);
		}
	}

	/** Runs the steps while the server fails the URL (HTTP 500, as a server in trouble does). */
	public static void whileFailing(String url, Steps steps) throws Exception {
		whileAnswering(url, r -> {
			throw new IllegalStateException("unavailable");
		}, steps);
	}

	/** Drags the first pull-to-refresh list under the view down (dy > 0, refresh) or up (more) and lets it settle. */
	public static void pull(View view, float dy) {
		PullToRefreshBase<?> list = find(view, PullToRefreshBase.class);
		long t = SystemClock.uptimeMillis();
		float x = list.getWidth() / 2f, y = list.getHeight() / 2f;
		list.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x, y, 0));
		for (int i = 1; i <= 10; i++) {
			list.dispatchTouchEvent(MotionEvent.obtain(t, t + i * 10, MotionEvent.ACTION_MOVE, x, y + dy * i / 10, 0));
		}
		list.dispatchTouchEvent(MotionEvent.obtain(t, t + 200, MotionEvent.ACTION_UP, x, y + dy, 0));
		assertTrue(list.isRefreshing());
		waitFor("the list to settle", () -> !list.isRefreshing());
	}

	/** Test steps that may throw. */
	public interface Steps {
		void run() throws Exception;
	}

	/** Whether a loading indicator shows under the view (a LoadingPage still at work). */
	public static boolean loading(View view) {
		if (view.getVisibility() != View.VISIBLE) {
			return false;
		}
		if (view instanceof ProgressBar) {
			return true;
		}
		if (view instanceof ViewGroup) {
			for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
				if (loading(((ViewGroup) view).getChildAt(i))) {
					return true;
				}
			}
		}
		return false;
	}

	/** The texts of the visible text views under the view, in order. */
	public static List<String> texts(View view) {
		List<String> texts = new ArrayList<String>();
		if (view.getVisibility() != View.VISIBLE) {
			return texts;
		}
		if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
			texts.add(((TextView) view).getText().toString());
		}
		if (view instanceof ViewGroup) {
			for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
				texts.addAll(texts(((ViewGroup) view).getChildAt(i)));
			}
		}
		return texts;
	}

	/** The first shown view of that type at or under the view, or null. */
	public static <T extends View> T find(View view, Class<T> type) {
		if (type.isInstance(view) && view.isShown()) {
			return type.cast(view);
		}
		for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
			T found = find(((ViewGroup) view).getChildAt(i), type);
			if (found != null) {
				return found;
			}
		}
		return null;
	}

	/** A registered account, made through the server's own registration endpoints. */
	public static void register(String phone, String password) throws Exception {
		HttpHelper.post(Url.getVerifyCode, Arrays.asList(new BasicNameValuePair("phone", phone)));
		HttpHelper.post(Url.newRegist, Arrays.asList(new BasicNameValuePair("shouji", phone),
				new BasicNameValuePair("pwd", PasswordEncoder.encode(password)),
				new BasicNameValuePair("code", server().lastCode(phone)), new BasicNameValuePair("nicheng", "老王")));
	}

	/** The two users are friends already: one asked and the other accepted, each on his own phone. */
	public static void friends(String asker, String friend) throws Exception {
		EMChatManager.getInstance().login(asker, "abc123", null);
		EMContactManager.getInstance().addContact(friend, "");
		EMChatManager.getInstance().login(friend, "abc123", null);
		EMChatManager.getInstance().acceptInvitation(asker);
		EMChatManager.getInstance().logout(null);
	}

	public static NewMainActivity openMain() throws Exception {
		Robolectric.buildActivity(SplashActivity.class).setup();
		NewMainActivity main = (NewMainActivity) AppDriver.next();
		AppDriver.waitFor("the home tab", () -> main.findViewById(R.id.friend_circle_layout) != null);
		return main;
	}

	/** Home tab > friend circle: a signed-out user is asked to log in. */
	public static Activity openLogin() throws Exception {
		NewMainActivity main = openMain();
		main.findViewById(R.id.friend_circle_layout).performClick();
		ShadowDialog.getLatestDialog().findViewById(R.id.first_btn).performClick();
		return ready(AppDriver.next(), LoginActivity.class);
	}

	public static NewMainActivity logIn(String phone, String password) throws Exception {
		return logInAt(openLogin(), phone, password);
	}

	/** Me tab > settings > log out; the login screen then signs the other account in. */
	public static NewMainActivity switchTo(NewMainActivity main, String phone, String password) throws Exception {
		ready(fromMe(main, R.id.settings), MySettingActivity.class).findViewById(R.id.setting_logout).performClick();
		ShadowDialog.getLatestDialog().findViewById(R.id.alert_ok).performClick();
		return logInAt(ready(next(), LoginActivity.class), phone, password);
	}

	/** The me tab, then one of its entries; the screen that entry starts. */
	public static Activity fromMe(NewMainActivity main, int entry) throws Exception {
		main.findViewById(R.id.tab_me).performClick();
		waitFor("the me tab", () -> main.findViewById(entry) != null);
		main.findViewById(entry).performClick();
		return next();
	}

	private static NewMainActivity logInAt(Activity login, String phone, String password) throws Exception {
		type(login, R.id.et_firstregist_phone, phone);
		type(login, R.id.et_firstregist_password, password);
		button(login, "登录").performClick();
		Activity main = AppDriver.next();
		assertTrue(main instanceof NewMainActivity);
		return (NewMainActivity) main;
	}

	public static <T extends Activity> T ready(Activity activity, Class<T> screen) {
		assertTrue(activity.getClass().getSimpleName(), screen.isInstance(activity));
		if (activity instanceof BaseActivity) {
			View loading = ((BaseActivity) activity).loadingPage.getChildAt(0);
			AppDriver.waitFor("the screen", () -> ((BaseActivity) activity).loadingPage.getParent() == null
					|| loading.getVisibility() != View.VISIBLE);
		}
		return screen.cast(activity);
	}

	public static void type(Activity activity, int id, String text) {
		((EditText) activity.findViewById(id)).setText(text);
	}

	public static Button button(Activity activity, String label) {
		return button(activity.getWindow().getDecorView(), label);
	}

	public static Button button(View root, String label) {
		Button found = find(root, label);
		assertTrue("no button " + label, found != null);
		return found;
	}

	private static Button find(View view, String label) {
		if (view instanceof Button && label.equals(((Button) view).getText().toString())) {
			return (Button) view;
		}
		if (view instanceof ViewGroup) {
			for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
				Button found = find(((ViewGroup) view).getChildAt(i), label);
				if (found != null) {
					return found;
				}
			}
		}
		return null;
	}
}
