/*
 * Robolectric tests that act as a user does: they tap views, type into fields and confirm dialogs,
 * then check both the screen reached and what the BackendServer from AppDriver.server() stored.
 * Steps whose result comes later are followed by AppDriver.waitFor on a toast, dialog or field.
 * Each result of AppDriver.next() is passed to ready with the screen class expected at that point.
 * Each test registers under its own phone number.
 */
package cn.evtevel.footballbrother;

import static cn.evtevel.footballbrother.AppDriver.button;
import static cn.evtevel.footballbrother.AppDriver.logIn;
import static cn.evtevel.footballbrother.AppDriver.openLogin;
import static cn.evtevel.footballbrother.AppDriver.ready;
import static cn.evtevel.footballbrother.AppDriver.register;
import static cn.evtevel.footballbrother.AppDriver.type;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Environment;
import android.widget.GridView;
import android.widget.PopupWindow;
import android.widget.RadioButton;
import android.widget.TextView;

import cn.evtevel.footballbrother.activity.CompleteUserInfoStep1Activity;
import cn.evtevel.footballbrother.activity.CompleteUserInfoStep2Activity;
import cn.evtevel.footballbrother.activity.CompleteUserInfoStep3Activity;
import cn.evtevel.footballbrother.activity.ForgetActivity;
import cn.evtevel.footballbrother.activity.ForgetRestPwdActivity;
import cn.evtevel.footballbrother.activity.LoginActivity;
import cn.evtevel.footballbrother.activity.NewRegistActivity;
import cn.evtevel.footballbrother.activity.RegistActivity;
import cn.evtevel.footballbrother.activity.RenamePasswordActivity;
import cn.evtevel.footballbrother.base.LocalUserInfo;
import cn.evtevel.footballbrother.im.activity.MyFeedbookActivity;
import cn.evtevel.footballbrother.im.activity.MySettingActivity;
import cn.evtevel.footballbrother.im.activity.NewMainActivity;
import cn.evtevel.footballbrother.utils.Constant;
import cn.evtevel.footballbrother.utils.PasswordEncoder;
import cn.evtevel.footballbrother.utils.ViewUtils;
import cn.evtevel.footballbrother.widget.tools.WheelView;


import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.ShadowToast;

import server.BackendServer;

/**
 * A. Account jobs (register, log in, recover and change the password, log out) and U. settings
 * (cache, update, feedback), driven through the app's screens from its start against the server
 * replacement. The login screen is reached as a user reaches it: the home tab's friend-circle
 * shortcut asks a signed-out user to log in.
 */
@RunWith(RobolectricTestRunner.class)
public class AccountTest {
	/**
	 * Read for the SMS codes it issued and for the user fields, password and session flag it holds
	 * after each flow.
	 */
	private final BackendServer server = AppDriver.server();

	@Before
	public void laterLaunchSignedOut() {
		// Every test starts here signed out; tests that need an account register and log in
		// themselves.
		AppDriver.laterLaunchSignedOut();
	}

	// ---- register

