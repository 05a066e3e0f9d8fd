/*
 * Starts Alipay and WeChat payments for one activity. alipayPay builds a quoted key=value order
 * string on the calling thread, then runs the blocking PayTask on a new thread and sends the raw
 * result to the handler. weixinPay fills a PayReq and hands it to WeChat without waiting.
 */
package cn.evtevel.footballbrother.utils;

import android.app.Activity;
import android.os.Handler;
import android.os.Message;

import com.alipay.sdk.app.PayTask;
import com.tencent.mm.sdk.modelpay.PayReq;
import com.tencent.mm.sdk.openapi.IWXAPI;
import com.tencent.mm.sdk.openapi.WXAPIFactory;

/**
 * 支付宝、微信支付。支付宝的结果以消息103（obj为结果字符串）发给调用页面的handler
 */
public class Pay {

	/** 支付宝支付结果的消息码 */
	private static final int SDK_PAY_FLAG = 103;

	private final Activity activity;
	private final Handler handler;

	public Pay(Activity activity, Handler handler) {
		this.activity = activity;
		this.handler = handler;
	}

	/**
	 * 支付宝支付
	 * 
	 * @param orderNum 订单号
	 * @param subject 商品名称
	 * @param price 金额（元）
	 */
	public void alipayPay(String orderNum, String subject, String price) {
		final String payInfo = getOrderInfo(orderNum, subject, price);
		// 支付接口会阻塞，必须在子线程中调用
		new Thread() {
			@Override
			public void run() {
				PayTask alipay = new PayTask(activity);
				String result = alipay.pay(payInfo);
				Message msg = Message.obtain();
				msg.what = SDK_PAY_FLAG;
				msg.obj = result;
				// The handler gets the raw string on its own thread and can parse it with
				// PayResult.
				handler.sendMessage(msg);
			}
		}.start();
	}

	/**
	 * 微信支付：把支付请求交给微信，结果由微信回调
	 */
	public void weixinPay(String orderNum, String subject, String price) {
		IWXAPI api = WXAPIFactory.createWXAPI(activity, null);
		PayReq req = new PayReq();
		req.packageValue = "Sign=WXPay";
		req.nonceStr = String.valueOf(System.nanoTime());
		// The timestamp is in seconds, not milliseconds: 12345678 ms gives "12345".
		req.timeStamp = String.valueOf(System.currentTimeMillis() / 1000);
		req.extData = orderNum;
		api.sendReq(req);
	}

	/**
	 * 创建订单信息
	 */
	private String getOrderInfo(String orderNum, String subject, String price) {
		// Each value is wrapped in double quotes, so orderNum 123 gives out_trade_no="123". The
		// subject is sent as both subject and body.
		String orderInfo = "out_trade_no=" + "\"" + orderNum + "\"";
		orderInfo += "&subject=" + "\"" + subject + "\"";
		orderInfo += "&body=" + "\"" + subject + "\"";
		orderInfo += "&total_fee=" + "\"" + price + "\"";
		orderInfo += "&service=\"mobile.securitypay.pay\"";
		orderInfo += "&payment_type=\"1\"";
		orderInfo += "&_input_charset=\"utf-8\"";
		orderInfo += "&it_b_pay=\"30m\"";
		return orderInfo;
	}
}
