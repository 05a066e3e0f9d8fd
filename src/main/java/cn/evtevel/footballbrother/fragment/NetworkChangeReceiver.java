/*
 * Handles connectivity broadcasts for VenueMapFragment. When a network is available it redraws the
 * map markers through reloadMarkers; otherwise it shows a short no-connection toast.
 */
package cn.evtevel.footballbrother.fragment;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import cn.evtevel.footballbrother.utils.Util;

class NetworkChangeReceiver extends BroadcastReceiver{

	final VenueMapFragment fragment;

	NetworkChangeReceiver(VenueMapFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public void onReceive(Context context, Intent intent) {
		if (Util.isNetworkAvailable(context)) {
			fragment.reloadMarkers();
		}else if(!Util.isNetworkAvailable(context)){
			Util.ToastShort(context, "无网络连接");
		}
	}
}
