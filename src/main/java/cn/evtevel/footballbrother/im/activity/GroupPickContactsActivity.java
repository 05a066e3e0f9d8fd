/*
 * Lists the user's contacts with checkboxes, sorted and without the two placeholder entries. With
 * a "groupId" extra, the group's current members are loaded and left out of the result; without
 * it, singleSelect is set and nothing is left out. save returns the checked usernames as
 * "newmembers", plus "userid" when exactly one is returned.
 */
package cn.evtevel.footballbrother.im.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ListView;

import cn.evtevel.footballbrother.R;
import cn.evtevel.footballbrother.base.BaseActivity;
import cn.evtevel.footballbrother.im.domain.User;
import cn.evtevel.footballbrother.im.utils.ChatSessionUtils;
import cn.evtevel.footballbrother.im.widget.Sidebar;
import cn.evtevel.footballbrother.widget.LoadingPage.ResultState;

import com.easemob.chat.EMChatManager;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class GroupPickContactsActivity extends BaseActivity{
	private ListView contactList;
	ContactPickAdapter contactAdapter;
	/**
	 * Empty when no groupId is given, so the contains checks below work without a group.
	 */
	List<String> existingMembers;
	boolean multiSelect;
	protected boolean singleSelect;
	
	/**
	 * Walks adapter.checked by index and reads the contact at the same index, so that array must
	 * match the adapter's contacts one to one.
	 */
	private List<String> getSelectedUsernames() {
		List<String> names = new ArrayList<String>();
		int len = contactAdapter.checked.length;
		for (int i = 0; i < len; i++) {
			String username = contactAdapter.getContact(i).getUsername();
			if (contactAdapter.checked[i]
					&& !existingMembers.contains(username)) {
				names.add(username);
			}
		}
		return names;
	}
	
	/**
	 * Same filter as getSelectedUsernames, but stops at the first match and returns null when
	 * nothing qualifies.
	 */
	private String getFirstSelectedUsername() {
		String username = null;
		List<String> names = new ArrayList<String>();
		int len = contactAdapter.checked.length;
		for (int i = 0; i < len; i++) {
			username = contactAdapter.getContact(i).getUsername();
			if (contactAdapter.checked[i]
					&& !existingMembers.contains(username)) {
				return username;
			}
		}
		return null;
	}
	
	@Override
	public void back(View v){
		finish();
	}
	
	@Override
	protected void onCreate(Bundle savedInstanceState){
		super.onCreate(savedInstanceState);
		setContentView(R.layout.group_pick_contacts);
		String groupId = getIntent().getStringExtra("groupId");
		if (groupId == null)
			singleSelect = true;
		else
			existingMembers = EMChatManager.getInstance().getGroup(groupId).getMembers();
		
		// Also covers getMembers returning null.
		if (existingMembers == null)
			existingMembers = new ArrayList<String>();
		
		List<User> alluserList = ChatSessionUtils.getContacts(this);
		List<User> userList = new ArrayList<User>();
		for (User user : alluserList) {
			// 移除新朋友和群聊条目
			if (!user.getUsername().equals("item_new_friends") && !user.getUsername().equals("item_groups"))
				userList.add(user);
		}

		// 对list进行排序
		Collections.sort(userList, new ContactComparator(this));
		contactList = (ListView) findViewById(R.id.list);

		contactAdapter = new ContactPickAdapter(this, this,
				R.layout.row_contact_with_checkbox, userList);
		contactList.setAdapter(contactAdapter);
		Sidebar sidebar = (Sidebar) findViewById(R.id.sidebar);
		sidebar.setListView(contactList);
		contactList.setOnItemClickListener(new ContactItemClickListener(this));

	}
	
	/**
	 * For example, checking A and B returns newmembers [A, B] and no "userid"; checking only A
	 * adds "userid" A, which GroupDetailsActivity needs for its captain and leader picks.
	 */
	public void save(View v) {
		Intent intent = new Intent();
		intent.putExtra("newmembers", getSelectedUsernames()
				.toArray(new String[0]));
		// Recomputes the selection instead of reusing the array built above.
		if (getSelectedUsernames().toArray(new String[0]).length == 1) {
			intent.putExtra("userid", getFirstSelectedUsername());
		}
		setResult(RESULT_OK, intent);
		finish();
	}
	
	@Override
	public View onCreateSuccessedView() {
		return null;
	}

	@Override
	public ResultState onLoad() {
		return null;
	}


}
