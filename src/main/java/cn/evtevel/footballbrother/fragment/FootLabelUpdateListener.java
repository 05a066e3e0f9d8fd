/*
 * Closes the foot-choice dialog and shows the label for preferredFoot, mapping "0", "1" and "2" to
 * left, right and both feet.
 */
package cn.evtevel.footballbrother.fragment;

import android.view.View;

class FootLabelUpdateListener implements View.OnClickListener {
    private final PlayerInfoFragment fragment;

    FootLabelUpdateListener(PlayerInfoFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        fragment.dialog.dismiss();
        switch (fragment.preferredFoot) {
            case "0":
                fragment.footText.setText("左脚");
                break;
            case "1":
                fragment.footText.setText("右脚");
                break;
            case "2":
                fragment.footText.setText("双脚");
                break;

            // Unknown codes show the left-foot label while preferredFoot keeps its value; a null
            // preferredFoot throws in the string switch.
            default:
                fragment.footText.setText("左脚");
                break;
        }

    }
}
