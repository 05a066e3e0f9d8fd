/*
 * Update confirm handler: closes the update dialog, clears autoCheck so the download loop keeps
 * reading, then shows the progress dialog and starts the download. The flag is cleared before
 * starting because an earlier cancel may have left it true.
 */
package cn.evtevel.footballbrother.fragment;

import android.view.View;

class StartDownloadClickListener implements View.OnClickListener {
        final MyInformationFragment fragment;

        StartDownloadClickListener(MyInformationFragment fragment) {
            this.fragment = fragment;
        }

        @Override
        public void onClick(View v) {
            fragment.dismissDownloadDialog();
            fragment.autoCheck = false;
            fragment.showDownloadDialog();
            fragment.startDownload();
        }

    }
