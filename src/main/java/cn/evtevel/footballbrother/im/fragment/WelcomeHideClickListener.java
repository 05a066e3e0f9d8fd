/*
 * Hides the welcome panel and records in local user info that it is hidden and which user ID hid
 * it. It then dismisses the dialog held by DialogUtils.
 */
package cn.evtevel.footballbrother.im.fragment;

import android.view.View;

import cn.evtevel.footballbrother.base.LocalUserInfo;
import cn.evtevel.footballbrother.utils.Constant;
import cn.evtevel.footballbrother.utils.DialogUtils;

class WelcomeHideClickListener implements View.OnClickListener {
    final ChatAllHistoryFragment fragment;

    WelcomeHideClickListener(ChatAllHistoryFragment f) {
        this.fragment = f;
    }

    @Override
    public void onClick(View v) {
        fragment.welcomeLayout.setVisibility(View.GONE);
        LocalUserInfo.getInstance().setUserInfo(Constant.IS_HIDE_WELCOME_ITEM, "true");
        // The current user's ID is copied from local user info into the hide record.
        LocalUserInfo.getInstance().setUserInfo(Constant.HIDE_USER_WELCOME_ITEM, LocalUserInfo.getInstance().getUserInfo(Constant.ID));
        DialogUtils.dismissDialog();
    }
}
