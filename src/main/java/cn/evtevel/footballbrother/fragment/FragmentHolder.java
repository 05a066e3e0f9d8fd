package cn.evtevel.footballbrother.fragment;

import android.text.Editable;
import android.text.TextWatcher;

/** Keeps the team list's search keyword in step with the search box. */
class FragmentHolder implements TextWatcher {
	final AddTeamFragment fragment;

	FragmentHolder(AddTeamFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public void beforeTextChanged(CharSequence s, int start, int count, int after) {
	}

	@Override
	public void onTextChanged(CharSequence s, int start, int before, int count) {
	}

	@Override
	public void afterTextChanged(Editable s) {
		fragment.keyword = s.toString();
	}
}
