/*
 * Positive-button handler for the team-picking dialog: it passes the opponent's team id, captured
 * when the row was bound, to the fragment's showChallengeDialog.
 */
package cn.evtevel.footballbrother.fragment;

import android.content.DialogInterface;

class ChallengeConfirmListener implements DialogInterface.OnClickListener {
	final ChallengeButtonClickListener owner;
	private final String teamId;
	ChallengeConfirmListener(ChallengeButtonClickListener owner,String teamId){
		this.owner = owner;
		this.teamId = teamId;
	}
	@Override
	public void onClick(DialogInterface dialog, int which) {
		owner.owner.owner.showChallengeDialog(teamId); 
	}

}
