/*
 * Handles a tap on one time slot's book button in the place detail list. Without a login it shows
 * the shared popup, whose confirm and cancel buttons open the login screen or close the popup.
 * With a login it starts CommitBookingActivity, passing place fields as intent extras and the
 * chosen slot through the application's shared cache field.
 */
package cn.evtevel.footballbrother.activity;

import android.content.Intent;
import android.view.View;

import cn.evtevel.footballbrother.application.BaseApplication;
import cn.evtevel.footballbrother.utils.Util;
import cn.evtevel.footballbrother.utils.ViewUtils;

public class BookButtonClickListener implements View.OnClickListener {
	final PlaceTimeAdapter adapter;

	public BookButtonClickListener(PlaceTimeAdapter adapter) {
		super();
		this.adapter = adapter;
	}

	private int position;

	/**
	 * position indexes the activity's current placeTimeList; the one-argument constructor leaves
	 * it at 0, the first slot.
	 */
	public BookButtonClickListener(PlaceTimeAdapter adapter, int position) {
		super();
		this.adapter = adapter;
		this.position = position;
	}

	@Override
	public void onClick(View v) {
		if (!ViewUtils.isLogin()) {
			Util.getPopDialog(adapter.activity.activity, "温馨提示", "您还未登录,是否前往登录?",
					new LoginRedirectListener(this), new DismissPopupListener(this));
			Util.showPopDialog();
		} else {
			Intent intent = new Intent(adapter.activity.activity,
					CommitBookingActivity.class);
			intent.putExtra("placeId", adapter.activity.place.ID);
			intent.putExtra("selectdata", adapter.activity.selectedDate);
			intent.putExtra("pname", adapter.activity.place.pname);
			intent.putExtra("address", adapter.activity.place.address);
			intent.putExtra("placephone", adapter.activity.place.placephone);
			intent.putExtra("envir", adapter.activity.place.envir);
			// The slot is read again from the activity's list when the button is tapped, not from
			// the adapter's stored placeTimeList.
			adapter.selectedTime = adapter.activity.detailPlace.data.placeTimeList.get(position);
			((BaseApplication)adapter.activity.getApplication()).cache = adapter.selectedTime;
			adapter.activity.activity.startActivity(intent);
		}
	}

}
