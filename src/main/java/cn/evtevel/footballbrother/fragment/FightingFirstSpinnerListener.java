/*
 * Stores the keyword id of the option picked in the first filter spinner on FightingFragment. Once
 * loadingMore is set, each pick also reloads the fight list on a FightingFirstReloadThread.
 */
package cn.evtevel.footballbrother.fragment;

import android.view.View;
import android.widget.AdapterView;

import cn.evtevel.footballbrother.bean.SpinnerOption;

import java.util.List;

class FightingFirstSpinnerListener implements AdapterView.OnItemSelectedListener {
    final FightingFragment owner;

    private final List options;

    FightingFirstSpinnerListener(FightingFragment fragment, List list) {
        owner = fragment;
        options = list;
    }

    @Override
    public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
        parent.setVisibility(View.VISIBLE);
        // The position is used directly as an index into options, e.g. position 2 takes the id of
        // options.get(2).
        owner.keyword = ((SpinnerOption) options.get(position)).getId();
        // FightingThirdSpinnerListener sets loadingMore after handling its first selection; until
        // then a pick here only changes the filter.
        if (owner.loadingMore) {
            new FightingFirstReloadThread(this).start();
        }

    }

    @Override
    public void onNothingSelected(AdapterView<?> parent) {
        owner.statusText.setText("NONE");
        parent.setVisibility(View.VISIBLE);

    }

}
