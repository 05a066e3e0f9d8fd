/*
 * When the contact list is touched, hides the soft keyboard if the window's soft input mode isn't
 * SOFT_INPUT_STATE_HIDDEN and some view holds focus. It returns false, so scrolling and item
 * clicks still reach the list.
 */
package cn.evtevel.footballbrother.im.fragment;

import android.view.MotionEvent;
import android.view.View;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;

class ChatHistoryTouchListener implements View.OnTouchListener {
    final ContactListFragment fragment;

    ChatHistoryTouchListener(ContactListFragment f) {
        this.fragment = f;
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        // The focused view supplies the window token that hideSoftInputFromWindow needs, so with
        // no focused view the call is skipped rather than failing.
        if (fragment.getActivity().getWindow().getAttributes().softInputMode != WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN
                && fragment.getActivity().getCurrentFocus() != null)
            fragment.inputMethodManager.hideSoftInputFromWindow(fragment.getActivity().getCurrentFocus().getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
        return false;
    }
}
