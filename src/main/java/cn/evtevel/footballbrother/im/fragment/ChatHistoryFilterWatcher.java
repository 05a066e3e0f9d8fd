package cn.evtevel.footballbrother.im.fragment;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;

class ChatHistoryFilterWatcher implements TextWatcher {
    final ChatHistoryFragment fragment;

    ChatHistoryFilterWatcher(ChatHistoryFragment f) {
        this.fragment = f;
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        // Refilters on every edit. The clear control shows only while text is present and stays in
        // layout when empty.
        fragment.contacts.getFilter().filter(s);
        if (s.length() > 0) {
            fragment.hidden.setVisibility(View.VISIBLE);
        } else {
            fragment.hidden.setVisibility(View.INVISIBLE);
        }
    }

    @Override
    public void afterTextChanged(Editable s) {
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }
}
