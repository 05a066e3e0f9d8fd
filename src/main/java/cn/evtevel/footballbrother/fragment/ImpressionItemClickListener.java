package cn.evtevel.footballbrother.fragment;

import android.view.View;
import android.widget.AdapterView;
import android.widget.AdapterView.OnItemClickListener;

import cn.evtevel.footballbrother.adapter.FriendsImpressionAdapter;
import cn.evtevel.footballbrother.bean.FriendsListBean.Impression;
import cn.evtevel.footballbrother.utils.Util;

import java.util.List;

//被我印象点击的时候
class ImpressionItemClickListener implements OnItemClickListener {
	final NewMyPowerFragmentOtherSee owner;
	private final List selectedImpressions;

	ImpressionItemClickListener(NewMyPowerFragmentOtherSee fragment, List selected) {
		owner = fragment;
		selectedImpressions = selected;
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position,
			long id) {
		if (owner.selectedIds.contains(owner.impressions.get(position).id)) {
			owner.selectedIds.remove(owner.impressions.get(position).id);
			int index = owner.selectedIdOrder.indexOf(owner.impressions.get(position).id);
			owner.selectedIdOrder.remove(index);
			selectedImpressions.remove(index);
		} else {
			// Adds only while four or fewer are held, so at most five impressions can be selected.
			if (selectedImpressions.size() <= 4) {
				owner.selectedIds.add(owner.impressions.get(position).id);
				owner.selectedIdOrder.add(owner.impressions.get(position).id);
				selectedImpressions.add((Impression) owner.impressions.get(position));
			} else {
				Util.ToastShort(owner.getActivity(), "最多能选则5个能力特点！");
			}
		}
		// The adapter is rebuilt on every tap so the grid redraws with the new selection.
		owner.impressionAdapter = new FriendsImpressionAdapter(owner.getActivity(), owner.impressions);
		owner.impressionGrid.setAdapter(owner.impressionAdapter);
		owner.impressionAdapter.setSelectedImpressions(selectedImpressions);
		owner.impressionAdapter.notifyDataSetChanged();
	}
}
