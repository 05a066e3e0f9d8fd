/*
 * Discards an unconfirmed choice in a step-one option dialog by resetting the index to the value
 * saved in LocalUserInfo, then closes the dialog. Empty stored text gives -1, meaning nothing is
 * chosen. Otherwise the text is parsed, so a stored "1" restores index 1. Only the index changes;
 * the label text is left as it is.
 */
package cn.evtevel.footballbrother.activity;

import android.app.Dialog;
import android.text.TextUtils;
import android.view.View;

import cn.evtevel.footballbrother.base.LocalUserInfo;
import cn.evtevel.footballbrother.utils.Constant;

class SelectionRestoreListener implements View.OnClickListener {
    final CompleteUserInfoStep1Activity activity;
    private final String key;
    private final Dialog dialog;

    SelectionRestoreListener(CompleteUserInfoStep1Activity activity, String key, Dialog dialog) {
        this.activity = activity;
        this.key = key;
        this.dialog = dialog;
    }

    public void onClick(View v) {
        if ("identify".equals(key)) {
            if (TextUtils.isEmpty(LocalUserInfo.getInstance().getUserInfo(Constant.SHENFEN))) {
                activity.identifyIndex = -1;

            } else {
                activity.identifyIndex = Integer.valueOf(LocalUserInfo.getInstance().getUserInfo(Constant.SHENFEN));


            }
        } else if ("sex".equals(key)) {
            if (TextUtils.isEmpty(LocalUserInfo.getInstance().getUserInfo(Constant.SEX))) {

                activity.sexIndex = -1;

            } else {

                activity.sexIndex = Integer.valueOf(LocalUserInfo.getInstance().getUserInfo(Constant.SEX));

            }
        }
        dialog.dismiss();
    }
}