	@Test
	public void aNewPlayerRegistersInFourStepsAndReturnsToTheLoginScreen() throws Exception {
		Activity regist = openRegistration();
		type(regist, R.id.et_phone_number, "13900000001");
		type(regist, R.id.et_password, "abc123");
		type(regist, R.id.et_password_confirm, "abc123");
		regist.findViewById(R.id.tv_authentication_code).performClick();
		// Waiting for this toast ensures a code exists before the next line reads it back.
		waitToast("验证码已发送");
		// The code is taken from the server, so the test follows whatever code was issued.
		type(regist, R.id.et_input_authentication_code, server.lastCode("13900000001"));
		regist.findViewById(R.id.btn_next_step).performClick();

		Activity step1 = ready(AppDriver.next(), CompleteUserInfoStep1Activity.class);
		type(step1, R.id.complete_info_nickname, "小雷");
		type(step1, R.id.complete_info_truename, "雷明");
		step1.findViewById(R.id.complete_info_sex).performClick();
		choose(R.id.dialog_select_gridview, 0, R.id.dialog_select_ok);
		assertEquals("性别：男", text(step1, R.id.complete_info_sex));
		step1.findViewById(R.id.complete_info_identity).performClick();
		choose(R.id.dialog_select_gridview, 0, R.id.dialog_select_ok);
		step1.findViewById(R.id.complete_info_birthday).performClick();
		// Kept to compare with the birthday the server holds at the end of the flow.
		String birthday = pickYearsBack(20);
		step1.findViewById(R.id.complete_info_submit).performClick();

		Activity step2 = ready(AppDriver.next(), CompleteUserInfoStep2Activity.class);
		type(step2, R.id.complete_info_height, "178");
		type(step2, R.id.complete_info_weight, "70");
		type(step2, R.id.complete_info_number, "10");
		step2.findViewById(R.id.complete_info_starttime).performClick();
		// The start year only fills the field; its date is not checked.
		pickYearsBack(8);
		step2.findViewById(R.id.complete_info_shangchangwz).performClick();
		choose(R.id.dialog_select_gridview, 1, R.id.dialog_select_ok);
		step2.findViewById(R.id.complete_info_guanyongjiao).performClick();
		choose(R.id.dialog_select_gridview, 1, R.id.dialog_select_ok);
		step2.findViewById(R.id.complete_info_step2_submit).performClick();

		CompleteUserInfoStep3Activity step3 = ready(AppDriver.next(), CompleteUserInfoStep3Activity.class);
		// Waits until the background load has filled the list, so the tap below opens a dialog
		// with options.
		AppDriver.waitFor("the abilities", () -> abilitiesLoaded(step3));
		step3.findViewById(R.id.layout_complete_step3_attack).performClick();
		// Confirms with nothing chosen; the submit that follows must be refused with a toast and
		// leave step 3 open.
		ShadowDialog.getLatestDialog().findViewById(R.id.text_confirm_choose).performClick();
		step3.findViewById(R.id.button_submit).performClick();
		assertEquals("选择能力特点", ShadowToast.getTextOfLatestToast());
		assertFalse(step3.isFinishing());
		step3.findViewById(R.id.layout_complete_step3_attack).performClick();
		// Grid position 2 is chosen; the assertion at the end expects the server to hold abilities
		// as "3".
		choose(R.id.grid_skill, 2, R.id.text_confirm_choose);
		step3.findViewById(R.id.button_submit).performClick();

		waitToast("注册成功");
		Activity login = ready(AppDriver.next(), LoginActivity.class);
		assertEquals("13900000001", text(login, R.id.et_firstregist_phone));
		assertEquals("小雷", server.user("13900000001").info.get("nicheng"));
		assertEquals("0", server.user("13900000001").info.get("sex")); // 男, as the profile screens read it
		assertEquals(birthday, server.user("13900000001").info.get("chushengdate"));
		assertEquals("178", server.user("13900000001").info.get("tall"));
		assertEquals("3", server.user("13900000001").info.get("abilities"));
		// The server holds the encoded password, so the expected value encodes the typed one the
		// same way.
		assertEquals(PasswordEncoder.encode("abc123"), server.user("13900000001").password);
	}

	@Test
	public void registrationAsksAgainWhenThePasswordsDiffer() throws Exception {
		Activity regist = openRegistration();
		type(regist, R.id.et_phone_number, "13900000002");
		type(regist, R.id.et_password, "abc123");
		type(regist, R.id.et_password_confirm, "abc124");
		// A code is filled in so that only the mismatch of the two passwords can stop the step.
		type(regist, R.id.et_input_authentication_code, "123456");
		regist.findViewById(R.id.btn_next_step).performClick();
		assertEquals("两次输入的密码不一致", ShadowToast.getTextOfLatestToast());
		// No screen was started, so the flow stayed on this form.
		assertTrue(shadowOf(regist).getNextStartedActivity() == null);
	}

	// ---- the older one-form registration (no screen of the app starts it)

