// Stand-in for the Umeng social share SDK 4.x (com.umeng.socialize): records what was shared in memory; not the vendor's code.
package com.umeng.socialize.controller;

import android.app.Activity;

import com.umeng.socialize.bean.SocializeConfig;
import com.umeng.socialize.media.UMediaObject;

import java.util.List;

public interface UMSocialService {

	SocializeConfig getConfig();

	void setShareContent(String text);

	void setShareMedia(UMediaObject media);

	void openShare(Activity activity, boolean forceShowPanel);

	/** Test hook: the last text given to setShareContent. */
	String getShareContent();

	/** Test hook: every media object given to setShareMedia, in order. */
	List<UMediaObject> getShareMedia();

	/** Test hook: the activities for which the share panel was opened, in order. */
	List<Activity> getOpenedPanels();
}
