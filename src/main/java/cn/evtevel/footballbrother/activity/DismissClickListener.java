/*
 * Closes the photo dialog kept in a static field of NewMyDetailMessageActivity2 when the bound
 * view is clicked.
 */
package cn.evtevel.footballbrother.activity;

import android.view.View;

class DismissClickListener implements View.OnClickListener {
    final NewMyDetailMessageActivity2 activity;

    DismissClickListener(NewMyDetailMessageActivity2 newMyDetailMessageActivity) {
        this.activity = newMyDetailMessageActivity;
    }

    public void onClick(View v) {
        NewMyDetailMessageActivity2.photoDialog.dismiss();
    }
}
