/*
 * Item click listener for the result list; onItemClick has an empty body, so tapping a row has no
 * effect.
 */
package cn.evtevel.footballbrother.activity;

import android.view.View;
import android.widget.AdapterView;

class LookResultItemClickListener implements AdapterView.OnItemClickListener {

    final LookResultActivity activity;

    LookResultItemClickListener(LookResultActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position,
                            long id) {
    }
}
