/*
 * Closes the ability-picking dialog and, when the fragment holds a selected-ability list, builds a
 * new adapter from that list and sets it on the selected-ability grid.
 */
package cn.evtevel.footballbrother.fragment;

import android.view.View;

import cn.evtevel.footballbrother.adapter.AbilityAdapter;

class AbilityConfirmListener implements View.OnClickListener {
    private final PlayerInfoFragment fragment;

    AbilityConfirmListener(PlayerInfoFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        fragment.dialog.dismiss();
        // A null list leaves the grid's current adapter in place.
        if (fragment.selectedAbilities != null) {
            fragment.selectedAbilityAdapter = new AbilityAdapter(fragment.selectedAbilities);
            fragment.selectedGrid.setAdapter(fragment.selectedAbilityAdapter);
            fragment.selectedAbilityAdapter.notifyDataSetChanged();
        }

    }
}
