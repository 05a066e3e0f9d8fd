/*
 * Adds a check box to each contact row and records the choices in checked, indexed by list
 * position. Users already in activity.existingMembers are drawn grey and forced to stay checked.
 * When activity.singleSelect is set, checking one row clears every other entry and redraws the
 * list. The checked array is the picker's selection.
 */
package cn.evtevel.footballbrother.im.activity;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.CompoundButton;

import cn.evtevel.footballbrother.R;
import cn.evtevel.footballbrother.im.adapter.BaseContactAdapter;
import cn.evtevel.footballbrother.im.domain.User;

import java.util.List;

/**
 * Contact rows with a check box. Current group members are shown checked (grey) and stay checked;
 * in single-select mode checking one row clears the others.
 */
class ContactPickAdapter extends BaseContactAdapter {
	final GroupPickContactsActivity activity;
	/**
	 * Sized once from the list passed in; it holds each row's state while row views are recycled.
	 */
	boolean[] checked;

	ContactPickAdapter(GroupPickContactsActivity activity, Context context, int resource, List<User> users) {
		super(context, resource, users);
		this.activity = activity;
		checked = new boolean[users.size()];
	}

	User getContact(int position) {
		return getUser(position);
	}

	@Override
	public View getView(final int position, View convertView, ViewGroup parent) {
		View view = super.getView(position, convertView, parent);
		final String username = getUser(position).getUsername();
		final CheckBox checkBox = (CheckBox) view.findViewById(R.id.checkbox);
		if (checkBox != null) {
			final boolean member = activity.existingMembers.contains(username);
			checkBox.setButtonDrawable(member ? R.drawable.checkbox_bg_gray_select : R.drawable.checkbox_bg);
			// The listener is replaced before setChecked below. A recycled check box therefore
			// reports into this row's position, not the one it showed before.
			checkBox.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
				@Override
				public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
					// A member row that is unchecked is checked again at once, so the member can't
					// be removed here.
					if (member && !isChecked) {
						checkBox.setChecked(true);
						return;
					}
					checked[position] = isChecked;
					if (activity.singleSelect && isChecked) {
						for (int i = 0; i < checked.length; i++) {
							if (i != position) {
								checked[i] = false;
							}
						}
						// A redraw is needed so the rows cleared in the array also show as
						// cleared.
						notifyDataSetChanged();
					}
				}
			});
			if (member) {
				// Members are set to checked before the check box is drawn, so they always count
				// as chosen.
				checked[position] = true;
			}
			checkBox.setChecked(checked[position]);
		}
		return view;
	}
}
