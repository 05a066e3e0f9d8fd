/*
 * Starts the app from its splash screen before every test and checks the main screen: each bottom
 * tab's fragment and index, the home dashboard, both ways a signed-in user is signed out, a
 * guest's me tab and the chat notification switch. Most checks poll the fragment in
 * main_fragment_container, read by page(), through AppDriver.waitFor. The sign-out tests end with
 * assertSignedOutHome, which relaunches the main screen and checks it as a guest.
 */
package cn.evtevel.footballbrother;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.DialogInterface;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.TextView;

import cn.evtevel.footballbrother.activity.LoginActivity;
import cn.evtevel.footballbrother.activity.RenamePasswordActivity;

import cn.evtevel.footballbrother.fragment.AddTeamFragment;
import cn.evtevel.footballbrother.fragment.CreateTeamFragment;
import cn.evtevel.footballbrother.fragment.LeagueFragment;
import cn.evtevel.footballbrother.fragment.PlaceListFragment;
import cn.evtevel.footballbrother.fragment.YueZhanFragment;
import cn.evtevel.footballbrother.im.activity.NewMainActivity;
import cn.evtevel.footballbrother.im.activity.SplashActivity;
import cn.evtevel.footballbrother.im.fragment.ChatAllHistoryFragment;
import cn.evtevel.footballbrother.im.fragment.SettingsFragment;
import cn.evtevel.footballbrother.im.helper.ChatHelper;
import cn.evtevel.footballbrother.utils.ViewUtils;

import com.easemob.chat.EMChatManager;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;

/**
 * The main screen, reached from the start: its tabs, the home dashboard, signing out on conflict and
 * after a password change, a guest's me tab, the chat settings.
 */
@RunWith(RobolectricTestRunner.class)
public class MainScreenTest {
	/**
	 * Set in start(); the notification test replaces it with the signed-in screen so
	 * openChatSettings uses that one.
	 */
	private NewMainActivity main;

	@Before
	public void start() throws Exception {
		// Called before the splash screen launches; its returned server is not kept.
		AppDriver.server();
		// With isFirst set to false, the activity after the splash must be the main screen, as the
		// cast below requires.
		ViewUtils.getPreferences().edit().putBoolean("isFirst", false).commit();
		Robolectric.buildActivity(SplashActivity.class).setup();
		main = (NewMainActivity) AppDriver.next();
	}

	private Fragment page() {
		return main.getSupportFragmentManager().findFragmentById(R.id.main_fragment_container);
	}

	@Test
	public void eachTabOpensItsPage() {
		// tabs and pages are parallel arrays: the tab at index i must show the page at i and set
		// unusedIndex to i.
		int[] tabs = { R.id.tab_home, R.id.tab_yuezhan, R.id.tab_place, R.id.tab_team, R.id.tab_league };
		Class<?>[] pages = { ChatAllHistoryFragment.class, YueZhanFragment.class, PlaceListFragment.class,
				CreateTeamFragment.class, LeagueFragment.class };
		for (int i = 0; i < tabs.length; i++) {
			main.findViewById(tabs[i]).performClick();
			// A tab's page counts as shown only once its view exists and AppDriver.loading reports
			// it done.
			AppDriver.waitFor("the tab's page", () -> page() != null && page().getView() != null
					&& !AppDriver.loading(page().getView()));
			assertTrue(pages[i].getSimpleName(), pages[i].isInstance(page()));
			assertEquals(i, main.unusedIndex);
		}
		// The teams tab switches between creating a team and finding one.
		main.findViewById(R.id.tab_team).performClick();
		// A second tap, on main_team_search, swaps the create-team page for the find-team page.
		main.findViewById(R.id.main_team_search).performClick();
		AppDriver.waitFor("the team search", () -> page() instanceof AddTeamFragment && page().getView() != null);
		assertFalse(main.isFinishing());
	}

	@Test
	public void theHomeTabShowsTheBannerTheShortcutsAndTheFeaturedItemUntilHidden() throws Exception {
		AppDriver.register("13700000001", "abc123");
		NewMainActivity home = AppDriver.logIn("13700000001", "abc123");
		AppDriver.waitFor("the featured item", () -> "欢迎加入".equals(text(home, R.id.welcome_title_text)));
		// The banner pager holds three pages.
		assertEquals(3, ((ViewPager) home.findViewById(R.id.viewpager)).getAdapter().getCount());
		assertEquals(View.VISIBLE, home.findViewById(R.id.nearby_place_layout).getVisibility());

		// A long press offers to hide the item; it stays hidden for this user.
		home.findViewById(R.id.welcome_item_layout).performLongClick();
		AppDriver.button(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "确定").performClick();
		assertEquals(View.GONE, home.findViewById(R.id.welcome_item_layout).getVisibility());
		NewMainActivity again = AppDriver.openMain();
		// A freshly opened main screen keeps the item hidden for the same user.
		assertEquals(View.GONE, again.findViewById(R.id.welcome_item_layout).getVisibility());
	}

