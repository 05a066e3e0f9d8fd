/*
 * Adapter for picking users from a list. Each row shows an avatar, a nickname and a check box that
 * mirrors whether the user is in the selectedUsers list. The adapter keeps the list it was given
 * instead of a copy. A caller can change that list and refresh the view to update the checks; the
 * list must not be null.
 */
package cn.evtevel.footballbrother.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.evtevel.footballbrother.R;
import cn.evtevel.footballbrother.im.domain.User;
import cn.evtevel.footballbrother.utils.ImageOptions;
import cn.evtevel.footballbrother.utils.ViewUtils;

import com.nostra13.universalimageloader.core.ImageLoader;

import java.util.List;

public class UserSelectAdapter extends BaseAdapter{

	private List<User> users;
	private Context context;
	private List<User> selectedUsers;

	public UserSelectAdapter(List<User> users, Context context, List<User> selectedUsers) {
		this.users = users;
		this.context = context;
		this.selectedUsers = selectedUsers;
	}

	@SuppressWarnings("unused")
	private void setSelectedUsers(List<User> selectedUsers) {
		this.selectedUsers = selectedUsers;
	}

	@Override
	public int getCount() {
		return this.users.size();
	}

	@Override
	public Object getItem(int position) {
		return this.users.get(position);
	}

	@Override
	public long getItemId(int arg0) {
		return arg0;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		UserViewHolder holder;
		if (convertView == null) {
			holder= new UserViewHolder(this);
			convertView = ViewUtils.inflate(R.layout.item_user);
			holder.layout= ((LinearLayout) convertView.findViewById(R.id.layout_item));
			holder.checkBox= ((CheckBox) convertView.findViewById(R.id.select_friends));
			// The check box ignores touches so that taps reach the row, where the selection is
			// handled. The box only shows state set by getView.
			holder.checkBox.setClickable(false);
			holder.avatar= ((ImageView) convertView.findViewById(R.id.userImg));
			holder.nickname= ((TextView) convertView.findViewById(R.id.userNick));
			convertView.setTag(holder);
		} else {
			holder= (UserViewHolder) convertView.getTag();
		}

		// The avatar is requested on every bind. When the URL is null, the result depends on the
		// loader's display options.
		ImageLoader.getInstance().displayImage(this.users.get(position).touxiangURL, holder.avatar, ImageOptions.getOptions());
		holder.nickname.setText(this.users.get(position).nicheng);
		// Membership uses User.equals. Both branches set the box because recycled rows still carry
		// the last user's check state.
		if(this.selectedUsers.contains(this.users.get(position))){
			holder.checkBox.setChecked(true);
		} else {
			holder.checkBox.setChecked(false);
		}

		return convertView;
	}

}
