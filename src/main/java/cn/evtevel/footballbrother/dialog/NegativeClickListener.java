/*
 * Forwards a click on the negative button to the builder's negativeListener, passing the dialog
 * and BUTTON_NEGATIVE, and does not dismiss the dialog itself.
 */
package cn.evtevel.footballbrother.dialog;

import android.content.DialogInterface;
import android.view.View;

class NegativeClickListener implements View.OnClickListener {

    private final BaseDialog dialog;

    final DialogBuilder builder;

    NegativeClickListener(DialogBuilder builder, BaseDialog dialog) {
        this.builder=builder;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        builder.negativeListener.onClick(dialog, DialogInterface.BUTTON_NEGATIVE);
    }
}
