// Stand-in for the Umeng social share SDK 4.x (com.umeng.socialize): records what was shared in memory; not the vendor's code.
package com.umeng.socialize.sso;

import java.util.ArrayList;
import java.util.List;

public abstract class UMSsoHandler {

	private static final List<UMSsoHandler> added = new ArrayList<UMSsoHandler>();

	public void addToSocialSDK() {
		synchronized (added) {
			added.add(this);
		}
	}

	/** Test hook: every handler on which addToSocialSDK() was called, in order. */
	public static List<UMSsoHandler> getAddedHandlers() {
		synchronized (added) {
			return new ArrayList<UMSsoHandler>(added);
		}
	}
}
