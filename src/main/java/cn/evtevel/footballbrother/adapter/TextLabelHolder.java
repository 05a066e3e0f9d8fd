/*
 * Caches one text view for a LabelListAdapter row, together with its adapter.
 */
package cn.evtevel.footballbrother.adapter;

import android.widget.TextView;

class TextLabelHolder {
	public TextView text;
	final LabelListAdapter adapter;

	TextLabelHolder(LabelListAdapter labelListAdapter) {
		adapter = labelListAdapter;
	}
}
