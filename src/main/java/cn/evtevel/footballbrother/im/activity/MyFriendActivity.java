/*
 * Shows the friend list that loadContacts builds from ViewUtils.getContactList: it drops the fixed
 * entries and the chat service's blacklist, then sorts the rest. The helpers given this activity,
 * such as the item click listener, the search watcher, the reload thread and the delete and
 * blacklist runnables, share contactList, filteredList and adapter. refresh rebuilds the list on
 * the UI thread. The static act refers to the open screen and is cleared on destroy only if it is
 * still this one. A long press on a real friend records it in contextUser, which
 * onContextItemSelected then acts on.
 */
package cn.evtevel.footballbrother.im.activity;

import android.app.ProgressDialog;
import android.content.Context;
import android.os.Bundle;
import android.support.v4.app.FragmentActivity;
import android.view.ContextMenu;
import android.view.MenuItem;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ListView;
import android.widget.TextView;

import cn.evtevel.footballbrother.R;
import cn.evtevel.footballbrother.im.adapter.BaseContactAdapter;
import cn.evtevel.footballbrother.im.db.InviteMessgeDao;
import cn.evtevel.footballbrother.im.domain.User;
import cn.evtevel.footballbrother.utils.ViewUtils;

import com.easemob.chat.EMContactManager;
import com.umeng.socialize.controller.UMServiceFactory;
import com.umeng.socialize.controller.UMSocialService;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;

/**
 * 我的好友: the new-friends and groups entries, then the friends sorted by user name, with a search
 * box, add and share buttons and a long-press menu (delete, blacklist). Started with "fromType"
 * "isFromTeam" it is a picker that returns the tapped friend's "userId".
 */
public class MyFriendActivity extends FragmentActivity {
	/** The open friend screen, for the helpers that run off the main thread. */
	public static MyFriendActivity act;

	BaseContactAdapter adapter;
	/**
	 * The adapter wraps this list, so loadContacts clears and refills it in place.
	 */
	List<User> contactList = new ArrayList<User>();
	ArrayList<User> filteredList;
	EditText searchEdit;
	ImageButton clearButton;
	InputMethodManager inputMethodManager;
	/**
	 * When it is "isFromTeam", the new-friends and groups entries are left out of the list.
	 */
	String fromType;
	final UMSocialService shareController = UMServiceFactory.getUMSocialService("com.umeng.share");
	private ListView listView;
	private User contextUser;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_my_friend);
		act = this;
		fromType = getIntent().getStringExtra("fromType");
		inputMethodManager = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
		((TextView) findViewById(R.id.title)).setText(R.string.my_friends_title);
		shareController.setShareContent(getString(R.string.share_app_text));

		listView = (ListView) findViewById(R.id.list);
		searchEdit = (EditText) findViewById(R.id.query);
		clearButton = (ImageButton) findViewById(R.id.search_clear);
		// The list is filled before the adapter is built, so the first draw already has the
		// friends.
		loadContacts();
		adapter = new BaseContactAdapter(this, R.layout.row_contact, contactList);
		listView.setAdapter(adapter);
		listView.setOnItemClickListener(new MyFriendItemClickListener(this));
		listView.setOnTouchListener(new MyFriendSoftInputTouchListener(this));
		registerForContextMenu(listView);
		searchEdit.addTextChangedListener(new MyFriendSearchWatcher(this));
		clearButton.setOnClickListener(new MyFriendClearSearchListener(this));
		findViewById(R.id.back).setOnClickListener(new MyFriendCloseClickListener(this));
		findViewById(R.id.add_contact).setOnClickListener(new MyFriendAddContactListener(this));
		findViewById(R.id.share).setOnClickListener(new MyFriendShareClickListener(this));
		// The friends' profiles are fetched again; the list is redrawn when they arrive.
		new MyFriendReloadThread(this).start();
	}

	@Override
	protected void onResume() {
		super.onResume();
		refresh();
	}

	@Override
	protected void onDestroy() {
		if (act == this) {
			act = null;
		}
		super.onDestroy();
	}

	/** Reloads the list on the main thread (callable from any thread). */
	public void refresh() {
		// Posts MyFriendRefreshRunnable, so callers on worker threads do not touch the views
		// themselves.
		runOnUiThread(new MyFriendRefreshRunnable(this));
	}

	/** The fixed entries (new friends, groups) first, then the friends not blacklisted, by user name. */
	void loadContacts() {
		contactList.clear();
		Map<String, User> users = ViewUtils.getContactList();
		List<String> blackList = EMContactManager.getInstance().getBlackListUsernames();
		List<User> friends = new ArrayList<User>();
		for (Map.Entry<String, User> entry : users.entrySet()) {
			String name = entry.getKey();
			// With entries item_new_friends, item_groups, a and b, where b is blacklisted, friends
			// ends as [a]; item_chatroom is never shown.
			if (!name.equals("item_new_friends") && !name.equals("item_groups") && !name.equals("item_chatroom")
					&& !blackList.contains(name)) {
				friends.add(entry.getValue());
			}
		}
		Collections.sort(friends, new MyFriendUsernameComparator(this));
		// Normal mode then puts new friends and groups ahead of the sorted friends, giving [new
		// friends, groups, a]; the picker shows only [a].
		if (!"isFromTeam".equals(fromType)) {
			if (users.get("item_new_friends") != null) {
				contactList.add(users.get("item_new_friends"));
			}
			if (users.get("item_groups") != null) {
				contactList.add(users.get("item_groups"));
			}
		}
		contactList.addAll(friends);
	}

	/** Shows every friend again after a search. */
	void showAllContacts() {
		loadContacts();
		adapter.notifyDataSetChanged();
	}

	@Override
	public void onCreateContextMenu(ContextMenu menu, View v, ContextMenu.ContextMenuInfo menuInfo) {
		super.onCreateContextMenu(menu, v, menuInfo);
		User user = adapter.getItem(((AdapterView.AdapterContextMenuInfo) menuInfo).position);
		String name = user.getUsername();
		// Only real friends get a menu; the fixed entries have names starting with "item_".
		if (!name.startsWith("item_")) {
			contextUser = user;
			getMenuInflater().inflate(R.menu.context_contact_list, menu);
		}
	}

	@Override
	public boolean onContextItemSelected(MenuItem item) {
		// No friend has been chosen by a long press yet.
		if (contextUser == null) {
			return super.onContextItemSelected(item);
		}
		ProgressDialog dialog = new ProgressDialog(this);
		dialog.setCanceledOnTouchOutside(false);
		if (item.getItemId() == R.id.delete_contact) {
			dialog.setMessage(getString(R.string.deleting));
			dialog.show();
			new Thread(new DeleteContactRunnable(this, contextUser, dialog, getString(R.string.Delete_failed))).start();
			// The stored invite messages from this user are removed right away, on the UI thread,
			// whatever the deletion on the worker thread turns out to be.
			new InviteMessgeDao(this).deleteMessage(contextUser.getUsername());
			return true;
		} else if (item.getItemId() == R.id.add_to_blacklist) {
			dialog.setMessage(getString(R.string.Is_moved_into_blacklist));
			dialog.show();
			// The result strings are resolved here on the UI thread and passed to the runnable
			// along with the dialog.
			new Thread(new BlacklistAddRunnable(this, contextUser.getUsername(), dialog,
					getString(R.string.Move_into_blacklist_success), getString(R.string.Move_into_blacklist_failure))).start();
			return true;
		}
		return super.onContextItemSelected(item);
	}
}
