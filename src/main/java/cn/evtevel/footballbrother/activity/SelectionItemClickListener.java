/*
 * Stores the tapped row of a step-one option dialog in identifyIndex or sexIndex, as the key
 * selects, and marks it in the shared optionAdapter. The labels change only when the confirm
 * button is pressed.
 */
package cn.evtevel.footballbrother.activity;

import android.view.View;
import android.widget.AdapterView;

class SelectionItemClickListener implements AdapterView.OnItemClickListener {
    final CompleteUserInfoStep1Activity activity;
    private final String key;

    SelectionItemClickListener(CompleteUserInfoStep1Activity activity, String key) {
        this.activity = activity;
        this.key = key;
    }

    public void onItemClick(AdapterView<?> adapterView, View view, int position, long l) {
        if ("identify".equals(key)) {
            activity.identifyIndex = position;
        } else if ("sex".equals(key)) {
            activity.sexIndex = position;
        }
        activity.optionAdapter.setSelectedPosition(position);
        activity.optionAdapter.notifyDataSetChanged();
    }
}
