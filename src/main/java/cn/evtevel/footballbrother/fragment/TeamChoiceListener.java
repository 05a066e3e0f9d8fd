/*
 * Single-choice handler for the team-picking dialog: the tapped row index selects the team id at
 * that position in teamIdArray and stores it as captainId.
 */
package cn.evtevel.footballbrother.fragment;

import android.content.DialogInterface;

class TeamChoiceListener implements DialogInterface.OnClickListener {
	final ChallengeButtonClickListener owner;
	TeamChoiceListener(ChallengeButtonClickListener owner){
		this.owner = owner;
	}
	@Override
	public void onClick(DialogInterface dialog, int which) {
		owner.owner.owner.captainId = (String) owner.owner.owner.teamIdArray[which];
	}

}
