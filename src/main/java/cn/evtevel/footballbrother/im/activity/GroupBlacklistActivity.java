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
		try {
			blocked.addAll(EMGroupManager.getInstance().getBlockedUsers(groupId));
		} catch (EaseMobException e) {
			Toast.makeText(this, R.string.get_failed_please_check, Toast.LENGTH_SHORT).show();
		}
		adapter.notifyDataSetChanged();
	}

	@Override
	public void onCreateContextMenu(ContextMenu menu, View v, ContextMenu.ContextMenuInfo menuInfo) {
		super.onCreateContextMenu(menu, v, menuInfo);
		getMenuInflater().inflate(R.menu.remove_from_blacklist, menu);
	}

	@Override
	public boolean onContextItemSelected(MenuItem item) {
		if (item.getItemId() == R.id.remove) {
			String username = adapter.getItem(((AdapterView.AdapterContextMenuInfo) item.getMenuInfo()).position);
			try {
				EMGroupManager.getInstance().unblockUser(groupId, username);
				adapter.remove(username);
			} catch (EaseMobException e) {
				Toast.makeText(this, R.string.Removed_from_the_failure, Toast.LENGTH_SHORT).show();
			}
			return true;
		}
		return super.onContextItemSelected(item);
	}
}
