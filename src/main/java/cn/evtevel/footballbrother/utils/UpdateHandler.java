/*
 * Runs on the looper it was created on and applies DownloadThread's messages: 1 copies
 * owner.progress into the progress bar, and 2 installs the package; other codes are ignored.
 */
package cn.evtevel.footballbrother.utils;

import android.os.Handler;
import android.os.Message;

class UpdateHandler extends Handler {
    UpdateHandler(AppUpdater owner) {
        this.owner = owner;
    }

    final AppUpdater owner;

    @Override
    public void handleMessage(Message msg) {
        switch (msg.what) {
            case 1: // 更新进度
                owner.progressBar.setProgress(owner.progress);
                break;

            case 2: // 下载完成，安装
                owner.installApk();
                break;
        }
    }

}
