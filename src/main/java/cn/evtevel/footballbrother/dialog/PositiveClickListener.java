/*
 * Forwards a click on the positive button to the builder's positiveListener, passing the dialog
 * and BUTTON_POSITIVE, and does not dismiss the dialog itself.
 */
package cn.evtevel.footballbrother.dialog;

import android.content.DialogInterface;
import android.view.View;

class PositiveClickListener implements View.OnClickListener {

    private final BaseDialog dialog;

    final DialogBuilder builder;

    PositiveClickListener(DialogBuilder builder, BaseDialog dialog) {
        this.builder=builder;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        builder.positiveListener.onClick(dialog, DialogInterface.BUTTON_POSITIVE);
    }

}
