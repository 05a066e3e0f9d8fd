/*
 * Runs the orders activity's message codes on the main thread. Code 101 swaps the loading page
 * into the container and 98 ends the pull-to-refresh animation. Code 999 parses the order status
 * reply from OrderStatusThread, and 998 reports that the request failed. For a found order whose
 * data is "1", it opens the payment screen matching the order type, using the entry that
 * OrdersItemClickListener stored in activity.dataList.
 */
package cn.evtevel.footballbrother.activity;

import android.content.Intent;
import android.os.Handler;
import android.os.Message;
import android.widget.Toast;

import org.json.JSONException;
import org.json.JSONObject;

class OrdersHandler extends Handler{
    final OrdersActivity activity;
    OrdersHandler(OrdersActivity keeper){
        activity=keeper;
    }
    public void handleMessage(Message msg) {

        if(msg.what==101){
            // The container is emptied first so that the loading page becomes its only child.
            activity.container.removeAllViews();
            activity.container.addView(activity.loadingPage);
            if(activity.loadingPage!=null)
                activity.loadingPage.show();

        }else if(msg.what==98){
            activity.listView.onRefreshComplete();
        }else if(msg.what==999){
            String ret = (String) msg.obj;
            try {
                // The reply must be a JSON object with a string "retcode". A missing key or
                // malformed text throws JSONException and ends in the network error toast below.
                JSONObject obj = new JSONObject(ret);
                String retcode = obj.getString("retcode");
                // Only retcode "00" counts as a found order. The progress dialog opened by
                // OrdersItemClickListener is dismissed on every path of this case.
                if("00".equals(retcode)){
                    activity.progressDialog.dismiss();
                    String data = obj.getString("data");
                    // Any data value other than "1" shows the expired-order toast instead of
                    // opening a payment screen.
                    if("1".equals(data)){
                        //根据订单来判断是哪种订单
                        //场地预订单
                        if(activity.dataList.indentnum.startsWith("DC")){
                            // Venue orders go to PayOrderActivity tagged "orders", with begin and
                            // end times sent as empty strings.
                            Intent intent = new Intent(activity,PayOrderActivity.class);
                            intent.putExtra("tag", "orders");
                            intent.putExtra("pname", activity.dataList.pname);
                            intent.putExtra("placetype", activity.dataList.placetype);
                            intent.putExtra("pdate", activity.dataList.placedate);
                            intent.putExtra("time", activity.dataList.time);
                            intent.putExtra("begintime", "");
                            intent.putExtra("endtime", "");
                            intent.putExtra("placeAddress", activity.dataList.address);
                            intent.putExtra("rental", activity.dataList.moneynum);
                            intent.putExtra("orderNum", activity.dataList.indentnum);
                            intent.putExtra("xiadandate", activity.dataList.indenttime);
                            activity.startActivity(intent);

                        }else if(activity.dataList.indentnum.startsWith("BM")){
                            //报名单
                            Intent intent = new Intent(activity,PayForActivity.class);
                            // Registration orders go to PayForActivity and reuse the order fields:
                            // placetype as league type, address as application description and
                            // ifconfirm as deposit description. Team and competition ids are sent
                            // empty.
                            intent.putExtra("orderId", activity.dataList.indentnum);
                            intent.putExtra("leagueTypestr", activity.dataList.placetype);
                            intent.putExtra("signup_game_name_str", activity.dataList.pname);
                            intent.putExtra("signup_game_time_str", activity.dataList.time);
                            intent.putExtra("sign_chargestr", activity.dataList.fullhalf);
                            intent.putExtra("sign_depositstr", activity.dataList.ifcheckindent);
                            intent.putExtra("applyDescstr", activity.dataList.address);
                            intent.putExtra("depositDescstr", activity.dataList.ifconfirm);
                            intent.putExtra("applyteamId", "");
                            intent.putExtra("compeId", "");
                            activity.startActivity(intent);
                        }
                    }else{
                        Toast.makeText(activity.activityRef, "订单已失效，请重新下单", Toast.LENGTH_SHORT).show();
                    }


                }else{
                    activity.progressDialog.dismiss();
                    Toast.makeText(activity.activityRef, "订单未找到，请联系客服人员", Toast.LENGTH_SHORT).show();
                }
            } catch (JSONException e) {
                e.printStackTrace();
                activity.progressDialog.dismiss();
                Toast.makeText(activity.activityRef, "网络异常，请稍候再试", Toast.LENGTH_SHORT).show();
            }

        }else if(msg.what==998){
            // Code 998 comes from OrderStatusThread when the HTTP call throws, so the dialog is
            // closed and a retry hint is shown.
            activity.progressDialog.dismiss();
            Toast.makeText(activity.activityRef, "网络异常，请稍候再试", Toast.LENGTH_SHORT).show();
        }
    }

}
