/*
 * Handles a click on the dialog's close icon by dismissing the dialog it was built with, without
 * calling any builder listener.
 */
package cn.evtevel.footballbrother.dialog;

import android.view.View;

class DismissClickListener implements View.OnClickListener {

    private final BaseDialog dialog;

    final DialogBuilder builder;

    DismissClickListener(DialogBuilder builder, BaseDialog dialog) {
        this.builder=builder;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        dialog.dismiss();
    }
}
