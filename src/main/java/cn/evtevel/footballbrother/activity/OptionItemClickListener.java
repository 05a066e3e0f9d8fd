/*
 * Records a tapped row in an option dialog as the current choice and highlights it. The visible
 * text is not changed until OptionConfirmListener runs.
 */
package cn.evtevel.footballbrother.activity;

import android.view.View;
import android.widget.AdapterView;

class OptionItemClickListener implements AdapterView.OnItemClickListener {
    final NewEditTeamActvity activity;
    private final String type;

    OptionItemClickListener(NewEditTeamActvity newEditTeamActvity, String s) {
        this.activity = newEditTeamActvity;
        this.type = s;
    }

    public void onItemClick(AdapterView<?> adapterView, View view, int position, long id) {
        if ("type".equals(type)) {
            // Type and skill store position + 1 so that 0 can mean no choice; recruit stores the
            // raw 0-based position.
            activity.typeIndex = position + 1;
        } else if ("skill".equals(type)) {
            activity.skillIndex = position + 1;
        } else if ("recruit".equals(type)) {
            activity.recruitIndex = position;
        }
        // The adapter gets the raw position either way, so the highlight matches the tapped row.
        activity.choiceAdapter.setSelectedPosition(position);
        activity.choiceAdapter.notifyDataSetChanged();
    }
}
