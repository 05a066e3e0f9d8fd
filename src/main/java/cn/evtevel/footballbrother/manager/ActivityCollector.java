/*
 * A single shared list of activities that screens add to and remove from; finishAll finishes each
 * one still open and empties the list.
 */
package cn.evtevel.footballbrother.manager;

import android.app.Activity;

import java.util.ArrayList;
import java.util.List;

/** Keeps the open screens so that logging out can finish them all. */
public class ActivityCollector {
	private static final ActivityCollector instance = new ActivityCollector();
	private final List<Activity> activities = new ArrayList<Activity>();

	public static ActivityCollector getInstance() {
		return instance;
	}

	public void addActivity(Activity activity) {
		activities.add(activity);
	}

	public void removeActivity(Activity activity) {
		activities.remove(activity);
	}

	public void finishAll() {
		// The loop runs over a copy, so a removeActivity call made during it does not break the
		// iteration.
		for (Activity activity : new ArrayList<Activity>(activities)) {
			if (!activity.isFinishing()) {
				activity.finish();
			}
		}
		activities.clear();
	}
}
