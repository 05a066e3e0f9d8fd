/*
 * Checks where the splash leads, with Robolectric building the activities. When the isFirst
 * preference is unset, the splash opens the guide, and the guide's enter button clears isFirst,
 * finishes the guide and opens the main screen. When isFirst is already false, the splash opens
 * the main screen directly. The @Before method calls AppDriver.server() so the server is in place
 * before any screen is built.
 */
package cn.evtevel.footballbrother;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.support.v4.view.ViewPager;

import cn.evtevel.footballbrother.guarde.GuardeActivity;
import cn.evtevel.footballbrother.im.activity.NewMainActivity;
import cn.evtevel.footballbrother.im.activity.SplashActivity;
import cn.evtevel.footballbrother.im.db.DbOpenHelper;
import cn.evtevel.footballbrother.utils.ViewUtils;

import android.database.DatabaseUtils;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** The splash leads to the guide on a first launch, and to the main screen afterwards. */
@RunWith(RobolectricTestRunner.class)
public class StartTest {

	@Before
	public void server() {
		AppDriver.server();
	}

	@Test
	public void firstLaunchShowsTheGuideThenTheMainScreen() throws Exception {
		Robolectric.buildActivity(SplashActivity.class).setup();
		Activity guide = AppDriver.next();
		assertTrue(guide instanceof GuardeActivity);
		AppDriver.waitFor("the guide", () -> !AppDriver.loading(guide.getWindow().getDecorView()));
		// The splash stored the server's first-page pictures for the home banner.
		assertEquals(3, DatabaseUtils.queryNumEntries(DbOpenHelper.getInstance(guide).getReadableDatabase(), "first_images"));

		((ViewPager) guide.findViewById(R.id.guide_viewpager)).setCurrentItem(2);
		// The enter button is looked up only after paging to index 2, and the wait covers the time
		// until that page's view exists.
		AppDriver.waitFor("the last page", () -> guide.findViewById(R.id.guide_enter_button) != null);
		guide.findViewById(R.id.guide_enter_button).performClick();

		// The lookup's default of true means the assertion fails if the enter button left the key
		// unset.
		assertFalse(ViewUtils.getPreferences().getBoolean("isFirst", true));
		assertTrue(guide.isFinishing());
		assertTrue(AppDriver.next() instanceof NewMainActivity);
	}

	@Test
	public void laterLaunchGoesStraightToTheMainScreen() throws Exception {
		// commit() writes the flag synchronously, so it is stored before the splash reads it.
		ViewUtils.getPreferences().edit().putBoolean("isFirst", false).commit();
		Robolectric.buildActivity(SplashActivity.class).setup();
		assertTrue(AppDriver.next() instanceof NewMainActivity);
	}
}
