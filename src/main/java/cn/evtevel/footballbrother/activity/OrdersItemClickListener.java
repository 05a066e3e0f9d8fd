/*
 * Handles taps on order rows. The tapped entry is stored in activity.dataList, and only an unpaid
 * order (status "0") shows a progress dialog and starts OrderStatusThread with the order number.
 * Taps on any other order do nothing further.
 */
package cn.evtevel.footballbrother.activity;

import android.view.View;
import android.widget.AdapterView;

import cn.evtevel.footballbrother.bean.Orders.DataList;

import java.util.ArrayList;
import java.util.List;

import org.apache.http.NameValuePair;
import org.apache.http.message.BasicNameValuePair;

class OrdersItemClickListener implements AdapterView.OnItemClickListener {
    final OrdersActivity activity;
    OrdersItemClickListener(OrdersActivity keeper){
        activity=keeper;
    }
	/**
	 * 点击条目事件处理
	 */
	@Override
	public void onItemClick(AdapterView<?> parent, final View view, final int position, long id) {

		// The entry is stored on the activity because OrdersHandler reads it once the reply
		// arrives.
		activity.dataList = (DataList) parent.getItemAtPosition(position);

		if("0".equals(activity.dataList.status)){
			activity.progressDialog.setMessage("正在获取订单信息，请稍后...");
			activity.progressDialog.show();
			//直接查询当前订单状态
			List<NameValuePair> parameters=new ArrayList<NameValuePair>();
			// The status query sends a single "indentnum" parameter.
			NameValuePair parameter = new BasicNameValuePair("indentnum",activity.dataList.indentnum);
			parameters.add(parameter);
			new OrderStatusThread(this,parameters).start();
		}

	}

	
}
