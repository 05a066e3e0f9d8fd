/*
 * Turns message codes posted to the team-joining screen into UI changes on the main thread. Code
 * 90 swaps the content area for the loading page. Codes 99, 101 and 102 close the join progress
 * dialog and show a short toast for joined-awaiting-review, join failed or bad parameters. Any
 * other code falls into the default case and does nothing.
 */
package cn.evtevel.footballbrother.activity;

import android.os.Handler;
import android.os.Message;
import android.widget.Toast;

class AddTeamInformationMessageHandler extends Handler {
    final AddTeamInformationActivity activity;

    AddTeamInformationMessageHandler(AddTeamInformationActivity addTeamInformationActivity) {
        activity = addTeamInformationActivity;
    }

    @Override
    public void handleMessage(final Message message) {
        switch (message.what) {
            default:
                break;
            case 90:
                // The container is cleared first so the loading page ends up as its only child.
                activity.contentContainer.removeAllViews();
                activity.contentContainer.addView(activity.loadingPage);
                if (activity.loadingPage != null)
                    activity.loadingPage.show();
                break;
            case 99:
                // Each join outcome dismisses the progress dialog before the toast, so the dialog
                // closes whatever the result is.
                activity.joinProgress.dismiss();
                Toast.makeText(activity.hostActivity, "加入成功，等待审核", 0).show();
                break;
            case 101:
                activity.joinProgress.dismiss();
                Toast.makeText(activity.hostActivity, "加入失败，请重试", 0).show();
                break;
            case 102:
                activity.joinProgress.dismiss();
                Toast.makeText(activity.hostActivity, "参数错误，请重试", 0).show();
                break;
        }
    }
}
