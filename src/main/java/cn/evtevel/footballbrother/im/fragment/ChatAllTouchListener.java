/*
 * On any touch of the view it is attached to, hides the soft keyboard through the chat-history
 * fragment. It returns false, so the view still handles the touch.
 */
package cn.evtevel.footballbrother.im.fragment;

import android.view.MotionEvent;
import android.view.View;

class ChatAllTouchListener implements View.OnTouchListener {
    final ChatAllHistoryFragment fragment;

    ChatAllTouchListener(ChatAllHistoryFragment f) {
        this.fragment = f;
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        fragment.hideKeyboard();
        return false;
    }
}
