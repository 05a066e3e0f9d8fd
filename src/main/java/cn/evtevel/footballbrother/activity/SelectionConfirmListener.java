/*
 * Commits the choice made in a step-one option dialog to the activity's label. The key picks which
 * index to read: identify reads identifyIndex and sex reads sexIndex. That index, set by the item
 * click listener, selects an entry in the options list shown in the dialog.
 */
package cn.evtevel.footballbrother.activity;

import android.app.Dialog;
import android.graphics.Color;
import android.view.View;
import android.widget.Toast;

import java.util.List;

class SelectionConfirmListener implements View.OnClickListener {
    final CompleteUserInfoStep1Activity activity;
    private final String key;
    private final List options;
    private final Dialog dialog;

    SelectionConfirmListener(CompleteUserInfoStep1Activity activity, String key, List options, Dialog dialog) {
        this.activity = activity;
        this.key = key;
        this.options = options;
        this.dialog = dialog;
    }

    public void onClick(View v) {
        if ("identify".equals(key)) {
            // -1 means no row was tapped; returning before the dismiss keeps the dialog open.
            if (activity.identifyIndex == -1) {
                Toast.makeText(activity, "请选择身份", Toast.LENGTH_SHORT).show();
                return;
            }
            String content = (String) options.get(activity.identifyIndex);
            activity.identifyText.setText("身份：" + content);
            activity.identifyText.setTextColor(Color.BLACK);
        } else if ("sex".equals(key)) {
            if (activity.sexIndex != -1) {
                String content = (String) options.get(activity.sexIndex);
                activity.sexText.setText("性别：" + content);
                activity.sexText.setTextColor(Color.BLACK);
            } else {
                Toast.makeText(activity, "请选择性别", Toast.LENGTH_SHORT).show();
                return;
            }
        }
        // Keys other than the two known ones fall straight through to this dismiss.
        dialog.dismiss();
    }
}
