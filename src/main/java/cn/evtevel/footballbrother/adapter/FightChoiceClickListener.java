/*
 * Submits a fight choice for one row. It shows the chat button, hides the accept and refuse
 * buttons, and calls the adapter's callback with a null message.
 */
package cn.evtevel.footballbrother.adapter;

import android.view.View;

class FightChoiceClickListener implements View.OnClickListener {
    final MyYueZhanAdapter adapter;
    private final View view;
    private final int index;
    private final int subIndex;
    private final View chatButton;
    private final View okButton;
    private final View refuseButton;

    FightChoiceClickListener(MyYueZhanAdapter myYueZhanAdapter, View convertView, int groupPosition, int position) {
        adapter = myYueZhanAdapter;
        view = convertView;
        index = groupPosition;
        subIndex = position;
        // The buttons are bound from adapter.holder at construction. They stay those of the row
        // the holder held at that moment, even if holder changes later.
        chatButton = myYueZhanAdapter.holder.btn_chat;
        okButton = myYueZhanAdapter.holder.ok;
        refuseButton = myYueZhanAdapter.holder.refresue;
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
