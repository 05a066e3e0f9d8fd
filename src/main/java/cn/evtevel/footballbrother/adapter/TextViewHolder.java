/*
 * Holder for a row's single text view and the AbilityAdapter that created it.
 */
package cn.evtevel.footballbrother.adapter;

import android.widget.TextView;

class TextViewHolder {
	final AbilityAdapter adapter;
	public TextView text;

	TextViewHolder(final AbilityAdapter adapter) {
		this.adapter = adapter;
	}
}
