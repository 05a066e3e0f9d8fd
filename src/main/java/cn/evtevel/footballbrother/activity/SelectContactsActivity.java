package cn.evtevel.footballbrother.activity;

import android.content.Intent;
import android.view.View;
import android.widget.ListView;

import cn.evtevel.footballbrother.R;
import cn.evtevel.footballbrother.base.BaseActivity;
import cn.evtevel.footballbrother.im.domain.User;
import cn.evtevel.footballbrother.im.utils.ChatSessionUtils;
import cn.evtevel.footballbrother.widget.LoadingPage.ResultState;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * Picks a friend to add to a team. Extras: "groupId" (the team's chat group; with it only one
 * friend can be checked) and "exitingMembers" (ids shown checked and grey). Returns RESULT_OK with
 * "userid", the checked friend who is not a member yet.
 */
public class SelectContactsActivity extends BaseActivity {
	List<String> exitingMembers;
	boolean isGroupMode;
	ContactsListAdapter contactAdapter;
	private List<User> users;

	@Override
	public ResultState onLoad() {
		Intent intent = getIntent();
		exitingMembers = intent.getStringArrayListExtra("exitingMembers");
		if (exitingMembers == null) {
			exitingMembers = new ArrayList<String>();
		}
		isGroupMode = intent.getStringExtra("groupId") != null;
		users = new ArrayList<User>();
		for (User user : ChatSessionUtils.getContacts(this)) {
			// 去掉"新朋友"和"群聊"条目
			if (!"item_new_friends".equals(user.getUsername()) && !"item_groups".equals(user.getUsername())) {
				users.add(user);
			}
		}
		Collections.sort(users, new UserNameComparator(this));
		return ResultState.STATE_SUCCESSED;
	}

	@Override
	public View onCreateSuccessedView() {
		// Inflated with the activity, which the layout's android:onClick buttons reach.
		View view = View.inflate(this, R.layout.group_pick_contacts, null);
		ListView listView = (ListView) view.findViewById(R.id.list);
		contactAdapter = new ContactsListAdapter(this, this, R.layout.row_contact_with_checkbox, users);
		listView.setAdapter(contactAdapter);
		listView.setOnItemClickListener(new ContactItemClickListener(this));
		return view;
	}

	/** The save button (android:onClick="save"). */
	public void save(View v) {
		for (int i = 0; i < contactAdapter.checkedStates.length; i++) {
			String username = users.get(i).getUsername();
			if (contactAdapter.checkedStates[i] && !exitingMembers.contains(username)) {
				setResult(RESULT_OK, new Intent().putExtra("userid", username));
				break;
			}
		}
		finish();
	}
}
