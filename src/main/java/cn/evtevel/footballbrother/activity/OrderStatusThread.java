/*
 * Posts the order-number parameters to the order status endpoint off the main thread and hands the
 * outcome to the orders activity's handler. Message 999 carries the response body, and message 998
 * signals that the call or any step after it threw.
 */
package cn.evtevel.footballbrother.activity;

import android.os.Message;

import cn.evtevel.footballbrother.http.HttpHelper;
import cn.evtevel.footballbrother.utils.LogUtils;
import cn.evtevel.footballbrother.utils.Url;

import java.util.List;

/**
 * 发送订单查询数据到服务器获取订单状态
 */
class OrderStatusThread extends Thread{
	final OrdersItemClickListener owner;
	private final List parameters;
	OrderStatusThread(OrdersItemClickListener keeper,List parameters){
		owner = keeper;
		this.parameters = parameters;

	}
	public void run() {
		try {
			String result = HttpHelper.post(Url.getStatusForIndent, parameters).getBody();
			LogUtils.e("orderActivity===="+result);
			Message message = Message.obtain();
	
			// OrdersHandler parses this body as JSON when it handles code 999.
			message.what = 999;
			message.obj = result;
			owner.activity.handler.sendMessage(message);
			
		} catch (Exception e) {
			e.printStackTrace();
			owner.activity.handler.sendEmptyMessage(998);
			
		}
	}
	
}
