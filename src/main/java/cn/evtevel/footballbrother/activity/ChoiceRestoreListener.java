/*
 * Discards an unconfirmed choice in a step-two option dialog by reloading the value saved in
 * LocalUserInfo, then closes the dialog. An empty stored value resets the index to -1 and shows
 * the bare label in gray. Otherwise the stored text is parsed as an index into the activity's
 * option list, and the label shows that option in black.
 */
package cn.evtevel.footballbrother.activity;

import android.app.Dialog;
import android.graphics.Color;
import android.text.TextUtils;
import android.view.View;

import cn.evtevel.footballbrother.base.LocalUserInfo;
import cn.evtevel.footballbrother.utils.Constant;

class ChoiceRestoreListener implements View.OnClickListener {
    final CompleteUserInfoStep2Activity activity;
    private final String key;
    private final Dialog dialog;

    ChoiceRestoreListener(CompleteUserInfoStep2Activity activity, String key, Dialog dialog) {
        this.activity = activity;
        this.key = key;
        this.dialog = dialog;
    }

    public void onClick(View v) {
        if ("location".equals(key)) {
            if (TextUtils.isEmpty(LocalUserInfo.getInstance().getUserInfo(Constant.SHANCHANGWZ))) {
                activity.positionIndex = -1;
                activity.positionText.setText("场上位置");
                activity.positionText.setTextColor(Color.GRAY);
            } else {
                // For a stored "2", positionOptions.get(2) supplies the label text. A non-numeric
                // value throws NumberFormatException and an index outside the list throws as well,
                // both before the dialog closes.
                int index = Integer.valueOf(LocalUserInfo.getInstance().getUserInfo(Constant.SHANCHANGWZ));
                String content = (String) activity.positionOptions.get(index);
                activity.positionText.setText("场上位置：" + content);
                activity.positionText.setTextColor(Color.BLACK);
                activity.positionIndex = index;
            }
        } else if ("gfoot".equals(key)) {
            if (TextUtils.isEmpty(LocalUserInfo.getInstance().getUserInfo(Constant.MASTERFOOT))) {
                activity.footIndex = -1;
                activity.footText.setText("惯用脚");
                activity.footText.setTextColor(Color.GRAY);
            } else {
                int index = Integer.valueOf(LocalUserInfo.getInstance().getUserInfo(Constant.MASTERFOOT));
                String content = (String) activity.footOptions.get(index);
                activity.footText.setText("惯用脚：" + content);
                activity.footText.setTextColor(Color.BLACK);
                activity.footIndex = index;
            }
        }
        dialog.dismiss();
    }
}
