package cn.evtevel.footballbrother.widget.tools;

import android.app.Activity;
import android.util.DisplayMetrics;

/** The screen height of an activity's display, in pixels. */
public class ScreenInfo {

	private final int height;

	public ScreenInfo(Activity activity) {
		DisplayMetrics metrics = new DisplayMetrics();
		activity.getWindowManager().getDefaultDisplay().getMetrics(metrics);
		height = metrics.heightPixels;
	}

	public int getHeight() {
		return height;
	}
}
