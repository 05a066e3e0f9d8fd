/*
 * Makes a tap anywhere on a contact row toggle that row's checkbox, which then fires the
 * checkbox's own change listener to record the selection.
 */
package cn.evtevel.footballbrother.activity;

import android.view.View;
import android.widget.AdapterView;
import android.widget.CheckBox;

import cn.evtevel.footballbrother.R;

class ContactItemClickListener implements AdapterView.OnItemClickListener {
	final SelectContactsActivity activity;

	ContactItemClickListener(SelectContactsActivity selectcontactsactivity) {
		activity = selectcontactsactivity;
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position,
			long id) {
		CheckBox checkBox = (CheckBox) view.findViewById(R.id.checkbox);
		// 试着切换选择状态
		checkBox.toggle();
	}
}
