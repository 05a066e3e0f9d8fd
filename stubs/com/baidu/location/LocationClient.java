// Stand-in for the Baidu location SDK (com.baidu.location): delivers one fixed location set by system properties; not the vendor's code.
package com.baidu.location;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import java.util.ArrayList;
import java.util.List;

/**
 * start() posts one fixed BDLocation to the registered listeners on the main looper (unless stop()
 * is called first). Its values come from the system properties footballbrother.location.lat, .lng,
 * .radius, .city, .cityCode, .province and .district, read at start(); the defaults are Zhengzhou.
 */
public class LocationClient {

	private final List<BDLocationListener> listeners = new ArrayList<BDLocationListener>();
	private final List<BDNotifyListener> notifyListeners = new ArrayList<BDNotifyListener>();
	private final Handler mainHandler = new Handler(Looper.getMainLooper());
	private LocationClientOption option;
	private boolean started;

	public LocationClient(Context context) {
	}

	public void registerLocationListener(BDLocationListener l) {
		if (l != null && !listeners.contains(l)) {
			listeners.add(l);
		}
	}

	public void setLocOption(LocationClientOption o) {
		option = o;
	}

	public void start() {
		if (started) {
			return;
		}
		started = true;
		final BDLocation location = readLocation();
		mainHandler.post(() -> {
			if (!started) {
				return;
			}
			for (BDLocationListener l : new ArrayList<BDLocationListener>(listeners)) {
				l.onReceiveLocation(location);
			}
		});
	}

	/** Kept; the stand-in never fires position-reached notifications. */
	public void registerNotify(BDNotifyListener l) {
		if (l != null && !notifyListeners.contains(l)) {
			notifyListeners.add(l);
		}
	}

	public void removeNotifyEvent(BDNotifyListener l) {
		notifyListeners.remove(l);
	}

	public void stop() {
		started = false;
	}

	public boolean isStarted() {
		return started;
	}

	private static BDLocation readLocation() {
		String p = "footballbrother.location.";
		return new BDLocation(Double.parseDouble(System.getProperty(p + "lat", "34.7466")),
				Double.parseDouble(System.getProperty(p + "lng", "113.6254")),
				Float.parseFloat(System.getProperty(p + "radius", "40")),
				System.getProperty(p + "city", "郑州市"),
				System.getProperty(p + "cityCode", "268"),
				System.getProperty(p + "province", "河南省"),
				System.getProperty(p + "district", "金水区"));
	}
}
