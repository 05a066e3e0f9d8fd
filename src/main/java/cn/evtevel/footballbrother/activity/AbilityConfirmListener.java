/*
 * Applies the ability picker when its confirm button is pressed. The dialog closes first, then the
 * activity's grid is either rebuilt from selectedAbilities or hidden when nothing is chosen.
 */
package cn.evtevel.footballbrother.activity;

import android.view.View;

import cn.evtevel.footballbrother.adapter.AbilityAdapter;
import cn.evtevel.footballbrother.utils.ViewUtils;

class AbilityConfirmListener implements View.OnClickListener {
    final CompleteUserInfoStep3Activity activity;

    AbilityConfirmListener(CompleteUserInfoStep3Activity activity) {
        this.activity = activity;
    }

    public void onClick(View v) {
        activity.abilityDialog.dismiss();
        // A null list and an empty list both take the GONE branch, so the grid is hidden rather
        // than left showing the earlier picks.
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
}
