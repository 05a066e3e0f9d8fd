/*
 * Keeps a contact row's checkbox and the adapter's checkedStates array in step. Existing members
 * are forced back to checked so they cannot be unticked, and in group mode checking one row clears
 * every other row, then refreshes the list.
 */
package cn.evtevel.footballbrother.activity;

import android.widget.CheckBox;
import android.widget.CompoundButton;

class ContactCheckedListener implements
		android.widget.CompoundButton.OnCheckedChangeListener {
	final ContactsListAdapter adapter;
	private final String username;
	private final CheckBox checkBox;
	private final int position;

	ContactCheckedListener(ContactsListAdapter contactslistadapter, String string, CheckBox checkbox, int i) {
		adapter = contactslistadapter;
		username = string;
		checkBox = checkbox;
		position = i;
	}

	@Override
	public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
		if (adapter.activity.exitingMembers.contains(username)) {
			checkBox.setChecked(true);
			isChecked = true;
		}
		adapter.checkedStates[position] = isChecked;
		if (adapter.activity.isGroupMode) {
			if (isChecked) {
				// Single choice: after this loop only the current position stays true.
				for (int i = 0; i < adapter.checkedStates.length; i++) {
					if (i != position) {
						adapter.checkedStates[i] = false;
					}
				}
				adapter.activity.contactAdapter.notifyDataSetChanged();
			}
		}
	}
}
