/*
 * Empties the contact search field, whose text watcher then re-filters the list, and hides the
 * soft keyboard.
 */
package cn.evtevel.footballbrother.im.fragment;

import android.view.View;

class ClearSearchClickListener implements View.OnClickListener {
    final ContactListFragment fragment;

    ClearSearchClickListener(ContactListFragment f) {
        this.fragment = f;
    }

    @Override
    public void onClick(View v) {
        fragment.searchEditText.getText().clear();
        fragment.hideSoftInput();
    }
}
