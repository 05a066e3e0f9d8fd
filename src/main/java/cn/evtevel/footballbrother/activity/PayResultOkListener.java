/*
 * Handles the button of a successful payment dialog on the registration payment screen by opening
 * NewMainActivity and dismissing the dialog held in PayResultHandler.
 */
package cn.evtevel.footballbrother.activity;

import android.content.Intent;
import android.view.View;

import cn.evtevel.footballbrother.im.activity.NewMainActivity;

class PayResultOkListener implements View.OnClickListener{
    final PayResultHandler handler;
    PayResultOkListener(PayResultHandler keeper){
        handler=keeper;
    }
    @Override
    public void onClick(View view) {
        handler.activity.startActivity(new Intent(handler.activity,
                NewMainActivity.class));
        handler.dialog.dismiss();

    }
}
