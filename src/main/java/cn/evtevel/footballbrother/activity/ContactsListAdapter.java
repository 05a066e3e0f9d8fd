/*
 * List adapter for the contact picker that adds one checkbox per row to the shared contact
 * adapter. Selection lives in checkedStates rather than in views, so ticks survive view recycling;
 * existing members get a gray drawable and are always shown checked.
 */
package cn.evtevel.footballbrother.activity;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;

import cn.evtevel.footballbrother.R;
import cn.evtevel.footballbrother.im.adapter.BaseContactAdapter;
import cn.evtevel.footballbrother.im.domain.User;

import java.util.List;

class ContactsListAdapter extends BaseContactAdapter {
	final SelectContactsActivity activity;
	boolean[] checkedStates;

	public ContactsListAdapter(SelectContactsActivity selectcontactsactivity, Context context,
			int textViewResourceId, List<User> objects) {
		super(context, textViewResourceId, objects);
		activity = selectcontactsactivity;
		// Indexed by row position; its length matches the user list passed in here and does not
		// change afterwards.
		checkedStates = new boolean[objects.size()];
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		final int postion = position;
		View view = super.getView(position, convertView, parent);
		String username = getUser(position).getUsername();
		CheckBox checkBox = (CheckBox) view.findViewById(R.id.checkbox);
		if (activity.exitingMembers != null
				&& activity.exitingMembers.contains(username))
			checkBox.setButtonDrawable(R.drawable.checkbox_bg_gray_select);
		else
			checkBox.setButtonDrawable(R.drawable.checkbox_bg);

		if (checkBox != null) {

			// The listener for this position is attached before the state is restored, so a
			// recycled view's old listener, bound to another position, cannot record this change.
			checkBox.setOnCheckedChangeListener(new ContactCheckedListener(
					this, username, checkBox, postion));
			if (activity.exitingMembers.contains(username)) {
				checkBox.setChecked(true);
				checkedStates[postion] = true;
			} else {
				checkBox.setChecked(checkedStates[postion]);

			}
		}
		return view;
	}
}
