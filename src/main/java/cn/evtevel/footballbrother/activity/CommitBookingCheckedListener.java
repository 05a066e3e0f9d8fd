/*
 * Maps the radio choice to the booking type: radio0 sets 10, radio1 sets 11, and any other id
 * leaves the previous type in place.
 */
package cn.evtevel.footballbrother.activity;

import android.widget.RadioGroup;

import cn.evtevel.footballbrother.R;

class CommitBookingCheckedListener implements RadioGroup.OnCheckedChangeListener {

	final CommitBookingActivity activity;

	CommitBookingCheckedListener(CommitBookingActivity activity) {
		super();
		this.activity = activity;
	}
	

	@Override
	public void onCheckedChanged(RadioGroup group, int checkedId) {
		if(checkedId==R.id.radio0){
			activity.type = 10;
		}else if(checkedId==R.id.radio1){
			activity.type = 11;
		}
	}
}
