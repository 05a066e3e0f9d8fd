/*
 * Reloads the first page of orders in the background, then on the UI thread ends the refresh
 * animation and installs a fresh adapter over the result. It resets the shared pageIndex to 1, so
 * OrdersMoreLoadTask continues paging from there.
 */
package cn.evtevel.footballbrother.activity;

import android.os.AsyncTask;

import cn.evtevel.footballbrother.bean.Orders;
import cn.evtevel.footballbrother.protocol.OrdersProtocol2;

//用户第一次加载数据要执行的事
//请求服务器,得到订单对象
public class OrdersLoadTask extends AsyncTask {
    final OrdersActivity activity;
    public OrdersLoadTask(OrdersActivity keeper){
        activity=keeper;
    }
    protected Orders fetchOrders(String... params) {

        activity.pageIndex = 1;
        OrdersProtocol2  ordersProtocol = new OrdersProtocol2(activity.pageIndex);
        // The first page comes from OrdersProtocol2.readCache, and a null result is handled in
        // showOrders.
        Orders orders = ordersProtocol.readCache();
        return orders;
    }
    //UI刷新
    protected void showOrders(Orders orders) {

        activity.listView.onRefreshComplete();
        // A failed request keeps the list shown.
        if (orders == null) {
            return;
        }
        activity.orders = orders;
        // A new adapter is built because the old one holds a reference to the Orders object being
        // replaced.
        activity.ordersAdapter = new OrdersAdapter(activity,activity, orders);
        activity.listView.setAdapter(activity.ordersAdapter);

    }

    @Override
    protected Object doInBackground(Object... params) {
        return fetchOrders();
    }

    @Override
    protected void onPostExecute(Object result) {
        showOrders((Orders) result);
    }
}
