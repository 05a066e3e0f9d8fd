/*
 * Shows users as rows with avatar, name and a checkbox whose icon marks selection, and tracks the
 * choices in selectedUsers. getView binds each row and attaches a fresh UserCheckChangeListener,
 * which adds the row's user to that list or removes it. The package-level fields let the listener
 * reach both lists.
 */
package cn.evtevel.footballbrother.adapter;

import android.content.Context;
import android.text.TextUtils;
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

import java.util.ArrayList;
import java.util.List;

public class SelectableUserAdapter extends BaseAdapter {

	private Context context;
	/**
	 * Selection is tested with List.contains, so it depends on User.equals.
	 */
	List<User> selectedUsers;
	List<User> users;

	public SelectableUserAdapter(Context context, List<User> users) {
		this.context = context;
		this.users = users;
		// Starts empty so getView can call contains before any selection is set.
		selectedUsers = new ArrayList<User>();

	}

	/**
	 * The given list is stored by reference, so later toggles change the caller's list too.
	 * Passing null makes the next getView throw on contains.
	 */
	public void setSelectedUsers(List<User> selectedUsers) {
		this.selectedUsers = selectedUsers;

	}

	@Override
	public int getCount() {
		return users.size();
	}

	@Override
	public Object getItem(int position) {
		return users.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		SelectableUserViewHolder holder;
		if (convertView == null) {
			holder = new SelectableUserViewHolder(this);
			convertView = ViewUtils.inflate(
					R.layout.selectable_user_list_item);
			holder.container = (LinearLayout) convertView
					.findViewById(R.id.container);
			holder.avatar = (ImageView) convertView.findViewById(R.id.avatar);
			holder.checkBox = (CheckBox) convertView.findViewById(R.id.checkbox);
			holder.nameView = (TextView) convertView.findViewById(R.id.name);

			convertView.setTag(holder);
		} else {
			holder = (SelectableUserViewHolder) convertView.getTag();
		}
		User user = users.get(position);
		// The nick is shown when set; an empty or null nick falls back to the user name.
		holder.nameView.setText(TextUtils.isEmpty(user.getNick()) ? user.getUsername() : user.getNick());
		ImageLoader.getInstance().displayImage(user.getTouxiangURL(), holder.avatar, ImageOptions.getAvatarOptions());
		// The look comes from swapping button drawables rather than from the checked state, so a
		// recycled row is redrawn from selectedUsers on every bind.
		if (selectedUsers.contains(users.get(position))) {
			holder.checkBox
					.setButtonDrawable(R.drawable.movement_onselect_icon);
		} else {
			holder.checkBox
					.setButtonDrawable(R.drawable.movement_noselect_icon);
		}
		// A new listener replaces the old one on every bind, so a recycled checkbox toggles the
		// user at its current position, not the one it was first built for.
		holder.checkBox.setOnCheckedChangeListener(new UserCheckChangeListener(this,position, holder));
		return convertView;
	}
}
