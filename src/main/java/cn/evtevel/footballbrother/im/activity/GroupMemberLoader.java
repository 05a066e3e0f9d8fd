/*
 * Feeds the member grid of the group details screen from state the activity owns: friendsList
 * holds the member profiles, emGroup gives the owner, and isInDeleteMode decides what a tap on a
 * member does. Members fill the first positions. When the signed-in chat user owns the group, two
 * extra cells follow: the one at index memberCount() opens the contact picker, and the next
 * toggles delete mode and redraws. In delete mode a tap on any member but the owner asks the
 * activity to remove that member through updateGroupAsync.
 */
package cn.evtevel.footballbrother.im.activity;

import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import cn.evtevel.footballbrother.R;
import cn.evtevel.footballbrother.activity.NewMyDetailMessageActivity2;
import cn.evtevel.footballbrother.bean.FriendsListBean.FriendsInfo;
import cn.evtevel.footballbrother.utils.Constant;
import cn.evtevel.footballbrother.utils.ImageOptions;
import cn.evtevel.footballbrother.utils.ViewUtils;

import com.easemob.chat.EMChatManager;
import com.nostra13.universalimageloader.core.ImageLoader;

/**
 * The member grid of the team group screen: one cell per member (tap: the player's profile, or in
 * delete mode: remove the player); the owner also gets an add cell (pick friends to invite) and a
 * remove cell (switch delete mode).
 */
class GroupMemberLoader extends BaseAdapter {
	final GroupDetailsActivity activity;

	GroupMemberLoader(GroupDetailsActivity activity) {
		this.activity = activity;
	}

	/**
	 * False when the group has no owner recorded; otherwise compares the owner with the signed-in
	 * chat user.
	 */
	private boolean isOwner() {
		return activity.emGroup.getOwner() != null
				&& activity.emGroup.getOwner().equals(EMChatManager.getInstance().getCurrentUser());
	}

	private int memberCount() {
		return activity.friendsList == null ? 0 : activity.friendsList.size();
	}

	@Override
	public int getCount() {
		// Five members give 7 cells for the owner: 0 to 4 are members, 5 is the add cell and 6 the
		// remove cell. Anyone else sees just the 5 members.
		return memberCount() + (isOwner() ? 2 : 0);
	}

	@Override
	public Object getItem(int position) {
		// The two owner cells have no item and return null.
		return position < memberCount() ? activity.friendsList.get(position) : null;
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(final int position, View convertView, ViewGroup parent) {
		View view = ViewUtils.inflate(R.layout.item_team_player);
		ImageView logo = (ImageView) view.findViewById(R.id.iv_team_item_logo);
		TextView name = (TextView) view.findViewById(R.id.tv_team_item_name);
		TextView mark = (TextView) view.findViewById(R.id.tv_team_item_position);
		ImageView icon = (ImageView) view.findViewById(R.id.iv_team_add);
		if (position < memberCount()) {
			final FriendsInfo member = activity.friendsList.get(position);
			// The owner is never offered for removal, even in delete mode.
			final boolean removable = activity.isInDeleteMode && !member.ID.equals(activity.emGroup.getOwner());
			ImageLoader.getInstance().displayImage(member.touxiangURL, logo, ImageOptions.getAvatarOptions());
			name.setText(member.nicheng);
			mark.setText(removable ? activity.getString(R.string.delete) : "");
			icon.setVisibility(View.GONE);
			view.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					if (removable) {
						activity.dialogMessage = activity.getString(R.string.removing_member);
						activity.updateGroupAsync(member.ID);
					} else if (!activity.isInDeleteMode) {
						Intent intent = new Intent(activity, NewMyDetailMessageActivity2.class);
						intent.putExtra(Constant.CHAXUN_ID, member.ID);
						intent.putExtra("nicheng", member.nicheng);
						intent.putExtra("touxiangurl", member.touxiangURL);
						activity.startActivity(intent);
					}
				}
			});
		} else {
			// The first cell after the members adds; the one after it toggles delete mode.
			final boolean add = position == memberCount();
			logo.setVisibility(View.GONE);
			name.setText(add ? R.string.invite_members : R.string.remove_members);
			icon.setImageResource(add ? R.drawable.smiley_add_btn : R.drawable.smiley_minus_btn);
			icon.setVisibility(View.VISIBLE);
			view.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					if (add) {
						// REQUEST_ADD_MEMBERS: the picker leaves out the current members
						activity.startActivityForResult(
								new Intent(activity, GroupPickContactsActivity.class).putExtra("groupId", activity.groupId), 0);
					} else {
						activity.isInDeleteMode = !activity.isInDeleteMode;
						// Redraws every cell so each member's removable flag and mark follow the
						// new mode.
						notifyDataSetChanged();
					}
				}
			});
		}
		return view;
	}
}
