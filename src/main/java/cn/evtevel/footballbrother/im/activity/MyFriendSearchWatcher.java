/*
 * Filters MyFriendActivity's contacts by nickname as the search box changes, and shows or hides
 * the clear button.
 */
package cn.evtevel.footballbrother.im.activity;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;

import cn.evtevel.footballbrother.im.domain.User;

import java.util.ArrayList;

class MyFriendSearchWatcher implements TextWatcher {

	/**
	 * 幕后声明外部类成员变量
	 */
	final MyFriendActivity activity;

	/**
	 * 仅仅是一个内部类的构造方法为幕后的成员变量赋值
	 */
	MyFriendSearchWatcher(MyFriendActivity instance) {
		this.activity = instance;
	}

	/**
	 * 真正的事后监视事件 根据需要重写（增强）
	 */
	@Override
	public void afterTextChanged(Editable s) {
		// Non-empty text reloads the contacts and keeps only users whose nick contains the trimmed
		// keyword; the match is case-sensitive and a null nick never matches. Example: "  " trims
		// to "", which every nick contains, so only users with a null nick drop out.
		if (s.length() > 0) {
			activity.filteredList = new ArrayList<User>();
			String keyWord = activity.searchEdit.getText().toString().trim();
			activity.loadContacts();
			for (User user : activity.contactList) {
				if (user.getNick() != null) {
					if (user.getNick().contains(keyWord)) {
						activity.filteredList.add(user);
					}
				}
				System.out.println(activity.filteredList);

			}

			// filteredList is a separate list, so clearing contactList first does not lose the
			// matches.
			activity.contactList.clear();
			activity.contactList.addAll(activity.filteredList);

			activity.adapter.notifyDataSetChanged();
		} else {
			activity.loadContacts();
			activity.adapter.notifyDataSetChanged();
		}
	}

	/**
	 * 真正的事前监视事件 根据需要重写（增强）
	 */
	@Override
	public void beforeTextChanged(CharSequence s, int start, int count,
			int after) {
	}

	/**
	 * 真正的实时监视事件 根据需要重写（增强）
	 */
	@Override
	public void onTextChanged(CharSequence s, int start, int before, int count) {
		if (s.length() > 0) {
			activity.clearButton.setVisibility(View.VISIBLE);
		} else {
			activity.clearButton.setVisibility(View.INVISIBLE);
		}
	}
}
