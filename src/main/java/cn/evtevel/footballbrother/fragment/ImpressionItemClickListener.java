/*
 * Toggles an impression when its cell in the dialog grid is tapped. It keeps three collections in
 * step: the owner's impressionIdSet for membership, the owner's ordered impressionIds, and the
 * caller's selected list, which shares impressionIds' indices. A tap on a selected item removes it
 * from all three, using the index of its id in impressionIds. Any other tap adds it to all three
 * while the cap allows.
 */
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
		if (owner.impressionIdSet.contains(owner.impressionList.get(position).id)) {
			owner.impressionIdSet.remove(owner.impressionList.get(position).id);
			int index = owner.impressionIds.indexOf(owner.impressionList.get(position).id);
			owner.impressionIds.remove(index);
			selectedImpressions.remove(index);
		} else {
			// Because the test is size() <= 4, the fifth pick is still accepted; a sixth shows the
			// toast and nothing is added.
			if (selectedImpressions.size() <= 4) {
				owner.impressionIdSet.add(owner.impressionList.get(position).id);
				owner.impressionIds.add(owner.impressionList.get(position).id);
				selectedImpressions.add((Impression) owner.impressionList.get(position));
			} else {
				Util.ToastShort(owner.getActivity(), "最多能选则5个能力特点！");
			}
		}
		// The adapter is rebuilt on every tap so the dialog's grid redraws with the new selection.
		owner.impressionAdapter = new FriendsImpressionAdapter(owner.getActivity(), owner.impressionList);
		owner.dialogGrid.setAdapter(owner.impressionAdapter);
		owner.impressionAdapter.setSelectedImpressions(selectedImpressions);
		owner.impressionAdapter.notifyDataSetChanged();
	}
}
