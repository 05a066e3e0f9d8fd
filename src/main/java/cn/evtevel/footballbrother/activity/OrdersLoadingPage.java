/*
 * Supplies the loading page of the orders screen. loadData fetches orders through OrdersProtocol2
 * and maps the outcome to an error, empty or success state. createContentView then builds the
 * pull-to-refresh list around the loaded orders. Both methods write into the activity's shared
 * fields, so the list view, protocol and adapter created here are the ones the load tasks and
 * handler use later.
 */
package cn.evtevel.footballbrother.activity;

import android.content.Context;
import android.view.View;

import cn.evtevel.footballbrother.R;
import cn.evtevel.footballbrother.bean.Orders;
import cn.evtevel.footballbrother.protocol.OrdersProtocol2;
import cn.evtevel.footballbrother.utils.Constant;
import cn.evtevel.footballbrother.utils.ViewUtils;
import cn.evtevel.footballbrother.widget.LoadingPage;

import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.PullToRefreshListView;

//1.请求服务器
//请求回来的数据不为空,视图
class OrdersLoadingPage extends LoadingPage {
    final OrdersActivity  activity;
    OrdersLoadingPage(OrdersActivity keeper,Context context){
        super(context);
        activity=keeper;
    }
    @Override
    public ResultState loadData() {
        try {
            activity.ordersProtocol=new OrdersProtocol2();
            activity. orders=(Orders) activity.ordersProtocol.getData(Constant.CACHE_TIME_NO);
        } catch (Exception e) {
            e.printStackTrace();
            // Any exception during the fetch becomes STATE_ERROR and leaves activity.orders as it
            // was.
            return ResultState.STATE_ERROR;
        }
        // A null result counts as empty, while a non-null Orders with an empty data list still
        // counts as success and shows an empty list.
        return null == activity.orders ?ResultState.STATE_EMPTY: ResultState.STATE_SUCCESSED;
    }

    @Override
    public View createContentView() {
        activity.listView=(PullToRefreshListView)ViewUtils.inflate(R.layout.pull_to_refresh_listview);
        // Mode BOTH enables pulling at both the top and the bottom, and the activity receives
        // those callbacks as the refresh listener.
        activity.listView.setMode(PullToRefreshBase.Mode.BOTH);
        activity.setRefreshLabels();
        activity.listView.setOnRefreshListener(activity);
        activity.ordersAdapter=new OrdersAdapter(activity, activity, activity.orders);
        activity.listView.setAdapter(activity.ordersAdapter);
        activity.listView.setOnItemClickListener(activity.itemClickListener);// 给listview设置条目点击事件的监听器
        return activity.listView;
    }

}
