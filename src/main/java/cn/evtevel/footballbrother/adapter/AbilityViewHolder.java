/*
 * Per-row view holder for the ability tag list, keeping the tag text view and its owning adapter.
 */
package cn.evtevel.footballbrother.adapter;

import android.widget.TextView;

class AbilityViewHolder {
	/**
	 * The adapter that created this holder.
	 */
	final FriendsAbilityAdapter adapter;
	Boolean checked;
	TextView nameText;

	AbilityViewHolder(final FriendsAbilityAdapter adapter) {
		this.adapter = adapter;
		this.checked = false;
	}
}
