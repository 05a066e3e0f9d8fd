/*
 * Resets the stored welcome preference: the hidden flag becomes "false" and the recorded user ID
 * is cleared, then the DialogUtils dialog closes. It does not change the welcome panel's
 * visibility itself.
 */
package cn.evtevel.footballbrother.im.fragment;

import android.view.View;

import cn.evtevel.footballbrother.base.LocalUserInfo;
import cn.evtevel.footballbrother.utils.Constant;
import cn.evtevel.footballbrother.utils.DialogUtils;

class WelcomeShowClickListener implements View.OnClickListener {
    final ChatAllHistoryFragment fragment;

    WelcomeShowClickListener(ChatAllHistoryFragment f) {
        this.fragment = f;
    }

    @Override
    public void onClick(View v) {
        LocalUserInfo.getInstance().setUserInfo(Constant.IS_HIDE_WELCOME_ITEM, "false");
        LocalUserInfo.getInstance().setUserInfo(Constant.HIDE_USER_WELCOME_ITEM, "");
        DialogUtils.dismissDialog();
    }
}
