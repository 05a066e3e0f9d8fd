/*
 * Broadcast receiver that, on each broadcast, refreshes the booking activity's markers when a
 * network is available and otherwise shows a no-network toast.
 */
package cn.evtevel.footballbrother.activity;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import cn.evtevel.footballbrother.utils.Util;

class NetworkChangeReceiver extends BroadcastReceiver {
	final BookingActivity activity;

	NetworkChangeReceiver(BookingActivity activity2) {
		activity = activity2;
	}

	@Override
	public void onReceive(Context context, Intent intent) {
		if (Util.isNetworkAvailable(context)) {
			activity.refreshMarkers();
		}else{
			if (!Util.isNetworkAvailable(context)) {
				Util.ToastShort(context,"无网络连接");
			}
		}

	}

}
