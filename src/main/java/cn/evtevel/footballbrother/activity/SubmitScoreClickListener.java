package cn.evtevel.footballbrother.activity;

import android.view.View;
import android.widget.Toast;

class SubmitScoreClickListener implements View.OnClickListener {
    final SubmitEnterResultActivity activity;

    SubmitScoreClickListener(SubmitEnterResultActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        // Both scores are trimmed before the check, so input of only spaces counts as empty.
        activity.homeScore = activity.homeScoreEdit.getText().toString().trim();
        activity.awayScore = activity.awayScoreEdit.getText().toString().trim();
        // The error toast shows when either score is empty. Both scores must be filled to be
        // submitted.
        if (activity.homeScore.equals("") || activity.awayScore.equals("")) {
            Toast.makeText(activity, "本球队或对方球队得分不能为空", 0).show();
        } else {
            new Thread(new SubmitScoreRunnable(this)).start();
        }
    }
}
