/*
 * Handles messages from ApkDownloadThread on this handler's looper thread: 1 redraws the progress
 * bar, 2 installs the downloaded file, and other codes are ignored. The progress value is read
 * from the shared fragment field rather than from the message.
 */
package cn.evtevel.footballbrother.fragment;

import android.os.Handler;
import android.os.Message;

//显示下载进度
    class DownloadProgressHandler extends Handler{
        final MyInformationFragment fragment;

        DownloadProgressHandler(MyInformationFragment fragment) {
            this.fragment = fragment;
        }
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case 1:
                    //更改进度条的状态
                    fragment.updateDownloadProgress(fragment.downloadProgress);
                    break;
                case 2:
                    //安装文件
                    fragment.installApk();
                    break;
            }
        }
    }
