/*
 * Handles the back control on the PayForActivity screen by finishing that activity and returning
 * to the previous screen.
 */
package cn.evtevel.footballbrother.activity;

import android.view.View;

//返回退出
public class PayForBackListener implements View.OnClickListener{
    final  PayForActivity activity;
    public PayForBackListener(PayForActivity keeper) {
        activity=keeper;

    }
    @Override
    public void onClick(View view) {
        activity.finish();

    }
}
