/*
 * Confirm handler for the challenge message dialog: it reads the typed text with surrounding
 * whitespace trimmed, passes it with the opponent team id to the fragment's sendChallenge, and
 * then closes the dialog.
 */
package cn.evtevel.footballbrother.fragment;

import android.content.DialogInterface;

import cn.evtevel.footballbrother.dialog.DialogBuilder;

class ChallengeNameDialogListener implements DialogInterface.OnClickListener {
	final ChallengeFragment owner;
	private final  DialogBuilder dialogView;
	private final String teamId;
	ChallengeNameDialogListener(ChallengeFragment owner,final  DialogBuilder dialogView,String teamId){
		this.owner = owner;
		this.dialogView = dialogView;
		this.teamId = teamId;
	}
	@Override
	public void onClick(DialogInterface dialog, int which) {
		String content = dialogView.getInput().getText().toString().trim();
		owner.sendChallenge(content,teamId);
		dialog.dismiss();
	}


}
