/*
 * Background thread that posts an order number and a payment type as form parameters to the
 * payment endpoint. It must be started with start(), because calling run() directly would block
 * the caller on the HTTP call. The response body is read but discarded, and any exception is only
 * printed, so the caller gets no result or error signal.
 */
package cn.evtevel.footballbrother.utils;

import cn.evtevel.footballbrother.http.HttpHelper;

import java.util.ArrayList;
import java.util.List;

import org.apache.http.message.BasicNameValuePair;

/**
 * 向服务器发起支付请求的任务
 * 
 * */
class PaymentRequestThread extends Thread {
    private final String orderNumber;
    private final int payType;

    PaymentRequestThread(String orderNumber, int payType) {
        this.orderNumber = orderNumber;
        this.payType = payType;
    }

    @Override
    public void run() {
        List<BasicNameValuePair> requestParams = new ArrayList<BasicNameValuePair>();
        BasicNameValuePair orderNumberParam = new BasicNameValuePair("orderNum",
                orderNumber);
        BasicNameValuePair payTypeParam = new BasicNameValuePair("payType",
                String.valueOf(payType));
        requestParams.add(orderNumberParam);
        requestParams.add(payTypeParam);

        try {
            HttpHelper.post(Url.getPayment, requestParams).getBody();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
