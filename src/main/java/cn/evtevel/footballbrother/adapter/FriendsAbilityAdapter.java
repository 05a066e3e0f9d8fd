/*
 * Adapter for a grid or list of ability tags that highlights the ones held in a selection list.
 * The list is shared with the caller through the public field or setSelected, and callers change
 * it by position with addSelected and removeSelected. After a change, the caller has to refresh
 * the view for new colours to show. Membership is decided by the abilities' equals.
 */
package cn.evtevel.footballbrother.adapter;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import cn.evtevel.footballbrother.R;
import cn.evtevel.footballbrother.bean.FriendsListBean;
import cn.evtevel.footballbrother.utils.ViewUtils;

import java.util.List;

public class FriendsAbilityAdapter extends BaseAdapter {

	private List<FriendsListBean.Ability> abilities;
	/**
	 * May be null until setSelected is called. In that state every tag draws unselected.
	 */
	public List<FriendsListBean.Ability> selected;
	private Activity activity;

	public FriendsAbilityAdapter(Activity activity, List<FriendsListBean.Ability> abilities) {
		this.activity = activity;
		this.abilities = abilities;
	}

	public void setSelected(List<FriendsListBean.Ability> selected) {
		this.selected = selected;
	}

	/**
	 * Needs setSelected to have been called with a non-null list. Calling this twice for the same
	 * position adds a duplicate entry.
	 */
	public void addSelected(int position) {
		selected.add(abilities.get(position));
	}

	/**
	 * Removes only the first entry equal to the ability at this position.
	 */
	public void removeSelected(int position) {
		selected.remove(abilities.get(position));
	}

	@Override
	public int getCount() {
		return this.abilities.size();
	}

	@Override
	public Object getItem(int arg0) {
		return this.abilities.get(arg0);
	}

	@Override
	public long getItemId(int arg0) {
		return arg0;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		AbilityViewHolder holder;
		// A new tag view is inflated only when there is no recycled view. Otherwise the holder
		// stored in its tag is reused.
		if (convertView == null) {
			convertView= ViewUtils.inflate(R.layout.item_tags);
			holder= new AbilityViewHolder(this);
			holder.nameText= ((TextView)convertView.findViewById(R.id.tag));
			holder.checked= false;
			convertView.setTag(holder);
		} else {
			holder= (AbilityViewHolder)convertView.getTag();
		}
		holder.nameText.setText(abilities.get(position).name);
		if (selected!=null) {
			// Both branches set colour and background because recycled views still carry the last
			// row's look. Selected tags get red text on the shape background; all others get black
			// text on shape_add.
			if (selected.contains(abilities.get(position))) {
				holder.nameText.setTextColor(this.activity.getResources().getColor(R.color.red));
				holder.nameText.setBackgroundResource(R.drawable.shape);
			} else {
				holder.nameText.setTextColor(this.activity.getResources().getColor(R.color.black));
				holder.nameText.setBackgroundResource(R.drawable.shape_add);
			}
		} else {
			holder.nameText.setTextColor(this.activity.getResources().getColor(R.color.black));
			holder.nameText.setBackgroundResource(R.drawable.shape_add);
		}

		return convertView;
	}
}
