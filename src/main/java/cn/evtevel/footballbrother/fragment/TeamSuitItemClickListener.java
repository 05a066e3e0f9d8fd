/*
 * Marks the tapped option as selected in CreateTeamFragment's strength adapter and records its
 * index.
 */
package cn.evtevel.footballbrother.fragment;

import android.view.View;
import android.widget.AdapterView;

class TeamSuitItemClickListener implements AdapterView.OnItemClickListener {
    final CreateTeamFragment owner;

    TeamSuitItemClickListener(CreateTeamFragment fragment) {
        owner = fragment;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position,
                            long id) {
        owner.strengthAdapter.setSelectedPosition(position);
        owner.strengthAdapter.notifyDataSetChanged();
        // The index is stored one-based: tapping position 0 sets strengthIndex to 1, and position
        // 3 sets it to 4.
        owner.strengthIndex = position + 1;// 幅度index
    }
}
