/*
 * Commits the choice made in a step-two option dialog to the activity's label. The key picks which
 * index to read: location reads positionIndex and gfoot reads footIndex. That index, set earlier
 * by the item click listener, selects an entry in the options list shown in the dialog.
 */
package cn.evtevel.footballbrother.activity;

import android.app.Dialog;
import android.graphics.Color;
import android.view.View;
import android.widget.Toast;

import java.util.List;

class ChoiceConfirmListener implements View.OnClickListener {
    final CompleteUserInfoStep2Activity activity;
    private final String key;
    private final List options;
    private final Dialog dialog;

    ChoiceConfirmListener(CompleteUserInfoStep2Activity activity, String key, List options, Dialog dialog) {
        this.activity = activity;
        this.key = key;
        this.options = options;
        this.dialog = dialog;

    }

    public void onClick(View v) {
        if ("location".equals(key)) {
            // -1 means no row was tapped; returning here skips the dismiss, so the dialog stays
            // open and the user can still pick.
            if (activity.positionIndex == -1) {
                Toast.makeText(activity, "请选择场上位置", Toast.LENGTH_SHORT).show();
                return;
            }
            String content = (String) options.get(activity.positionIndex);
            activity.positionText.setText("场上位置：" + content);
            activity.positionText.setTextColor(Color.BLACK);
        } else if ("gfoot".equals(key)) {
            if (activity.footIndex != -1) {
                String content = (String) options.get(activity.footIndex);
                activity.footText.setText("惯用脚：" + content);
                activity.footText.setTextColor(Color.BLACK);
            } else {
                Toast.makeText(activity, "请选择惯用脚", Toast.LENGTH_SHORT).show();
                return;
            }
        }
        // Any other key skips both branches and only closes the dialog.
        dialog.dismiss();
    }
}
