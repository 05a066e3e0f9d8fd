/*
 * Handles messages on the venue payment screen: booking and network toasts, closing the progress
 * dialog, returning to the main screen, and, for code 103, the payment result. PayResult parses
 * the result string in msg.obj. Status "9000" counts as success, updates the local order through
 * OrderStatusUtils and wires the dialog button to PayOrderOkListener. Any other status wires it to
 * PayOrderCancelListener. The dialog is kept in a field so those listeners can dismiss it.
 */
package cn.evtevel.footballbrother.activity;

import android.app.AlertDialog;
import android.content.Intent;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;
import android.widget.Toast;

import cn.evtevel.footballbrother.R;
import cn.evtevel.footballbrother.im.activity.NewMainActivity;
import cn.evtevel.footballbrother.utils.OrderStatusUtils;
import cn.evtevel.footballbrother.utils.PayResult;
import cn.evtevel.footballbrother.utils.ViewUtils;

class PayOrderHandler extends Handler {
    /**
     * Set only in case 103 and read by the two button listeners; it holds the dialog shown most
     * recently.
     */
    AlertDialog dialog;
    final PayOrderActivity activity;
    PayOrderHandler(PayOrderActivity activity0){
        activity=activity0;
    }
    public void handleMessage(Message msg) {
        switch (msg.what) {

            case 99:
                Toast.makeText(activity.activityRef, "预订成功", Toast.LENGTH_SHORT).show();
                activity.progressDialog.cancel();
                if(activity.payType!=1){
                }
                break;
            // Code 102 reports the failure, then opens NewMainActivity and finishes this screen.
            case 102:
                Toast.makeText(activity.activityRef, "网路连接失败，请稍后再试", Toast.LENGTH_SHORT).show();
                activity.startActivity(new Intent(activity.activityRef,NewMainActivity.class));
                activity.finish();
                break;
            case 101:
                activity.progressDialog.cancel();
                break;
            case 999:
                activity.startActivity(new Intent(activity.activityRef,NewMainActivity.class));
                activity.finish();
                break;

            case 103:
                PayResult payResult = new PayResult((String) msg.obj);
                // 支付宝返回此次支付结果及加签，建议对支付宝签名信息拿签约时支付宝提供的公钥做验签
                payResult.getResult();
                String resultStatus = payResult.getResultStatus();
                AlertDialog.Builder pBuilder =new AlertDialog.Builder(activity);

                View view0 = ViewUtils.inflate(R.layout.paydialog);
                Button pButton=(Button)view0.findViewById(R.id.dialog_button);
                TextView pTextView=(TextView)view0.findViewById(R.id.dialog_content);
                TextView pTitle=(TextView) view0.findViewById(R.id.dialog_title);
                pTitle.setText("支付结果");
                // setCancelable(false) means only the dialog button can close the dialog. The four
                // zero spacings place the inflated layout without padding.
                dialog=pBuilder.create();
                dialog.setCancelable(false);
                dialog.setView(view0, 0, 0, 0, 0);
                dialog.show();

                // TextUtils.equals also accepts a null resultStatus and treats it as failure.
                if (TextUtils.equals(resultStatus, "9000")) {
                    pTextView.setText("支付成功");

                    //更新本地订单状态
                    OrderStatusUtils.updateStatus(activity.orderNum, 0);
                    pButton.setOnClickListener(new PayOrderOkListener(this));

                } else {
                    pTextView.setText("支付失败");
                    pButton.setOnClickListener(new PayOrderCancelListener(this));
                    // 判断resultStatus 为非"9000"则代表可能支付失败
                }

                break;

        }
    }
}
