package cn.evtevel.footballbrother.activity;

import android.view.View;
import android.widget.AdapterView;

import cn.evtevel.footballbrother.bean.SpinnerOption;

import java.util.ArrayList;

/**
 * Records the team picked in SignupActivity's spinner: the selected position indexes the options
 * list, whose element is cast to SpinnerOption and its id stored as selectedTeamId, which
 * SignupPostThread sends as teamid.
 */
class SpinnerItemSelectListener implements AdapterView.OnItemSelectedListener {
    final SignupActivity activity;
    private final ArrayList options;

    SpinnerItemSelectListener(SignupActivity activity, ArrayList options) {
        this.activity = activity;
        this.options = options;
    }

    @Override
    public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
        activity.selectedTeamId = ((SpinnerOption) options.get(position)).getId();
    }

    /**
     * Leaves selectedTeamId unchanged when the selection is cleared.
     */
    @Override
    public void onNothingSelected(AdapterView<?> parent) {

    }
}
