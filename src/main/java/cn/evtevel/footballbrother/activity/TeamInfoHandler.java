/*
 * Main-thread handler for TeamInformationActivity. Code 90 swaps the loading page back into the
 * container and shows it again; 99, 101 and 102 are the results posted by SendChallengeThread,
 * each closing the progress dialog and showing a toast, with only 99 (challenge sent) also
 * finishing the activity. Other codes are ignored.
 */
package cn.evtevel.footballbrother.activity;

import android.os.Handler;
import android.os.Message;
import android.widget.Toast;

class TeamInfoHandler extends Handler {
    final TeamInformationActivity activity;

    TeamInfoHandler(TeamInformationActivity activity) {
        this.activity = activity;
    }

    @Override
    public void handleMessage(Message msg) {
        switch (msg.what) {
            case 90:
                activity.contentContainer.removeAllViews();
                activity.contentContainer.addView(activity.loadingPage);

                if (activity.loadingPage != null) {
                    activity.loadingPage.show();
                }
                break;
            case 99:
                activity.progressDialog.dismiss();
                Toast.makeText(activity.self, "发起挑战成功，等待对方回应", 1).show();
                activity.finish();
                break;
            case 101:
                activity.progressDialog.dismiss();
                Toast.makeText(activity.self, "发起挑战失败，请重试", 0).show();
                break;
            case 102:
                activity.progressDialog.dismiss();
                Toast.makeText(activity.self, "对方球队无队员，发起挑战失败", 0).show();
                break;
        }
    }
}
