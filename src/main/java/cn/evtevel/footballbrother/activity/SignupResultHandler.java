/*
 * Runs on the main thread for SignupActivity and reacts to message codes. Code 90 puts the loading
 * page back into the content container and shows it; 101, posted by SignupPostThread on failure,
 * closes the progress dialog with a failure toast; 99 carries the reply body, whose retcode
 * decides the next step. Other codes are ignored.
 */
package cn.evtevel.footballbrother.activity;

import android.content.Intent;
import android.os.Handler;
import android.os.Message;
import android.widget.Toast;

import org.json.JSONException;
import org.json.JSONObject;

class SignupResultHandler extends Handler {
    final SignupActivity activity;

    SignupResultHandler(SignupActivity activity) {
        this.activity = activity;
    }

    @Override
    public void handleMessage(Message msg) {
        if (msg.what == 90) {
            activity.contentContainer.removeAllViews();
            activity.contentContainer.addView(activity.loadingPage);
            if (activity.loadingPage != null) {
                activity.loadingPage.show();
            }
        } else if (msg.what == 101) {
            activity.progressDialog.dismiss();
            Toast.makeText(activity, "报名失败，请重试", 0).show();
        } else if (msg.what == 99) {
            activity.progressDialog.dismiss();
            String str = (String) msg.obj;
            try {
                JSONObject obj = new JSONObject(str);
                String string = obj.getString("retcode");
                // On "00" the data field is the new order id; it is sent twice, as orderId and
                // applyteamId, together with the competition details to PayForActivity.
                if ("00".equals(string)) {
                    String orderId = obj.getString("data");
                    Toast.makeText(activity, "报名成功", 0).show();
                    Intent intent = new Intent(activity, PayForActivity.class);
                    intent.putExtra("orderId", orderId);
                    intent.putExtra("leagueTypestr", activity.placeTypeCode);
                    intent.putExtra("signup_game_name_str", activity.competitionName);
                    intent.putExtra("signup_game_time_str", activity.timeRange);
                    intent.putExtra("sign_chargestr", activity.applyFee);
                    intent.putExtra("sign_depositstr", activity.depositAmount);
                    intent.putExtra("applyDescstr", activity.applyDescription);
                    intent.putExtra("depositDescstr", activity.depositDescription);
                    intent.putExtra("applyteamId", orderId);
                    intent.putExtra("compeId", activity.pendingTeamId);
                    activity.startActivity(intent);
                } else if ("02".equals(string)) {
                    Toast.makeText(activity, "该球队人数少于联赛人数", 0).show();
                } else if ("03".equals(string)) {
                    Toast.makeText(activity, "该球队已报名，不能重重复报名", 0).show();
                } else {
                    Toast.makeText(activity, "报名失败，请重试", 0).show();
                }
            } catch (JSONException e) {
                e.printStackTrace();
                Toast.makeText(activity, "报名失败，请重试", 0).show();
            }
        }
    }
}
