/*
 * Filters the contact list as the search text changes and shows the clear button only while the
 * field holds text.
 */
package cn.evtevel.footballbrother.im.fragment;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;

class ChatHistoryFilterWatcher implements TextWatcher {
    final ContactListFragment fragment;

    ChatHistoryFilterWatcher(ContactListFragment f) {
        this.fragment = f;
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        // Each change restarts the adapter's filter with the full current text, not only the
        // edited part.
        fragment.contactAdapter.getFilter().filter(s);
        if (s.length() > 0) {
            fragment.clearSearchButton.setVisibility(View.VISIBLE);
        } else {
            fragment.clearSearchButton.setVisibility(View.INVISIBLE);
        }
    }

    @Override
    public void afterTextChanged(Editable s) {
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }
}
