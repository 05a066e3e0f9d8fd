/*
 * Dialog button that asks ActivityCollector to finish all the activities it tracks, not only the
 * main activity it was built with.
 */
package cn.evtevel.footballbrother.im.activity;

import android.content.DialogInterface;

import cn.evtevel.footballbrother.manager.ActivityCollector;

class ServiceStopClickListener implements DialogInterface.OnClickListener {
    final NewMainActivity activity;

    ServiceStopClickListener(NewMainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        ActivityCollector.getInstance().finishAll();
    }
}
