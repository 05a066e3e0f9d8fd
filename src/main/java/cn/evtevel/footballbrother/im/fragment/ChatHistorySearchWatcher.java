/*
 * ContactListFragment attaches this watcher to its search field. Every edit re-filters the contact
 * adapter with the whole current text and toggles the clear button.
 */
package cn.evtevel.footballbrother.im.fragment;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;

class ChatHistorySearchWatcher implements TextWatcher {
    final ContactListFragment fragment;

    ChatHistorySearchWatcher(ContactListFragment f) {
        this.fragment = f;
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        fragment.contactAdapter.getFilter().filter(s);
        if (s.length() > 0) {
            fragment.clearSearchButton.setVisibility(View.VISIBLE);
        } else {
            fragment.clearSearchButton.setVisibility(View.INVISIBLE);
        }
    }

    /**
     * Only onTextChanged acts; TextWatcher requires the other two callbacks, and here they do
     * nothing.
     */
    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void afterTextChanged(Editable s) {

    }
}
