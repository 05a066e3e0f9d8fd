/*
 * Click handler that switches the ChatActivity's bottom area from its primary view to its
 * secondary view and closes both extra panels.
 */
package cn.evtevel.footballbrother.im.activity;

import android.view.View;

import cn.evtevel.footballbrother.R;

class ChatActivityToggleListener implements View.OnClickListener {

    ChatActivity activity;

    ChatActivityToggleListener(ChatActivity chatActivity) {
        this.activity = chatActivity;
    }

    @Override
    public void onClick(View v) {
        activity.toggleButton.setBackgroundResource(R.drawable.chat_bottom_smile_selector);
        this.activity.primaryView.setVisibility(View.GONE);
        activity.secondaryView.setVisibility(View.VISIBLE);
        // INVISIBLE rather than GONE keeps the button's space in the layout, so the row does not
        // shift.
        activity.secondaryButton.setVisibility(View.INVISIBLE);
        activity.extraPanel.setVisibility(View.GONE);
        activity.morePanel.setVisibility(View.GONE);
    }
}
