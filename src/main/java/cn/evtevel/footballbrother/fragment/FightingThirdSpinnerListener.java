/*
 * Stores the type id of the option picked in the third filter spinner on FightingFragment and
 * reloads the list on a FightingThirdReloadThread once loadingMore is set. This listener is also
 * what first sets loadingMore.
 */
package cn.evtevel.footballbrother.fragment;

import android.view.View;
import android.widget.AdapterView;

import cn.evtevel.footballbrother.bean.SpinnerOption;

import java.util.List;

class FightingThirdSpinnerListener implements AdapterView.OnItemSelectedListener {
    final FightingFragment owner;

    private final List options;

    FightingThirdSpinnerListener(FightingFragment fragment, List list) {
        owner = fragment;
        options = list;
    }

    @Override
    public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
        parent.setVisibility(View.VISIBLE);
        // The position is used directly as an index into options, e.g. position 0 takes the id of
        // options.get(0).
        owner.typeId = ((SpinnerOption) options.get(position)).getId();
        if (owner.loadingMore) {
            new FightingThirdReloadThread(this).start();
        }
        // The flag is set after the check, so this listener's first selection only stores typeId.
        // From then on, selections in the three spinners reload while the flag stays true.
        owner.loadingMore = true;

    }

    @Override
    public void onNothingSelected(AdapterView<?> parent) {
        owner.statusText.setText("NONE");
        parent.setVisibility(View.VISIBLE);

    }

}
