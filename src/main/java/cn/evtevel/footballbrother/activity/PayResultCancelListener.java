/*
 * Dismisses the payment result dialog kept by PayResultHandler after a failed payment, without
 * leaving the registration payment screen.
 */
package cn.evtevel.footballbrother.activity;

import android.view.View;

class PayResultCancelListener implements View.OnClickListener{
    final PayResultHandler handler;
    PayResultCancelListener(PayResultHandler keeper){
        handler=keeper;
    }
    @Override
    public void onClick(View view) {
        handler.dialog.dismiss();
    }
}
