/*
 * Lists the public chat rooms from the Easemob chat SDK in a ListView backed by chatRoomList.
 * loadChatRooms sets the loading flag, shows the progress bar and starts a FetchChatRoomsRunnable
 * on a new thread. The loading flag makes repeat calls return at once until something clears it.
 * The row tap, scroll and room-change listeners are each built with this activity, so they share
 * its fields, such as cursor and hasMore. The room-change listener is registered with
 * EMChatManager in onCreate and removed in onDestroy.
 */
package cn.evtevel.footballbrother.im.activity;

import android.os.Bundle;
import android.support.v4.app.FragmentActivity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.TextView;

import cn.evtevel.footballbrother.R;

import com.easemob.chat.EMChatManager;
import com.easemob.chat.EMChatRoom;

import java.util.ArrayList;
import java.util.List;

/** 聊天室: the public chat rooms, a page at a time as the list is scrolled to its end; a tap enters one. */
public class PublicChatRoomsActivity extends FragmentActivity {
	static final int PAGE_SIZE = 20;
	final List<EMChatRoom> chatRoomList = new ArrayList<EMChatRoom>();
	ArrayAdapter<EMChatRoom> chatRoomAdapter;
	/** The list's adapter, whose count the scroll listener compares with. */
	ArrayAdapter<EMChatRoom> listAdapter;
	String cursor;
	boolean hasMore = true;
	boolean loading;
	ProgressBar progressBar;
	TextView emptyText;
	private ChatRoomChangeListener roomListener;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_public_chat_rooms);
		ListView listView = (ListView) findViewById(R.id.list);
		progressBar = (ProgressBar) findViewById(R.id.progress_bar);
		emptyText = (TextView) findViewById(R.id.tv_empty);
		// Each row reuses the group row layout and fills only its name view with the room's name;
		// a recycled row is refilled, not inflated again.
		chatRoomAdapter = new ArrayAdapter<EMChatRoom>(this, R.layout.row_group, chatRoomList) {
			@Override
			public View getView(int position, View convertView, ViewGroup parent) {
				if (convertView == null) {
					convertView = View.inflate(PublicChatRoomsActivity.this, R.layout.row_group, null);
				}
				((TextView) convertView.findViewById(R.id.name)).setText(getItem(position).getName());
				return convertView;
			}
		};
		// Both fields point at the same adapter object, so a count read through either one
		// matches.
		listAdapter = chatRoomAdapter;
		listView.setAdapter(chatRoomAdapter);
		listView.setOnItemClickListener(new ChatRoomItemClickListener(this));
		listView.setOnScrollListener(new ChatRoomScrollListener(this));
		roomListener = new ChatRoomChangeListener(this);
		// The listener is kept in a field so the very same object can be removed in onDestroy.
		EMChatManager.getInstance().addChatRoomChangeListener(roomListener);
		findViewById(R.id.back).setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				finish();
			}
		});
		// The first page is requested as soon as the views exist; progressBar must already be set
		// here because loadChatRooms shows it.
		loadChatRooms();
	}

	@Override
	protected void onDestroy() {
		EMChatManager.getInstance().removeChatRoomChangeListener(roomListener);
		super.onDestroy();
	}

	/** Fetches the next page in the background. */
	void loadChatRooms() {
		// A call made while a fetch is running is dropped, so repeated scroll events do not start
		// several fetches at once; loading is cleared only outside this method.
		if (loading) {
			return;
		}
		loading = true;
		progressBar.setVisibility(View.VISIBLE);
		new Thread(new FetchChatRoomsRunnable(this)).start();
	}
}
