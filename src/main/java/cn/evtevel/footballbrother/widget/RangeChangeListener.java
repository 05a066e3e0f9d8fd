/*
 * Callback interface that delivers four int values through onRangeChanged.
 */
package cn.evtevel.footballbrother.widget;

public interface RangeChangeListener {
	void onRangeChanged(int min_rr, int min_dr, int max_rr, int max_dr);
}
