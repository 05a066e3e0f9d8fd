/*
 * Makes a tap anywhere on a picker row toggle that row's check box.
 */
package cn.evtevel.footballbrother.im.activity;

import android.view.View;
import android.widget.AdapterView;
import android.widget.CheckBox;

import cn.evtevel.footballbrother.R;

/** A tap on a picker row toggles its check box. */
class ContactItemClickListener implements AdapterView.OnItemClickListener {
	final GroupPickContactsActivity activity;

	ContactItemClickListener(GroupPickContactsActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
		CheckBox checkBox = (CheckBox) view.findViewById(R.id.checkbox);
		// Rows without a check box are ignored. Toggling fires the adapter's checked-change
		// listener, which records the choice.
		if (checkBox != null) {
			checkBox.toggle();
		}
	}
}
