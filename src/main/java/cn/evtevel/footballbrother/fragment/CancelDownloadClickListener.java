/*
 * Cancel button handler: setting autoCheck to true makes the ApkDownloadThread loop stop after its
 * current read, then the dialog is closed.
 */
package cn.evtevel.footballbrother.fragment;

import android.view.View;

class CancelDownloadClickListener implements View.OnClickListener {
        final MyInformationFragment fragment;

        CancelDownloadClickListener(MyInformationFragment fragment) {
            this.fragment = fragment;
        }

        @Override
        public void onClick(View v) {
            fragment.autoCheck = true;
            fragment.dismissDownloadDialog();
        }

    }
