/*
 * Loads the next page of orders in the background and appends it to the list already shown. The
 * shared pageIndex is advanced before the fetch and rolled back if the fetch returns null, so a
 * failed page can be requested again. New rows go into activity.orders.data, the list the adapter
 * reads, before notifyDataSetChanged runs.
 */
package cn.evtevel.footballbrother.activity;

import android.os.AsyncTask;
import android.widget.Toast;

import cn.evtevel.footballbrother.bean.Orders;
import cn.evtevel.footballbrother.bean.Orders.DataList;
import cn.evtevel.footballbrother.protocol.OrdersProtocol2;

import java.util.List;

//加载下一页数据任务
public class OrdersMoreLoadTask extends AsyncTask {
    final OrdersActivity activity;
    public OrdersMoreLoadTask(OrdersActivity keeper){
        activity=keeper;


    }
    //加载下一页数据,返回的为下一页对象
    protected Orders loadNextPage(String... params) {

        // For example, after the first page pageIndex is 1, so this requests page 2.
        activity.pageIndex=activity.pageIndex + 1;// 要显示的页数
        OrdersProtocol2 ordersProtocol = new OrdersProtocol2(activity.pageIndex);
        Orders orders = ordersProtocol.readCache();
        return orders;//会有人马上去执行appendOrders(orders)
    }
    /**
     * 当加载完成更多数据之后，更新界面
     */
    protected void appendOrders(Orders orders) {

        if (orders == null) {
            // Undoing the increment keeps pageIndex at the last page that actually loaded.
            activity.pageIndex=activity.pageIndex - 1;
            activity.listView.onRefreshComplete();
            return;
        }
        // A non-null page is assumed to have a data list. An empty one ends the refresh and shows
        // the no-more-data toast, while pageIndex stays advanced.
        if (orders.data.size()==0) {
            activity.listView.onRefreshComplete();
            Toast.makeText(activity, "没有更多数据..", Toast.LENGTH_SHORT).show();

        } else {
            List<DataList> data = orders.data;
            if (data.size() != 0) {
                activity.orders.data.addAll(data);

            } else {
                Toast.makeText(activity, "没有更多的数据了", Toast.LENGTH_SHORT).show();
            }
            activity.ordersAdapter.notifyDataSetChanged();
            activity.listView.onRefreshComplete();
        }

    }

    @Override
    protected Object doInBackground(Object... params) {
        return loadNextPage();
    }

    @Override
    protected void onPostExecute(Object result) {
        appendOrders((Orders) result);
    }
}
