/*
 * Confirms a challenge choice for one row. It shows the chat button, hides the accept and refuse
 * buttons, then reports the row to the adapter's callback with a null message.
 */
package cn.evtevel.footballbrother.adapter;

import android.view.View;

class ChallengeChoiceClickListener implements View.OnClickListener {
    final MyTiaoZhanAdapter adapter;
    private final View view;
    private final int index;
    private final int subIndex;
    private final View chatButton;
    private final View okButton;
    private final View refuseButton;

    ChallengeChoiceClickListener(MyTiaoZhanAdapter myTiaoZhanAdapter, View convertView, int groupPosition, int position) {
        adapter = myTiaoZhanAdapter;
        view = convertView;
        index = groupPosition;
        subIndex = position;
        // The three buttons are read from adapter.holder when the listener is built. They are
        // therefore those of the row the holder pointed at then, not at click time.
        chatButton = myTiaoZhanAdapter.holder.btn_chat;
        okButton = myTiaoZhanAdapter.holder.ok;
        refuseButton = myTiaoZhanAdapter.holder.refresue;
    }

    @Override
    public void onClick(View view) {
        //出战确定提交抉择
        chatButton.setVisibility(View.VISIBLE);
        okButton.setVisibility(View.GONE);
        refuseButton.setVisibility(View.GONE);
        adapter.callback.onClick(this.view, index, subIndex, null);
    }
}
