/*
 * Toggles one ability in the step-three picker. A tapped ability is removed if it is already
 * chosen, or appended if there is still room, and then the picker grid is redrawn with the
 * selection highlighted. abilityIds and selectedAbilities are kept as parallel lists in the same
 * order, and the removal relies on that.
 */
package cn.evtevel.footballbrother.activity;

import android.view.View;
import android.widget.AdapterView;

import cn.evtevel.footballbrother.adapter.FriendsAbilityIdAdapter;
import cn.evtevel.footballbrother.bean.FriendsListBean.Ability;
import cn.evtevel.footballbrother.utils.Util;

class AbilityItemClickListener implements AdapterView.OnItemClickListener {
    final CompleteUserInfoStep3Activity activity;

    AbilityItemClickListener(CompleteUserInfoStep3Activity activity) {
        this.activity = activity;

    }

    public void onItemClick(AdapterView<?> adapterView, View view, int position, long l) {
        if (activity.abilityIds.contains(((Ability) activity.abilities.get(position)).id)) {
            // The index is taken before the id is removed, so the matching Ability can be dropped
            // from selectedAbilities at the same position.
            int index = activity.abilityIds.indexOf(((Ability) activity.abilities.get(position)).id);
            activity.abilityIds.remove(((Ability) activity.abilities.get(position)).id);
            activity.selectedAbilities.remove(index);

        } else {
            // Sizes 0 to 4 still accept one more entry, so the cap is five; a sixth tap only shows
            // a toast.
            if (activity.selectedAbilities.size() <= 4) {
                activity.abilityIds.add(((Ability) activity.abilities.get(position)).id);
                activity.selectedAbilities.add((Ability) activity.abilities.get(position));
            } else {
                Util.ToastShort(activity, "最多能选则5个能力特点！");
            }

        }
        // A fresh adapter is built on every click and given the whole selection to highlight.
        activity.abilityAdapter = new FriendsAbilityIdAdapter(activity, activity.abilities);
        activity.abilityGrid.setAdapter(activity.abilityAdapter);
        activity.abilityAdapter.setSelected(activity.selectedAbilities);
        activity.abilityAdapter.notifyDataSetChanged();
    }
}
