/*
 * Closes the popup dialog held by Util on click and leaves the team information screen open.
 */
package cn.evtevel.footballbrother.activity;

import android.view.View;

import cn.evtevel.footballbrother.utils.Util;

class TeamInfoCloseClickListener implements android.view.View.OnClickListener {
    TeamInfoCloseClickListener(TeamInformationActivity activity) {
        this.activity=activity;
    }

    public void onClick(View view) 
    {
        Util.dismissPopDialog();
    }

    final TeamInformationActivity activity;
}