	@Test
	public void theOlderOneFormRegistrationRegistersWithTheChosenRole() throws Exception {
		// Built directly with Robolectric, then checked with ready like the screens reached by
		// taps.
		Activity regist = ready(Robolectric.buildActivity(RegistActivity.class).setup().get(), RegistActivity.class);
		type(regist, R.id.et_phone_forgetpassword, "13900000003");
		type(regist, R.id.et_password_forgetpassword, "abc123");
		type(regist, R.id.confirmpsw_regist, "abc123");
		regist.findViewById(R.id.btn_vcode2_regist).performClick();
		waitToast("验证码已发送");
		type(regist, R.id.et_vcode_regist, server.lastCode("13900000003"));
		regist.findViewById(R.id.btn_applyedit).performClick();
		waitToast("注册成功");
		Activity login = ready(AppDriver.next(), LoginActivity.class);
		assertEquals("13900000003", text(login, R.id.et_firstregist_phone));
		// No role control is touched, so "1" is the role the form sends on its own.
		assertEquals("1", server.user("13900000003").info.get("shenfen"));
	}

	// ---- log in

	@Test
	public void aRegisteredPlayerLogsInAndReachesTheMainScreen() throws Exception {
		register("13900000004", "abc123");
		NewMainActivity main = logIn("13900000004", "abc123");
		// Login is checked in three places: the app's flag, the locally stored id and phone, and
		// the server's session flag.
		assertTrue(ViewUtils.isLogin());
		assertEquals(server.user("13900000004").id, LocalUserInfo.getInstance().getUserInfo("UserId"));
		assertEquals("13900000004", LocalUserInfo.getInstance().getUserInfo(Constant.SHOUJI));
		assertTrue(server.user("13900000004").loggedIn);
		assertFalse(main.isFinishing());
	}

	@Test
	public void aWrongPasswordIsRefused() throws Exception {
		register("13900000005", "abc123");
		Activity login = openLogin();
		type(login, R.id.et_firstregist_phone, "13900000005");
		type(login, R.id.et_firstregist_password, "abc999");
		button(login, "登录").performClick();
		// The refusal arrives as a toast; afterwards the login screen must still be open and
		// nobody logged in.
		waitToast("账号或密码错误，请重试");
		assertFalse(login.isFinishing());
		assertFalse(ViewUtils.isLogin());
	}

	// ---- forgotten password

	@Test
	public void aForgottenPasswordIsResetWithAnSmsCode() throws Exception {
		register("13912345006", "abc123");
		Activity login = openLogin();
		button(login, "忘记密码").performClick();
		Activity forget = ready(AppDriver.next(), ForgetActivity.class);
		type(forget, R.id.phone_edit, "13912345006");
		button(forget, "获取验证码").performClick();
		Activity reset = ready(AppDriver.next(), ForgetRestPwdActivity.class);
		// The hint masks the number: the first four and last three digits are kept and the four
		// between become asterisks.
		assertEquals("验证码已通过短信发送到此号码\n1391****006", text(reset, R.id.numberHint));
		type(reset, R.id.code_edit, server.lastCode("13912345006"));
		type(reset, R.id.newPwd_edit, "xyz789");
		type(reset, R.id.confirmPwd_edit, "xyz789");
		button(reset, "确定").performClick();
		waitToast("密码已成功找回，请登录");
		Activity again = ready(AppDriver.next(), LoginActivity.class);
		type(again, R.id.et_firstregist_phone, "13912345006");
		type(again, R.id.et_firstregist_password, "xyz789");
		button(again, "登录").performClick();
		// Reaching the main screen with the new password shows that the reset took effect.
		assertTrue(AppDriver.next() instanceof NewMainActivity);
	}

	@Test
	public void anUnregisteredPhoneGetsNoCode() throws Exception {
		Activity login = openLogin();
		button(login, "忘记密码").performClick();
		Activity forget = ready(AppDriver.next(), ForgetActivity.class);
		type(forget, R.id.phone_edit, "13900000007");
		button(forget, "获取验证码").performClick();
		waitToast("该手机号未注册，请先注册");
		// No recorded code for the number means no SMS was issued.
		assertEquals(null, server.lastCode("13900000007"));
	}

	// ---- change the password

