/*
 * Handles the notice page's sign-up button. It builds a SignupActivity intent carrying compeId
 * copied from the fragment's host intent, and starts it when ViewUtils reports a login. Otherwise
 * it shows Util's shared pop-up asking whether to log in, with LoginRedirectListener on confirm
 * and CancelDialogListener on cancel.
 */
package cn.evtevel.footballbrother.fragment;

import android.content.Intent;
import android.view.View;

import cn.evtevel.footballbrother.activity.SignupActivity;
import cn.evtevel.footballbrother.utils.Util;
import cn.evtevel.footballbrother.utils.ViewUtils;

class SignupClickListener implements View.OnClickListener {
    final ActivityNoticeFragment fragment;

    SignupClickListener(final ActivityNoticeFragment rulesFragment) {
        fragment = rulesFragment;
    }

    public void onClick(final View v) {
        final Intent intent = new Intent(fragment.mActivity, SignupActivity.class);
        intent.putExtra("compeId", fragment.intent.getStringExtra("compeId"));
        if(ViewUtils.isLogin()) {
            fragment.startActivity(intent);
        } else {
            Util.getPopDialog(fragment.mActivity, "温馨提示", "您还未登录,是否前往登录?",
                              new LoginRedirectListener(this), new CancelDialogListener(this));
            Util.showPopDialog();
        }
    }
}
