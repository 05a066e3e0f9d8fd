package cn.evtevel.footballbrother.adapter;

import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * Row cache for SelectableStringAdapter, holding the wrapper whose background marks selection and
 * the label TextView.
 */
class StringItemHolder {
	
	final SelectableStringAdapter adapter;
	LinearLayout container;
	TextView label;
	
	StringItemHolder(SelectableStringAdapter adapter) {
		this.adapter = adapter;
	}

}