	@Test
	public void aLoggedInPlayerChangesThePasswordAndLogsInAgain() throws Exception {
		register("13900000008", "abc123");
		// openFromMe taps the given row on the me tab of the screen logIn returned, then checks
		// which screen opened.
		Activity rename = openFromMe(logIn("13900000008", "abc123"), R.id.modify_password, RenamePasswordActivity.class);
		// On this screen et_phone_forgetpassword takes the old password.
		type(rename, R.id.et_phone_forgetpassword, "abc123");
		type(rename, R.id.et_password_forgetpassword, "new456");
		type(rename, R.id.confirmpsw_regist, "new456");
		rename.findViewById(R.id.btn_applyedit_serverpassword).performClick();
		waitToast("修改成功");
		// After a change the player is sent back to the login screen.
		ready(AppDriver.next(), LoginActivity.class);
		assertEquals(PasswordEncoder.encode("new456"), server.user("13900000008").password);
	}

	@Test
	public void aWrongOldPasswordLeavesThePasswordAsItWas() throws Exception {
		register("13900000009", "abc123");
		Activity rename = openFromMe(logIn("13900000009", "abc123"), R.id.modify_password, RenamePasswordActivity.class);
		type(rename, R.id.et_phone_forgetpassword, "abc999");
		type(rename, R.id.et_password_forgetpassword, "new456");
		type(rename, R.id.confirmpsw_regist, "new456");
		rename.findViewById(R.id.btn_applyedit_serverpassword).performClick();
		waitToast("旧密码错误，请重试");
		// The stored password is still the encoded form of the one registered.
		assertEquals(PasswordEncoder.encode("abc123"), server.user("13900000009").password);
	}

	// ---- log out

	@Test
	public void settingsLogOutAndOpenTheLoginScreen() throws Exception {
		register("13900000010", "abc123");
		Activity settings = openFromMe(logIn("13900000010", "abc123"), R.id.settings, MySettingActivity.class);
		settings.findViewById(R.id.setting_logout).performClick();
		// alert_ok confirms the logout dialog.
		ShadowDialog.getLatestDialog().findViewById(R.id.alert_ok).performClick();
		ready(AppDriver.next(), LoginActivity.class);
		// The signed-out state is waited for before the server's session flag is checked.
		AppDriver.waitFor("the server's logout", () -> !ViewUtils.isLogin());
		assertFalse(server.user("13900000010").loggedIn);
		// The settings screen was closed on the way out.
		assertTrue(settings.isFinishing());
	}

	// ---- clear the cache

	@Test
	public void settingsClearTheCache() throws Exception {
		register("13900000011", "abc123");
		Activity settings = openFromMe(logIn("13900000011", "abc123"), R.id.settings, MySettingActivity.class);
		// Checked first, so 0B afterwards shows a change rather than a cache that was always
		// empty.
		assertFalse("0B".equals(text(settings, R.id.setting_cache_size)));
		settings.findViewById(R.id.setting_clear_cache).performClick();
		ShadowDialog.getLatestDialog().findViewById(R.id.alert_ok).performClick();
		// Read at once, without waiting, so the label must already show the cleared size.
		assertEquals("0B", text(settings, R.id.setting_cache_size));
	}

	// ---- check for an update

