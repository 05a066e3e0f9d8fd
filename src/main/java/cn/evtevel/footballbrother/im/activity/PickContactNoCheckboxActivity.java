package cn.evtevel.footballbrother.im.activity;

import android.content.Context;
import android.os.Bundle;
import android.support.v4.app.FragmentActivity;
import android.view.View;
import android.widget.ListView;

import cn.evtevel.footballbrother.R;
import cn.evtevel.footballbrother.im.adapter.BaseContactAdapter;
import cn.evtevel.footballbrother.im.domain.User;
import cn.evtevel.footballbrother.utils.ViewUtils;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;

/** Pick one friend: returns the tapped friend's "username". */
public class PickContactNoCheckboxActivity extends FragmentActivity {
	BaseContactAdapter adapter;
	Context context;
	private final List<User> contactList = new ArrayList<User>();

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_pick_contact_no_checkbox);
		context = this;
		ListView listView = (ListView) findViewById(R.id.list);
		reloadContacts();
		adapter = new BaseContactAdapter(this, R.layout.row_contact, contactList);
		listView.setAdapter(adapter);
		listView.setOnItemClickListener(new PickContactItemClickListener(this));
		findViewById(R.id.back).setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				finish();
			}
		});
		// The friends' profiles are fetched again, then the list is redrawn.
		new ReloadUserInfoThread(this).start();
	}

	void selectContact(int position) {
		setResult(RESULT_OK, getIntent().putExtra("username", adapter.getItem(position).getUsername()));
		finish();
	}

	/** Redraws the list on the main thread (callable from any thread). */
	void loadContacts() {
		runOnUiThread(new RefreshContactsRunnable(this));
	}

	/** The friends (not the fixed entries), by user name. */
	void reloadContacts() {
		contactList.clear();
		Map<String, User> users = ViewUtils.getContactList();
		for (Map.Entry<String, User> entry : users.entrySet()) {
			if (!entry.getKey().startsWith("item_")) {
				contactList.add(entry.getValue());
			}
		}
		Collections.sort(contactList, new UsernameComparator(this));
	}
}
