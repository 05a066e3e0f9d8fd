package cn.evtevel.footballbrother;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.support.v4.app.Fragment;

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

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** The main screen: its tabs, reached from the start. */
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
}
