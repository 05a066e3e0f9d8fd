/*
 * Reads the stored invite messages from InviteMessgeDao in onCreate and hands that list to
 * NewFriendsMsgAdapter for the list view. The back button finishes through FinishClickListener.
 */
package cn.evtevel.footballbrother.im.activity;

import android.os.Bundle;
import android.support.v4.app.FragmentActivity;
import android.widget.ListView;

import cn.evtevel.footballbrother.R;
import cn.evtevel.footballbrother.im.adapter.NewFriendsMsgAdapter;
import cn.evtevel.footballbrother.im.db.InviteMessgeDao;
import cn.evtevel.footballbrother.im.domain.InviteMessage;

import java.util.List;

/** 申请与通知: friend requests and team applications, newest first, with agree and refuse buttons. */
public class NewFriendsMsgActivity extends FragmentActivity {

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_new_friends_msg);
		ListView listView = (ListView) findViewById(R.id.list);
		// Read once, on the UI thread, when the screen is created.
		List<InviteMessage> messages = new InviteMessgeDao(this).getMessagesList();
		listView.setAdapter(new NewFriendsMsgAdapter(this, 1, messages));
		findViewById(R.id.back).setOnClickListener(new FinishClickListener(this));
	}
}
