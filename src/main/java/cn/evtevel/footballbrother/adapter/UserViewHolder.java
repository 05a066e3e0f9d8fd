/*
 * Holder for one user row's layout, check box, avatar and nickname views, tied to the adapter that
 * made it.
 */
package cn.evtevel.footballbrother.adapter;

import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

class UserViewHolder {
	public LinearLayout layout;
	public CheckBox checkBox;
	public ImageView avatar;
	public TextView nickname;
	final UserSelectAdapter adapter;

	UserViewHolder(final UserSelectAdapter adapter) {
		this.adapter = adapter;
	}
}
