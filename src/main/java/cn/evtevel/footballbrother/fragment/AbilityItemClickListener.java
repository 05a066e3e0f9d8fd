/*
 * Toggles the tapped ability in the fragment's selected list, with a cap on additions, then passes
 * the list to the picker adapter and redraws it.
 */
package cn.evtevel.footballbrother.fragment;

import android.view.View;
import android.widget.AdapterView;

class AbilityItemClickListener implements AdapterView.OnItemClickListener {
    private final PlayerInfoFragment fragment;

    AbilityItemClickListener(PlayerInfoFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        if (fragment.selectedAbilities.contains(fragment.allAbilities.get(position))) {
            fragment.selectedAbilities.remove(fragment.allAbilities.get(position));
        } else {
            // An add goes through only while fewer than five abilities are held: a size of 4
            // becomes 5, and any later tap on an unselected item is ignored.
            if (fragment.selectedAbilities.size() <= 4) {
                fragment.selectedAbilities.add(fragment.allAbilities.get(position));
            }
        }
        fragment.abilityAdapter.setSelected(fragment.selectedAbilities);
        fragment.abilityAdapter.notifyDataSetChanged();

    }
}
