// Stand-in for the Umeng social share SDK 4.x (com.umeng.socialize): records what was shared in memory; not the vendor's code.
package com.umeng.socialize.bean;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class SocializeConfig {

	private boolean toastClosed;
	private final List<SHARE_MEDIA> removedPlatforms = new ArrayList<SHARE_MEDIA>();

	public void closeToast() {
		toastClosed = true;
	}

	public void removePlatform(SHARE_MEDIA... platforms) {
		for (SHARE_MEDIA p : platforms) {
			if (!removedPlatforms.contains(p)) {
				removedPlatforms.add(p);
			}
		}
	}

	/** Test hook: whether closeToast() was called. */
	public boolean isToastClosed() {
		return toastClosed;
	}

	/** Test hook: the platforms removed from the share panel. */
	public List<SHARE_MEDIA> getRemovedPlatforms() {
		return new ArrayList<SHARE_MEDIA>(removedPlatforms);
	}
}
