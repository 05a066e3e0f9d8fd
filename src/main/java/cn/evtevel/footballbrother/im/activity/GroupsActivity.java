/*
 * Lists the team groups stored locally, below a header row. reload reads them through
 * TeamGroupUtils into groups, the list the adapter wraps, and runs on every onResume and whenever
 * handler gets message 99. TeamListSyncThread is started from onCreate with this screen. The
 * static instance refers to the open screen and is cleared on destroy only while it still points
 * here.
 */
package cn.evtevel.footballbrother.im.activity;

import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v4.app.FragmentActivity;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import cn.evtevel.footballbrother.R;
import cn.evtevel.footballbrother.im.domain.TeamGroup;
import cn.evtevel.footballbrother.im.utils.TeamGroupUtils;
import cn.evtevel.footballbrother.utils.ImageOptions;

import com.nostra13.universalimageloader.core.ImageLoader;

import java.util.ArrayList;
import java.util.List;

/**
 * 群聊: the user's team groups (the first row creates a team), from the local team table, which
 * is refreshed from the server when the screen opens (message 99 redraws).
 */
public class GroupsActivity extends FragmentActivity {
	/** The open group list, for the helpers that refresh it. */
	public static GroupsActivity instance;
	ArrayAdapter<TeamGroup> adapter;
	InputMethodManager inputMethodManager;
	private final List<TeamGroup> groups = new ArrayList<TeamGroup>();
	public Handler handler = new Handler() {
		@Override
		public void handleMessage(Message msg) {
			if (msg.what == 99) {
				reload();
			}
		}
	};

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_groups);
		instance = this;
		inputMethodManager = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
		ListView listView = (ListView) findViewById(R.id.list);
		View createRow = View.inflate(this, R.layout.row_add_group, null);
		// The header takes list position 0, so the positions the item click listener receives are
		// one past the group's index in the adapter.
		listView.addHeaderView(createRow);
		adapter = new ArrayAdapter<TeamGroup>(this, R.layout.row_group, groups) {
			@Override
			public View getView(int position, View convertView, ViewGroup parent) {
				if (convertView == null) {
					convertView = View.inflate(GroupsActivity.this, R.layout.row_group, null);
				}
				TeamGroup group = getItem(position);
				((TextView) convertView.findViewById(R.id.name)).setText(group.getTname());
				String flag = group.getFlagurl();
				// A group with no flag gets an empty string rather than null.
				ImageLoader.getInstance().displayImage(flag == null ? "" : flag,
						(ImageView) convertView.findViewById(R.id.avatar), ImageOptions.getLogoOptions());
				return convertView;
			}
		};
		listView.setAdapter(adapter);
		listView.setOnItemClickListener(new GroupsItemClickListener(this));
		listView.setOnTouchListener(new GroupsSoftInputTouchListener(this));
		findViewById(R.id.back).setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				finish();
			}
		});
		new TeamListSyncThread(this).start();
	}

	@Override
	public void onResume() {
		super.onResume();
		reload();
	}

	@Override
	protected void onDestroy() {
		// A newer list screen may already have replaced instance, so it is cleared only if it is
		// still this one.
		if (instance == this) {
			instance = null;
		}
		super.onDestroy();
	}

	private void reload() {
		// Cleared first so each reload replaces the rows instead of appending a second copy; a
		// null result leaves the list empty.
		groups.clear();
		List<TeamGroup> stored = TeamGroupUtils.getTeamGroups(this);
		if (stored != null) {
			groups.addAll(stored);
		}
		adapter.notifyDataSetChanged();
	}
}
