// Stand-in for the Umeng social share SDK 4.x (com.umeng.socialize): records what was shared in memory; not the vendor's code.
package com.umeng.socialize.controller;

import android.app.Activity;

import com.umeng.socialize.bean.SocializeConfig;
import com.umeng.socialize.media.UMediaObject;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class UMServiceFactory {

	private static final Map<String, UMSocialService> services = new HashMap<String, UMSocialService>();

	/** One service per descriptor, kept for the life of the process. */
	public static synchronized UMSocialService getUMSocialService(String descriptor) {
		UMSocialService service = services.get(descriptor);
		if (service == null) {
			service = new RecordingService();
			services.put(descriptor, service);
		}
		return service;
	}

	private static class RecordingService implements UMSocialService {
		private final SocializeConfig config = new SocializeConfig();
		private String shareContent;
		private final List<UMediaObject> media = new ArrayList<UMediaObject>();
		private final List<Activity> openedPanels = new ArrayList<Activity>();

		public SocializeConfig getConfig() {
			return config;
		}

		public void setShareContent(String text) {
			shareContent = text;
		}

		public void setShareMedia(UMediaObject m) {
			media.add(m);
		}

		/**
		 * Only records the activity; the real service opens its share panel on that activity, so
		 * in this stub no panel shows and nothing is shared.
		 */
		public void openShare(Activity activity, boolean forceShowPanel) {
			openedPanels.add(activity);
		}

		public String getShareContent() {
			return shareContent;
		}

		public List<UMediaObject> getShareMedia() {
			return new ArrayList<UMediaObject>(media);
		}

		public List<Activity> getOpenedPanels() {
			return new ArrayList<Activity>(openedPanels);
		}
	}
}
