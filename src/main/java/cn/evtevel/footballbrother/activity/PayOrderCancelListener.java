/*
 * Closes the payment result dialog that PayOrderHandler shows after a failed payment, leaving the
 * user on the order payment screen.
 */
package cn.evtevel.footballbrother.activity;

import android.view.View;

class PayOrderCancelListener implements View.OnClickListener{
    final PayOrderHandler handler;
    PayOrderCancelListener(PayOrderHandler keeper){
        handler=keeper;
    }
    @Override
    public void onClick(View view) {
        handler.dialog.dismiss();

    }
}
