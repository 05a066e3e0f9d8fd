package cn.evtevel.footballbrother.activity;

import android.content.DialogInterface;

import cn.evtevel.footballbrother.dialog.DialogBuilder;

/**
 * Confirm handler for the challenge-message dialog: it takes the trimmed text typed into the
 * builder's input, hands it to TeamInformationActivity.startChallenge, then closes the dialog; an
 * untouched field passes an empty string.
 */
class ChallengeMessageConfirmListener implements DialogInterface.OnClickListener {
    final TeamInformationActivity activity;
    private final DialogBuilder input;

    ChallengeMessageConfirmListener(TeamInformationActivity activity, DialogBuilder input) {
        this.activity = activity;
        this.input = input;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        String requestMsg = input.getInput().getText().toString().trim();

        activity.startChallenge(requestMsg);
        dialog.dismiss();
    }
}
