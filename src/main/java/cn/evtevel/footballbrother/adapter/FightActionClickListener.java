/*
 * Opens MyYueZhanAdapter's reject dialog for the row captured at construction. The click's own
 * view argument is ignored in favour of the stored row view.
 */
package cn.evtevel.footballbrother.adapter;

import android.view.View;

class FightActionClickListener implements View.OnClickListener {
    final MyYueZhanAdapter adapter;
    private final View view;
    private final int index;
    private final int subIndex;

    FightActionClickListener(MyYueZhanAdapter myYueZhanAdapter, View convertView, int groupPosition, int position) {
        adapter = myYueZhanAdapter;
        view = convertView;
        index = groupPosition;
        subIndex = position;
    }

    @Override
    public void onClick(View view) {
        //接受拒绝挑战响应
        adapter.showRejectDialog(this.view, index, subIndex);
    }
}
