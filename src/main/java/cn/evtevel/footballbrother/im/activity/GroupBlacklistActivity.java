/*
 * Lists the users blocked from the group given in the "groupId" extra and lets a long press
 * unblock one. onCreate asks EMGroupManager for the blocked names on a worker thread and appends
 * them to blocked on the UI thread, where the adapter reads them. Unblocking calls the service on
 * another worker thread and takes the name off the list only after that call returns. Either
 * failure shows a short toast through toast, which posts to the UI thread.
 */
package cn.evtevel.footballbrother.im.activity;

import android.os.Bundle;
import android.support.v4.app.FragmentActivity;
import android.view.ContextMenu;
import android.view.MenuItem;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ListView;
import android.widget.Toast;

import cn.evtevel.footballbrother.R;

import com.easemob.chat.EMGroupManager;
import com.easemob.exceptions.EaseMobException;

import java.util.ArrayList;
import java.util.List;

/** 群组黑名单 ("groupId"): the users blocked from the group; long press takes one off the list. */
public class GroupBlacklistActivity extends FragmentActivity {
	private String groupId;
	/**
	 * Backs the adapter itself, so it is changed only on the UI thread, and each change is
	 * followed by a redraw.
	 */
	private final List<String> blocked = new ArrayList<String>();
	private ArrayAdapter<String> adapter;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_group_blacklist);
		groupId = getIntent().getStringExtra("groupId");
		ListView listView = (ListView) findViewById(R.id.list);
		adapter = new ArrayAdapter<String>(this, R.layout.row_blacklist, R.id.name, blocked);
		listView.setAdapter(adapter);
		registerForContextMenu(listView);
		findViewById(R.id.back).setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				finish();
			}
		});
		// The chat service is asked off the UI thread; the list and the toast change on it.
		new Thread(new Runnable() {
			@Override
			public void run() {
				try {
					final List<String> users = EMGroupManager.getInstance().getBlockedUsers(groupId);
					runOnUiThread(new Runnable() {
						@Override
						public void run() {
							// Appends to whatever the list holds; it starts empty because each
							// activity instance runs onCreate once.
							blocked.addAll(users);
							adapter.notifyDataSetChanged();
						}
					});
				} catch (EaseMobException e) {
					toast(R.string.get_failed_please_check);
				}
			}
		}).start();
	}

	private void toast(final int message) {
		runOnUiThread(new Runnable() {
			@Override
			public void run() {
				Toast.makeText(GroupBlacklistActivity.this, message, Toast.LENGTH_SHORT).show();
			}
		});
	}

	@Override
	public void onCreateContextMenu(ContextMenu menu, View v, ContextMenu.ContextMenuInfo menuInfo) {
		super.onCreateContextMenu(menu, v, menuInfo);
		getMenuInflater().inflate(R.menu.remove_from_blacklist, menu);
	}

	@Override
	public boolean onContextItemSelected(MenuItem item) {
		if (item.getItemId() == R.id.remove) {
			// The name is read here, on the UI thread, so the worker thread unblocks the row that
			// was pressed even if the list changes meanwhile.
			final String username = adapter.getItem(((AdapterView.AdapterContextMenuInfo) item.getMenuInfo()).position);
			new Thread(new Runnable() {
				@Override
				public void run() {
					try {
						EMGroupManager.getInstance().unblockUser(groupId, username);
						runOnUiThread(new Runnable() {
							@Override
							public void run() {
								// ArrayAdapter.remove drops the name from blocked, the list it
								// wraps, and redraws the rows.
								adapter.remove(username);
							}
						});
					} catch (EaseMobException e) {
						toast(R.string.Removed_from_the_failure);
					}
				}
			}).start();
			return true;
		}
		return super.onContextItemSelected(item);
	}
}
