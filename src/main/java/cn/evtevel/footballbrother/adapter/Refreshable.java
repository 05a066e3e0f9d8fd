/*
 * Single-method callback for objects that can reload their displayed data when asked.
 */
package cn.evtevel.footballbrother.adapter;

public interface Refreshable {

	void refresh();
}
