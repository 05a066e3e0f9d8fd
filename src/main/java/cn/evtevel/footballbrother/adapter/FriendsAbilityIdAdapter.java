/*
 * Adapter for a list of ability tags that highlights the ones whose id matches an entry in the
 * selection list. Matching by id rather than by object lets a selection built from separately
 * loaded Ability objects still show.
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

import java.util.ArrayList;
import java.util.List;

public class FriendsAbilityIdAdapter extends BaseAdapter {

	private List<FriendsListBean.Ability> abilities;
	/**
	 * Null means nothing is drawn as selected.
	 */
	private List<FriendsListBean.Ability> selected;
	/**
	 * Holds the ids of the selected abilities. It is rebuilt on each getView call and is only read
	 * when selected is non-null.
	 */
	private List<String> selectedIds;
	private Activity activity;

	public FriendsAbilityIdAdapter(Activity activity, List<FriendsListBean.Ability> abilities) {
		this.activity = activity;
		this.abilities = abilities;
		this.selectedIds = new ArrayList();
	}

	public void setSelected(List<FriendsListBean.Ability> selected) {
		this.selected = selected;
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
		AbilityIdViewHolder holder;
		if (convertView == null) {
			convertView= ViewUtils.inflate(R.layout.item_tags);
			holder= new AbilityIdViewHolder(this);
			holder.nameText= ((TextView)convertView.findViewById(R.id.tag));
			holder.checked= false;
			convertView.setTag(holder);
		} else {
			holder= (AbilityIdViewHolder)convertView.getTag();
		}
		holder.nameText.setText(abilities.get(position).name);
		if (selected!=null) {
			// The id list is cleared and refilled for every row, so changes to the selected list
			// show on the next bind. For example, a selected entry with id "3" highlights any row
			// whose ability id is "3", even when it is a different object.
			selectedIds.clear();
			for(FriendsListBean.Ability ability : selected){
				selectedIds.add(ability.id);
			}
		}
		if (selected!=null) {
			// Both branches reset colour and background because recycled views still carry the
			// previous row's look.
			if (selectedIds.contains(abilities.get(position).id)) {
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
