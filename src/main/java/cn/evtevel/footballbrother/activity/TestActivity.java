/*
 * Reads the stored first-page images from FirstImageDao and collects their picture URLs in
 * imageUrls. It then sets a TestImageAdapter, given this activity, on the list.
 */
package cn.evtevel.footballbrother.activity;

import android.os.Bundle;
import android.support.v4.app.FragmentActivity;
import android.widget.ListView;

import cn.evtevel.footballbrother.R;
import cn.evtevel.footballbrother.im.db.FirstImageDao;
import cn.evtevel.footballbrother.im.domain.Image;

import java.util.ArrayList;
import java.util.List;

/**
 * A test screen for picture loading: lists the kept first-page pictures (TestImageAdapter).
 */
public class TestActivity extends FragmentActivity {

	/**
	 * Filled in DAO order before the adapter is created.
	 */
	List<String> imageUrls = new ArrayList<String>();

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_test);
		for (Image image : new FirstImageDao(this).getImageList()) {
			imageUrls.add(image.getPicUrl());
		}
		((ListView) findViewById(R.id.test_list)).setAdapter(new TestImageAdapter(this));
	}
}