	@Test
	public void anAccountSignedInElsewhereIsSignedOutToTheLoginScreen() throws Exception {
		AppDriver.register("13700000002", "abc123");
		NewMainActivity signedIn = AppDriver.logIn("13700000002", "abc123");
		// The disconnect code passed here is one that sets isConflict, as asserted below.
		EMChatManager.getInstance().fireDisconnected(-1014);
		AppDriver.waitFor("the notice", () -> ShadowAlertDialog.getLatestAlertDialog() != null);
		assertTrue(signedIn.isConflict);
		// Confirming the notice closes the main screen and opens the login screen.
		ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
		AppDriver.waitFor("the main screen to close", signedIn::isFinishing);
		assertTrue(AppDriver.next() instanceof LoginActivity);
		assertSignedOutHome();
	}

	@Test
	public void aPasswordChangeLeavesOnlyTheLoginScreenAndSignsOut() throws Exception {
		AppDriver.register("13700000003", "abc123");
		NewMainActivity signedIn = AppDriver.logIn("13700000003", "abc123");
		Activity rename = AppDriver.ready(AppDriver.fromMe(signedIn, R.id.modify_password), RenamePasswordActivity.class);
		// The current password goes into et_phone_forgetpassword, the new one into the next two
		// fields.
		AppDriver.type(rename, R.id.et_phone_forgetpassword, "abc123");
		AppDriver.type(rename, R.id.et_password_forgetpassword, "new456");
		AppDriver.type(rename, R.id.confirmpsw_regist, "new456");
		rename.findViewById(R.id.btn_applyedit_serverpassword).performClick();
		Activity login = AppDriver.next();
		assertTrue(login instanceof LoginActivity);
		// Both the main screen and the password screen finish, so only the login screen is left.
		assertTrue(signedIn.isFinishing() && rename.isFinishing());
		assertSignedOutHome();
	}

	@Test
	public void aGuestTappingMeIsAskedToLogIn() throws Exception {
		main.findViewById(R.id.tab_me).performClick();
		assertTrue(AppDriver.texts(ShadowDialog.getLatestDialog().getWindow().getDecorView()).contains("您还未登录,是否前往登录?"));
		// The guest's tap on the me tab leaves the home page in place.
		assertTrue(page() instanceof ChatAllHistoryFragment);
		ShadowDialog.getLatestDialog().findViewById(R.id.first_btn).performClick();
		assertTrue(AppDriver.next() instanceof LoginActivity);
	}

	@Test
	public void theMeTabsChatSettingsTurnNotificationsOff() throws Exception {
		AppDriver.register("13700000004", "abc123");
		main = AppDriver.logIn("13700000004", "abc123");
		openChatSettings();
		// Switching notifications off also hides the sound switch and saves the setting in the
		// chat model.
		main.findViewById(R.id.rl_switch_notification).performClick();
		assertEquals(View.GONE, main.findViewById(R.id.rl_switch_sound).getVisibility());
		assertFalse(ChatHelper.getInstance().getModel().getSettingMsgNotification());
		// Shown again, the settings keep notifications off.
		main.findViewById(R.id.tab_home).performClick();
		openChatSettings();
		assertEquals(View.VISIBLE, main.findViewById(R.id.iv_switch_close_notification).getVisibility());
	}

	/** Me tab > 消息设置: the chat settings take the tab's place. */
	private void openChatSettings() {
		main.findViewById(R.id.tab_me).performClick();
		// The me tab's view is built after the tap, so the button is waited for before it is
		// clicked.
		AppDriver.waitFor("the me tab", () -> main.findViewById(R.id.chat_settings) != null);
		main.findViewById(R.id.chat_settings).performClick();
		AppDriver.waitFor("the chat settings", () -> page() instanceof SettingsFragment && page().getView() != null);
	}

	/** Started again, the app is signed out: home shows the login hint and 兄弟圈 asks to log in. */
	private static void assertSignedOutHome() throws Exception {
		NewMainActivity home = AppDriver.openMain();
		// The login hint shows only when no user is signed in.
		assertEquals(View.VISIBLE, home.findViewById(R.id.hint_textview).getVisibility());
		home.findViewById(R.id.friend_circle_layout).performClick();
		assertTrue(AppDriver.texts(ShadowDialog.getLatestDialog().getWindow().getDecorView()).contains("您还未登录,是否前往登录?"));
	}

	private static String text(NewMainActivity activity, int id) {
		TextView view = (TextView) activity.findViewById(id);
		// Null when the view is missing, so a wait on the text keeps polling instead of failing.
		return view == null ? null : view.getText().toString();
	}
}
