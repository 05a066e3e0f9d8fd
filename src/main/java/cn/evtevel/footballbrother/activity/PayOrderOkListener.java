/*
 * Handles the button of a successful payment dialog by opening NewMainActivity from the venue
 * payment screen and then dismissing the dialog stored in PayOrderHandler.
 */
package cn.evtevel.footballbrother.activity;

import android.content.Intent;
import android.view.View;

import cn.evtevel.footballbrother.im.activity.NewMainActivity;

class PayOrderOkListener implements View.OnClickListener{
    final PayOrderHandler handler;
    PayOrderOkListener(PayOrderHandler keeper){
        handler=keeper;
    }
    @Override
    public void onClick(View view) {
        handler.activity.startActivity(new Intent(handler.activity,
                NewMainActivity.class));
        handler.dialog.dismiss();


    }
}
