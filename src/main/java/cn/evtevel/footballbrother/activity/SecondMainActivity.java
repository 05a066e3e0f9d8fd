/*
 * Shows a ViewPager of three pages. The pages come from a SecondMainPagerAdapter, which is given
 * this activity and the support fragment manager.
 */
package cn.evtevel.footballbrother.activity;

import android.os.Bundle;
import android.support.v4.app.FragmentActivity;
import android.support.v4.view.ViewPager;

import cn.evtevel.footballbrother.R;

/**
 * An earlier main screen: one page per title, each a bottom bar (SecondMainPagerAdapter).
 */
public class SecondMainActivity extends FragmentActivity {

	/**
	 * One title per page, in page order. They are kept on the activity that the adapter receives.
	 */
	String[] pageTitles = new String[] { "约战", "场地", "联赛" };

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_second_main);
		ViewPager pager = (ViewPager) findViewById(R.id.second_main_pager);
		pager.setAdapter(new SecondMainPagerAdapter(this, getSupportFragmentManager()));
	}
}
