/*
 * Records the tapped row of a step-two option dialog in the index the key selects, and highlights
 * that row in the shared optionAdapter. The label stays unchanged until the confirm button is
 * pressed.
 */
package cn.evtevel.footballbrother.activity;

import android.view.View;
import android.widget.AdapterView;

class ChoiceItemClickListener implements AdapterView.OnItemClickListener {
    final CompleteUserInfoStep2Activity activity;
    private final String key;

    ChoiceItemClickListener(CompleteUserInfoStep2Activity activity, String key) {
        this.activity = activity;
        this.key = key;
    }

    public void onItemClick(AdapterView<?> adapterView, View view, int position, long l) {
        if ("location".equals(key)) {
            activity.positionIndex = position;
        } else if ("gfoot".equals(key)) {
            activity.footIndex = position;
        }
        activity.optionAdapter.setSelectedPosition(position);
        activity.optionAdapter.notifyDataSetChanged();

    }
}
