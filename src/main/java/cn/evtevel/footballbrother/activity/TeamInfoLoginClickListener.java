/*
 * Opens the login screen from the team information screen and then closes the popup dialog held by
 * Util.
 */
package cn.evtevel.footballbrother.activity;

import android.content.Intent;
import android.view.View;

import cn.evtevel.footballbrother.utils.Util;

class TeamInfoLoginClickListener implements android.view.View.OnClickListener {
    TeamInfoLoginClickListener(TeamInformationActivity activity) {
        this.activity=activity;
    }

    public void onClick(View view) {
        Intent intent = new Intent(activity.self, LoginActivity.class);
        activity.startActivity(intent);
        Util.dismissPopDialog();
    }

    final TeamInformationActivity activity;
}
