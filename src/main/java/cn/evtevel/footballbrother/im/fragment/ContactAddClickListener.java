/*
 * Opens AddContactActivity from the contact list fragment when its view is clicked.
 */
package cn.evtevel.footballbrother.im.fragment;

import android.content.Intent;
import android.view.View;

import cn.evtevel.footballbrother.im.activity.AddContactActivity;

/** The contact list's add button: opens the add-contact screen. */
class ContactAddClickListener implements View.OnClickListener {
	final ContactListFragment fragment;

	ContactAddClickListener(ContactListFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public void onClick(View v) {
		// Started through the fragment, with its activity as the Intent's context.
		fragment.startActivity(new Intent(fragment.getActivity(), AddContactActivity.class));
	}
}
