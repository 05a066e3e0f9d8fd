/*
 * Applies the results posted by the step-three worker threads to the activity's views. Message 100
 * rebuilds or hides the chosen-ability grid the same way the dialog's confirm button does.
 * Messages 50 and ERROR close the progress dialog and map the outcome to a toast. On success they
 * also save the identity and move on to login.
 */
package cn.evtevel.footballbrother.activity;

import android.content.Intent;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.Toast;

import cn.evtevel.footballbrother.adapter.AbilityAdapter;
import cn.evtevel.footballbrother.utils.ViewUtils;

/**
 * Handles 100 from AbilityLoadThread to show the selected abilities, and 50 from
 * RegisterRequestThread carrying the server retcode in obj, or ERROR when the request fails.
 */
class RegisterResultHandler extends Handler {
    final CompleteUserInfoStep3Activity activity;

    RegisterResultHandler(CompleteUserInfoStep3Activity activity) {
        super();
        this.activity = activity;
    }

    public void handleMessage(Message msg) {
        if (msg.what == 100) {
            if (activity.selectedAbilities != null && activity.selectedAbilities.size() != 0) {
                activity.gridView.setVisibility(View.VISIBLE);
                activity.skillAdapter = new AbilityAdapter(activity.selectedAbilities);

                activity.gridView.setAdapter(activity.skillAdapter);
                activity.skillAdapter.notifyDataSetChanged();
                if (activity.selectedAbilities.size() != 0) {
                    ViewUtils.adjustGridViewHeight(activity, activity.gridView, 3, 30);
                }
            } else {
                activity.gridView.setVisibility(View.GONE);
            }
        }
        // Both outcomes dismiss the progress dialog first, so it closes even when no toast matches
        // the code.
        if (msg.what == 50 || msg.what == CompleteUserInfoStep3Activity.ERROR) {
            activity.progressDialog.dismiss();
            // ERROR arrives through sendEmptyMessage, whose obj is null, so result is null there.
            // ERROR is tested first, so equals is never called on a null result.
            String result = msg.obj instanceof String ? (String) msg.obj : null;
            if (msg.what == CompleteUserInfoStep3Activity.ERROR) {
                Toast.makeText(ViewUtils.getContext(), "注册失败，请重试", Toast.LENGTH_SHORT).show();

            } else if (result.equals("0")) {
                Toast.makeText(ViewUtils.getContext(), "注册成功", Toast.LENGTH_SHORT).show();
                activity.prefsEditor.putString("identity", activity.registerBean.getRegAuth());
                activity.prefsEditor.commit();
                Intent intent = new Intent(activity, LoginActivity.class);
                intent.putExtra("phone", activity.registerBean.getRegPhone());
                intent.putExtra("flag", true);
                activity.startActivity(intent);
                activity.finish();
            } else if (result.equals("1")) {
                Toast.makeText(ViewUtils.getContext(), "验证码有误", Toast.LENGTH_SHORT).show();
            } else if (result.equals("2")) {
                Toast.makeText(ViewUtils.getContext(), "系统异常", Toast.LENGTH_SHORT).show();
            } else if (result.equals("3")) {
                Toast.makeText(ViewUtils.getContext(), "注册失败", Toast.LENGTH_SHORT).show();
            } else if (result.equals("4")) {
                Toast.makeText(ViewUtils.getContext(), "手机号已注册", Toast.LENGTH_SHORT).show();
            }
        }
    }
}
