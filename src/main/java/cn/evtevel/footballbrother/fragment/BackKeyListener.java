/*
 * Finishes the notice fragment's host activity when the back key goes down on the root view, and
 * consumes that event; other keys, and the key-up half of back, return false and are left to other
 * handlers.
 */
package cn.evtevel.footballbrother.fragment;

import android.view.KeyEvent;
import android.view.View;

class BackKeyListener implements View.OnKeyListener {
    final ActivityNoticeFragment fragment;

    BackKeyListener(final ActivityNoticeFragment rulesFragment) {
        fragment = rulesFragment;
    }

    public boolean onKey(final View v, final int keyCode, final KeyEvent event) {
        final boolean deal = false;
        if ((event.getAction() == KeyEvent.ACTION_DOWN)
                && (keyCode == KeyEvent.KEYCODE_BACK)) {
            fragment.mActivity.finish();
            return true;
        }
        return deal;
    }
}
