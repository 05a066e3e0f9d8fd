package cn.evtevel.footballbrother.base;

import android.view.View;

/** A list row reports an action on it (for instance accept or refuse) to its screen. */
public interface OnItemActionListener {

	/**
	 * @param v the view tapped
	 * @param position the row
	 * @param action which action (the id of the tapped view)
	 * @param text the text going with it (a reason typed, or a conversation id)
	 */
	void onClick(View v, int position, int action, String text);
}
