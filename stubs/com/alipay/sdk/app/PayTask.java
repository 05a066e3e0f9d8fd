// Stand-in for the Alipay mobile SDK's pay call (com.alipay.sdk.app.PayTask): billing stand-in, answers unpaid unless a test approves the next payment; not the vendor's code.
package com.alipay.sdk.app;

import android.app.Activity;

import java.util.ArrayList;
import java.util.List;

/**
 * pay() answers in the SDK's result form, "resultStatus={..};memo={..};result={..}": 6001 (the user
 * left the cashier) unless a test called {@link #approveNextPayment()}, which makes the next call
 * answer 9000 (paid).
 */
public class PayTask {

	private static final List<String> requests = new ArrayList<String>();
	private static boolean approveNext;

	public PayTask(Activity activity) {
	}

	/** Blocks like the real call; run it off the main thread. */
	public String pay(String payInfo) {
		boolean paid;
		synchronized (PayTask.class) {
			requests.add(payInfo);
			paid = approveNext;
			approveNext = false;
		}
		if (paid) {
			return "resultStatus={9000};memo={支付成功};result={" + payInfo + "&success=\"true\"}";
		}
		return "resultStatus={6001};memo={用户中途取消};result={}";
	}

	public String getVersion() {
		return "stand-in";
	}

	/** Test hook: the next pay() call succeeds. */
	public static synchronized void approveNextPayment() {
		approveNext = true;
	}

	/** Test hook: every payInfo handed to pay(), oldest first. */
	public static synchronized List<String> requests() {
		return new ArrayList<String>(requests);
	}
}
