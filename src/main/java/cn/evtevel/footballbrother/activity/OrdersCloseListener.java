/*
 * Closes the orders screen when its attached view is clicked by finishing the owning
 * OrdersActivity.
 */
package cn.evtevel.footballbrother.activity;

import android.view.View;

class OrdersCloseListener implements View.OnClickListener{
    final OrdersActivity activity;
    OrdersCloseListener(OrdersActivity keeper){
        activity=keeper;
    }
    @Override
    public void onClick(View v) {
        activity.finish();
    }
}
