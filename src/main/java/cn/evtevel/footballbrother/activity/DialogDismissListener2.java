/*
 * Cancel action for the date popup: closes it only when it exists and is showing, leaving both
 * date fields untouched.
 */
package cn.evtevel.footballbrother.activity;

import android.view.View;

class DialogDismissListener2 implements View.OnClickListener {
	final RegistDetailMessageActivity activity;

	DialogDismissListener2(RegistDetailMessageActivity registdetailmessageactivity) {
		activity = registdetailmessageactivity;
	}

	@Override
	public void onClick(View v) {
		if (activity.popupWindow != null && activity.popupWindow.isShowing()) {
			activity.popupWindow.dismiss();
		}
	}

}