	@Test
	public void aNewerVersionOnTheServerIsOfferedAndDownloaded() throws Exception {
		// The download goes to the device's external storage.
		ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
		register("13900000013", "abc123");
		NewMainActivity main = logIn("13900000013", "abc123");
		// The server's version is raised to 1.1 so the check finds a newer one; finally puts 1.0
		// back for the other tests.
		server.state().seed.getAsJsonObject("version").addProperty("code", "1.1");
		try {
			showMe(main);
			main.findViewById(R.id.update).performClick();
			// ProgressDialog is itself an AlertDialog, so it is excluded: only the offer dialog,
			// once showing, ends the wait.
			AppDriver.waitFor("the update dialog", () -> ShadowDialog.getLatestDialog() instanceof AlertDialog
					&& !(ShadowDialog.getLatestDialog() instanceof ProgressDialog) && ShadowDialog.getLatestDialog().isShowing());
			((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
			Intent install = null;
			// Polls for up to 20 seconds, pausing each round, for the next activity started from
			// the application.
			for (long end = System.currentTimeMillis() + 20000; install == null && System.currentTimeMillis() < end;) {
				AppDriver.waitFor("a moment", () -> true);
				install = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
			}
			// The MIME type of an Android package: the started screen is asked to install the
			// downloaded file.
			assertEquals("application/vnd.android.package-archive", install.getType());
		} finally {
			// Runs even when an assertion fails, so the raised version never carries over.
			server.state().seed.getAsJsonObject("version").addProperty("code", "1.0");
		}
	}

	// ---- send feedback

	@Test
	public void feedbackReachesTheServer() throws Exception {
		register("13900000012", "abc123");
		Activity feedback = openFromMe(logIn("13900000012", "abc123"), R.id.feedback, MyFeedbookActivity.class);
		type(feedback, R.id.feedback_content, "希望多一些夜场");
		feedback.findViewById(R.id.feedback_submit).performClick();
		waitToast("我们已收到您的反馈，感谢您对足球兄弟的支持。");
		assertTrue(feedback.isFinishing());
		// Each feedback entry holds the user id and then the text; the newest is last.
		String[] last = server.state().feedback.get(server.state().feedback.size() - 1);
		assertEquals(server.user("13900000012").id, last[0]);
		assertEquals("希望多一些夜场", last[1]);
	}

	// ---- helpers




	private static Activity openRegistration() throws Exception {
		button(openLogin(), "注册").performClick();
		return ready(AppDriver.next(), NewRegistActivity.class);
	}


	private static void showMe(NewMainActivity main) {
		((RadioButton) main.findViewById(R.id.tab_me)).setChecked(true);
		// The settings row is found only once the me tab's content is in place, so its presence
		// marks the tab as ready.
		AppDriver.waitFor("the me tab", () -> main.findViewById(R.id.settings) != null);
	}

	private static <T extends Activity> T openFromMe(NewMainActivity main, int row, Class<T> screen) throws Exception {
		return ready(AppDriver.fromMe(main, row), screen);
	}


	/** Step 3 loads the list of abilities in the background as it opens; its dialog needs the list. */
	private static boolean abilitiesLoaded(CompleteUserInfoStep3Activity step3) {
		try {
			// Read by reflection; null counts as not yet loaded.
			java.lang.reflect.Field f = CompleteUserInfoStep3Activity.class.getDeclaredField("abilityList");
			f.setAccessible(true);
			return f.get(step3) != null;
		} catch (ReflectiveOperationException e) {
			// A field that cannot be read fails the test at once instead of letting the wait run
			// on.
			throw new AssertionError(e);
		}
	}


	private static String text(Activity activity, int id) {
		return ((TextView) activity.findViewById(id)).getText().toString();
	}



	private static void waitToast(String text) {
		// Matches only the newest toast; the wait ends as soon as it carries this text.
		AppDriver.waitFor("the message " + text, () -> text.equals(ShadowToast.getTextOfLatestToast()));
	}

	/** Taps an option in the dialog's grid, then its confirm button. */
	private static void choose(int grid, int position, int confirm) {
		Dialog dialog = ShadowDialog.getLatestDialog();
		GridView options = (GridView) dialog.findViewById(grid);
		// performItemClick needs the item's view, so the grid's adapter builds one; the position
		// also serves as the row id.
		options.performItemClick(options.getAdapter().getView(position, null, options), position, position);
		dialog.findViewById(confirm).performClick();
	}

	/** Turns the date picker's year wheel back, confirms, and returns the date shown. */
	private static String pickYearsBack(int years) {
		PopupWindow popup = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
		WheelView year = (WheelView) popup.getContentView().findViewById(R.id.year);
		// Moves the year wheel back by that many entries; setCurrentItem tells its listeners, so
		// the day wheel is refilled for the new year.
		year.setCurrentItem(year.getCurrentItem() - years);
		// The year is read from the wheel's own item text, so the date matches what is shown.
		int y = Integer.parseInt(year.getAdapter().getItem(year.getCurrentItem()));
		WheelView month = (WheelView) popup.getContentView().findViewById(R.id.month);
		WheelView day = (WheelView) popup.getContentView().findViewById(R.id.day);
		// Month and day items start at 1, so each index is raised by 1 and padded to two digits:
		// index 2 becomes 03.
		String date = String.format("%d-%02d-%02d", y, month.getCurrentItem() + 1, day.getCurrentItem() + 1);
		// The popup's first button confirms the choice into the field.
		popup.getContentView().findViewById(R.id.activity_main_popupwindow_button_first).performClick();
		return date;
	}
}
