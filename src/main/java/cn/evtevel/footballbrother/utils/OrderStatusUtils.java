/*
 * Each call starts its own PaymentRequestThread, so the caller returns at once.
 */
package cn.evtevel.footballbrother.utils;

/**
 * 更新订单状态：支付成功后把订单号和支付方式报给服务器（Url.getPayment），在后台线程里进行。
 */
public class OrderStatusUtils {

	public static void updateStatus(String orderNum, int payType) {
		new PaymentRequestThread(orderNum, payType).start();
	}
}
