/*
 * Keeps the row view and its group and child positions, so that a click opens the adapter's reason
 * dialog for that exact row.
 */
package cn.evtevel.footballbrother.adapter;

import android.view.View;

class ChallengeActionClickListener implements View.OnClickListener {
    final MyTiaoZhanAdapter adapter;
    private final View view;
    private final int index;
    private final int subIndex;

    ChallengeActionClickListener(MyTiaoZhanAdapter myTiaoZhanAdapter, View convertView, int groupPosition, int position) {
        adapter = myTiaoZhanAdapter;
        view = convertView;
        index = groupPosition;
        subIndex = position;
    }

    /**
     * The stored row view is passed on, not the clicked view, and the positions are fixed when the
     * listener is built.
     */
    @Override
    public void onClick(View view) {
        //拒绝挑战响应
        adapter.showReasonDialog(this.view, index, subIndex);
    }
}
