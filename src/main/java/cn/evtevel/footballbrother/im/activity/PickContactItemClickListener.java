/*
 * Passes a tap on the contact list to the activity's selectContact with the tapped row position;
 * the view and row id are not used.
 */
package cn.evtevel.footballbrother.im.activity;

import android.view.View;
import android.widget.AdapterView;

class PickContactItemClickListener implements AdapterView.OnItemClickListener {
	final PickContactNoCheckboxActivity activity;

	PickContactItemClickListener(PickContactNoCheckboxActivity pickContactNoCheckboxActivity) {
		this.activity = pickContactNoCheckboxActivity;
	}

	@Override
	public void onItemClick(AdapterView<?> arg0, View arg1, int position,
			long arg3) {
		activity.selectContact(position);
	}
}
