package cn.evtevel.footballbrother;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.DialogInterface;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.TextView;

import cn.evtevel.footballbrother.activity.LoginActivity;

import cn.evtevel.footballbrother.fragment.AddTeamFragment;
import cn.evtevel.footballbrother.fragment.CreateTeamFragment;
import cn.evtevel.footballbrother.fragment.LeagueFragment;
import cn.evtevel.footballbrother.fragment.MyInformationFragment;
import cn.evtevel.footballbrother.fragment.PlaceListFragment;
import cn.evtevel.footballbrother.fragment.YueZhanFragment;
import cn.evtevel.footballbrother.im.activity.NewMainActivity;
import cn.evtevel.footballbrother.im.activity.SplashActivity;
import cn.evtevel.footballbrother.im.fragment.ChatAllHistoryFragment;
import cn.evtevel.footballbrother.utils.ViewUtils;

import com.easemob.chat.EMChatManager;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;

/** The main screen, reached from the start: its tabs, the home dashboard (S2), signing out on conflict (A7). */
@RunWith(RobolectricTestRunner.class)
public class MainScreenTest {
	private NewMainActivity main;

	@Before
	public void start() throws Exception {
		AppDriver.server();
		ViewUtils.getPreferences().edit().putBoolean("isFirst", false).commit();
		Robolectric.buildActivity(SplashActivity.class).setup();
		main = (NewMainActivity) AppDriver.next();
	}

	private Fragment page() {
		return main.getSupportFragmentManager().findFragmentById(R.id.main_fragment_container);
	}

	@Test
	public void eachTabOpensItsPage() {
		int[] tabs = { R.id.tab_home, R.id.tab_yuezhan, R.id.tab_place, R.id.tab_team, R.id.tab_league, R.id.tab_me };
		Class<?>[] pages = { ChatAllHistoryFragment.class, YueZhanFragment.class, PlaceListFragment.class,
				CreateTeamFragment.class, LeagueFragment.class, MyInformationFragment.class };
		for (int i = 0; i < tabs.length; i++) {
			main.findViewById(tabs[i]).performClick();
			AppDriver.waitFor("the tab's page", () -> page() != null && page().getView() != null
					&& !AppDriver.loading(page().getView()));
			assertTrue(pages[i].getSimpleName(), pages[i].isInstance(page()));
			assertEquals(i, main.unusedIndex);
		}
		// The teams tab switches between creating a team and finding one.
		main.findViewById(R.id.tab_team).performClick();
		main.findViewById(R.id.main_team_search).performClick();
		AppDriver.waitFor("the team search", () -> page() instanceof AddTeamFragment && page().getView() != null);
		assertFalse(main.isFinishing());
	}

	@Test
	public void theHomeTabShowsTheBannerTheShortcutsAndTheFeaturedItemUntilHidden() throws Exception {
		AppDriver.register("13700000001", "abc123");
		NewMainActivity home = AppDriver.logIn("13700000001", "abc123");
		AppDriver.waitFor("the featured item", () -> "欢迎加入".equals(text(home, R.id.welcome_title_text)));
		assertEquals(3, ((ViewPager) home.findViewById(R.id.viewpager)).getAdapter().getCount());
		assertEquals(View.VISIBLE, home.findViewById(R.id.nearby_place_layout).getVisibility());

		// A long press offers to hide the item; it stays hidden for this user.
		home.findViewById(R.id.welcome_item_layout).performLongClick();
		AppDriver.button(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "确定").performClick();
		assertEquals(View.GONE, home.findViewById(R.id.welcome_item_layout).getVisibility());
		NewMainActivity again = AppDriver.openMain();
		assertEquals(View.GONE, again.findViewById(R.id.welcome_item_layout).getVisibility());
	}

	@Test
	public void anAccountSignedInElsewhereIsSignedOutToTheLoginScreen() throws Exception {
		AppDriver.register("13700000002", "abc123");
		NewMainActivity signedIn = AppDriver.logIn("13700000002", "abc123");
		EMChatManager.getInstance().fireDisconnected(-1014);
		AppDriver.waitFor("the notice", () -> ShadowAlertDialog.getLatestAlertDialog() != null);
		assertTrue(signedIn.isConflict);
		ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
		AppDriver.waitFor("the main screen to close", signedIn::isFinishing);
		assertTrue(AppDriver.next() instanceof LoginActivity);
	}

	private static String text(NewMainActivity activity, int id) {
		TextView view = (TextView) activity.findViewById(id);
		return view == null ? null : view.getText().toString();
	}
}
