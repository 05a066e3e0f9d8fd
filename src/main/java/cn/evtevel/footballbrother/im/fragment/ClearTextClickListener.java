/*
 * Clears the search field's text without touching the keyboard; an attached text watcher still
 * sees the change.
 */
package cn.evtevel.footballbrother.im.fragment;

import android.view.View;

class ClearTextClickListener implements View.OnClickListener {
    final ContactListFragment fragment;

    ClearTextClickListener(ContactListFragment f) {
        this.fragment = f;
    }

    @Override
    public void onClick(View v) {
        fragment.searchEditText.getText().clear();
    }
}
