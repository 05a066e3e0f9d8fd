/*
 * Receives message 199, which CheckUpdateThread sends when the version values differ, and shows
 * the update dialog. Every other code is ignored.
 */
package cn.evtevel.footballbrother.im.activity;

import android.os.Handler;

class MainUpdateHandler extends Handler {
    final NewMainActivity activity;
    MainUpdateHandler(NewMainActivity activity) {
        this.activity = activity;
    }
    @Override
    public void handleMessage(android.os.Message msg) {
        switch (msg.what) {
            case 199:
                activity.showUpdateDialog();
                break;
            default:
                break;
        }
    }
}
