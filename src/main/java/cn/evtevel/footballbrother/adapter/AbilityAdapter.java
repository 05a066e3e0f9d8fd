/*
 * Shows the name of each given ability as one tag row. A row is inflated only when no recycled
 * view is offered. Its TextViewHolder is stored as the row's tag, so later binds only reset the
 * text.
 */
package cn.evtevel.footballbrother.adapter;

import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import cn.evtevel.footballbrother.R;
import cn.evtevel.footballbrother.bean.FriendsListBean;
import cn.evtevel.footballbrother.utils.ViewUtils;

import java.util.List;

/**
 * 显示球员已选的能力特点标签
 */
public class AbilityAdapter extends BaseAdapter {

	private List<FriendsListBean.Ability> abilities;

	/**
	 * Kept by reference and must not be null, since getCount reads its size on every call.
	 */
	public AbilityAdapter(List<FriendsListBean.Ability> abilities) {
		this.abilities = abilities;
	}

	@Override
	public int getCount() {
		return abilities.size();
	}

	@Override
	public Object getItem(int position) {
		return abilities.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		TextViewHolder holder;
		if (convertView == null) {
			convertView = ViewUtils.inflate(R.layout.item_tags);
			holder = new TextViewHolder(this);
			holder.text = (TextView) convertView.findViewById(R.id.tag);
			convertView.setTag(holder);
		} else {
			// A recycled row already carries its holder, so the tag text view is not looked up
			// again.
			holder = (TextViewHolder) convertView.getTag();
		}
		holder.text.setText(abilities.get(position).name);
		return convertView;
	}
}
