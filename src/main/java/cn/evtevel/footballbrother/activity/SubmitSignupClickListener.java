/*
 * Validates the signup form on click and starts the submission. Checks run in order: login,
 * contact name, phone present, phone format, agreement box; the first that fails shows its toast
 * (or opens LoginActivity) and stops there.
 */
package cn.evtevel.footballbrother.activity;

import android.content.Intent;
import android.view.View;
import android.widget.Toast;

import cn.evtevel.footballbrother.R;
import cn.evtevel.footballbrother.utils.PhoneUtils;
import cn.evtevel.footballbrother.utils.ViewUtils;

import com.baidu.navisdk.util.common.StringUtils;

class SubmitSignupClickListener implements View.OnClickListener {
    final SignupActivity activity;

    SubmitSignupClickListener(SignupActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        if (!ViewUtils.isLogin()) {
            Toast.makeText(activity, "请登录", 0).show();
            Intent intent = new Intent(activity, LoginActivity.class);
            activity.startActivity(intent);
        } else if (StringUtils.isEmpty(activity.contactEdit.getText().toString())) {
            Toast.makeText(activity, "联系人不能为空", 0).show();
        } else if (StringUtils.isEmpty(activity.remarkEdit.getText().toString())) {
            Toast.makeText(activity, "联系人电话不能为空", 0).show();
        } else if (!PhoneUtils.isPhoneNumber(activity.remarkEdit.getText().toString())) {
            Toast.makeText(activity, R.string.phone_empty, 0).show();
        } else if (!activity.agreeCheckBox.isChecked()) {
            Toast.makeText(activity, "您还未同意活动须知", 0).show();
        } else {
            // Only when all checks pass is the progress dialog shown and SignupPostThread started;
            // SignupResultHandler dismisses the dialog on code 99 or 101.
            activity.progressDialog.setMessage("正在提交报名信息，请稍后..");
            activity.progressDialog.show();
            new SignupPostThread(this).start();
        }
    }
}
