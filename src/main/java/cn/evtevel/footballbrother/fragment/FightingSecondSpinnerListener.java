/*
 * Stores the day-range id of the option picked in the second filter spinner on FightingFragment.
 * Once loadingMore is set, each pick also reloads the fight list on a FightingSecondReloadThread.
 */
package cn.evtevel.footballbrother.fragment;

import android.view.View;
import android.widget.AdapterView;

import cn.evtevel.footballbrother.bean.SpinnerOption;

import java.util.List;

class FightingSecondSpinnerListener implements AdapterView.OnItemSelectedListener {
    final FightingFragment owner;

    private final List options;

    FightingSecondSpinnerListener(FightingFragment fragment, List list) {
        owner = fragment;
        options = list;
    }

    @Override
    public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
        parent.setVisibility(View.VISIBLE);
        // The position is used directly as an index into options, e.g. position 1 takes the id of
        // options.get(1).
        owner.dayRange = ((SpinnerOption) options.get(position)).getId();
        // FightingThirdSpinnerListener sets loadingMore after handling its first selection; until
        // then a pick here only changes the filter.
        if (owner.loadingMore) {
            new FightingSecondReloadThread(this).start();
        }

    }

    @Override
    public void onNothingSelected(AdapterView<?> parent) {
        owner.statusText.setText("NONE");
        parent.setVisibility(View.VISIBLE);

    }

}
