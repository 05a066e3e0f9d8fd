/*
 * Lets the activity request a reload: a message whose what is 7 calls the fragment's loadPlaces,
 * and other codes are ignored.
 */
package cn.evtevel.footballbrother.fragment;

import android.os.Handler;
import android.os.Message;

class PlaceListHandler extends Handler {

	final PlaceListFragment owner;

	PlaceListHandler(PlaceListFragment placeListFragment) {
		owner = placeListFragment;
	}

	@Override
	public void handleMessage(Message msg) {
		switch (msg.what) {
		case 7:
			owner.loadPlaces();
			break;
		}
	}

}
