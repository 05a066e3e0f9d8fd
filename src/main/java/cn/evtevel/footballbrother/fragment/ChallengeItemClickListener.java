/*
 * Opens the team detail screen when a challenge row is tapped. It copies the row's team id, chat
 * group id, logo and name into the intent and sets the intent type string "challenge".
 */
package cn.evtevel.footballbrother.fragment;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

import cn.evtevel.footballbrother.activity.NewTeamInformationActivity2;
import cn.evtevel.footballbrother.bean.ChallengeBean;
import cn.evtevel.footballbrother.utils.Constant;

class ChallengeItemClickListener implements AdapterView.OnItemClickListener {
	final ChallengeFragment owner;
	ChallengeItemClickListener(ChallengeFragment owner){
		this.owner = owner;
	}
	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position,
			long id) {
		// The cast relies on the list's items being ChallengeBean.PlaceInfo, which is what
		// ChallengeListAdapter.getItem returns from the fragment's data list.
		ChallengeBean.PlaceInfo item = (ChallengeBean.PlaceInfo)parent.getItemAtPosition(position);
		String teamId = item.teamid;
		String easegroupid = item.easegroupid;
		String teamLogo = item.teamLogo;
		String teamName = item.teamName;
		
		Intent intent = new Intent(owner.mActivity,
				NewTeamInformationActivity2.class);
		intent.putExtra(Constant.CHAXUN_TEAM_ID, teamId);
		intent.putExtra(Constant.EASEGROUPID, easegroupid);
		intent.putExtra("teamLogo", teamLogo);
		intent.putExtra("teamName", teamName);
		intent.setType("challenge");
		owner.startActivity(intent);
		
	}

}
