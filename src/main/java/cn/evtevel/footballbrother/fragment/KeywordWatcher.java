/*
 * Only afterTextChanged acts: it stores the box's whole new text as the owner's keyword before
 * starting a new ChallengeLoadThread, so every edit starts its own thread.
 */
package cn.evtevel.footballbrother.fragment;

import android.text.Editable;
import android.text.TextWatcher;

/**
 * 将要请求服务器的关键字改变：记下新的关键字，并在后台按它重新加载球队列表。
 */
class KeywordWatcher implements TextWatcher {
	final ChallengeFragment owner;

	KeywordWatcher(ChallengeFragment owner) {
		this.owner = owner;
	}

	@Override
	public void beforeTextChanged(CharSequence s, int start, int count, int after) {
	}

	@Override
	public void onTextChanged(CharSequence s, int start, int before, int count) {
	}

	@Override
	public void afterTextChanged(Editable s) {
		owner.keyword = s.toString();
		new ChallengeLoadThread(this).start();
	}
}
