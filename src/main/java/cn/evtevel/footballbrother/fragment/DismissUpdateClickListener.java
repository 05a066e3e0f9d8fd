/*
 * Same effect as the cancel listener: it sets autoCheck so a running download loop stops, then
 * closes the dialog.
 */
package cn.evtevel.footballbrother.fragment;

import android.view.View;

class DismissUpdateClickListener implements View.OnClickListener {
        final MyInformationFragment fragment;

        DismissUpdateClickListener(MyInformationFragment fragment) {
            this.fragment = fragment;
        }

        @Override
        public void onClick(View v) {
            fragment.autoCheck = true;
            fragment.dismissDownloadDialog();
        }

    }
