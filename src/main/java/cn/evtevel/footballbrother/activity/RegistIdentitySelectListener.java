/*
 * Records the spinner position as the chosen role in RegistActivity, as a string such as "0" or
 * "2". RegistThread sends it as "shenfen", and a successful registration stores it as "identity".
 */
package cn.evtevel.footballbrother.activity;

import android.util.Log;
import android.view.View;
import android.widget.AdapterView;

class RegistIdentitySelectListener implements AdapterView.OnItemSelectedListener {
	final RegistActivity activity;
	RegistIdentitySelectListener(final RegistActivity activity) {
		this.activity = activity;
	}

	public void onItemSelected(AdapterView<?> parent, final View view, final int position, final long id) {
		activity.roleType = position + "";
		Log.i("RegistActivity", activity.roleType);
	}

	public void onNothingSelected(final AdapterView<?> parent) {
		
	}
}
