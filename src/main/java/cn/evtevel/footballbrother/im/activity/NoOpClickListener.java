/*
 * Dialog button handler with an empty onClick, so pressing that button runs no app code.
 */
package cn.evtevel.footballbrother.im.activity;

import android.content.DialogInterface;

class NoOpClickListener implements android.content.DialogInterface.OnClickListener {
    final NewMainActivity activity;

    NoOpClickListener(NewMainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
    }
}
