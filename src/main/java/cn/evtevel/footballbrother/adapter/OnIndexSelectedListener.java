/*
 * Callback for code that reports a selection as an int id.
 */
package cn.evtevel.footballbrother.adapter;

public interface OnIndexSelectedListener {
	void onSelected(int id);
}
