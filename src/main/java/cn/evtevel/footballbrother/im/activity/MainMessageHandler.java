/*
 * Download-message handler: what 1 redraws progress from the activity's downloadProgress field,
 * what 2 installs the APK, and other codes are ignored.
 */
package cn.evtevel.footballbrother.im.activity;

import android.os.Handler;

class MainMessageHandler extends Handler {
    final NewMainActivity activity;
    MainMessageHandler(NewMainActivity activity) {
        this.activity = activity;
    }
    @Override
    public void handleMessage(android.os.Message msg) {
        switch (msg.what) {
            case 1:
                activity.updateDownloadProgress(activity.downloadProgress);
                break;
            case 2:
                activity.installApk();
                break;
        }
    }
}
