/*
 * Per-row view holder for the ability-by-id tag list, keeping the tag text view and its owning
 * adapter.
 */
package cn.evtevel.footballbrother.adapter;

import android.widget.TextView;

class AbilityIdViewHolder {
	/**
	 * The adapter that created this holder.
	 */
	final FriendsAbilityIdAdapter adapter;
	Boolean checked;
	TextView nameText;

	AbilityIdViewHolder(final FriendsAbilityIdAdapter adapter) {
		this.adapter = adapter;
		this.checked = false;
	}
}
