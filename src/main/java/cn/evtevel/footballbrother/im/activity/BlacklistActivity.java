/*
 * Shows the chat blacklist in a plain list inside BaseActivity's loading page. onLoad reports
 * success at once, so the list is read from the chat SDK when the success view is built. A long
 * press shows a blocking dialog and hands the name, this activity and the dialog to
 * DeleteBlacklistRunnable on a new thread.
 */
package cn.evtevel.footballbrother.im.activity;

import android.app.ProgressDialog;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ListView;
import android.widget.TextView;

import cn.evtevel.footballbrother.R;
import cn.evtevel.footballbrother.base.BaseActivity;
import cn.evtevel.footballbrother.utils.ViewUtils;
import cn.evtevel.footballbrother.widget.LoadingPage;

import com.easemob.chat.EMContactManager;

import java.util.ArrayList;

/**
 * The chat blacklist. A long press on a name takes that user off the list (DeleteBlacklistRunnable).
 */
public class BlacklistActivity extends BaseActivity implements AdapterView.OnItemLongClickListener {

	/** The names shown; a name is removed here once the chat service has taken it off. */
	ArrayAdapter<String> accountRemoved;

	@Override
	public LoadingPage.ResultState onLoad() {
		// Nothing is fetched beforehand; the blacklist is read in onCreateSuccessedView.
		return LoadingPage.ResultState.STATE_SUCCESSED;
	}

	@Override
	public View onCreateSuccessedView() {
		View rootView = ViewUtils.inflate(R.layout.activity_blacklist);
		((TextView) rootView.findViewById(R.id.tv_base_title)).setText("黑名单");
		ListView listView = (ListView) rootView.findViewById(R.id.blacklist_list);
		// The names are copied into an ArrayList so the adapter has its own list to remove from.
		accountRemoved = new ArrayAdapter<String>(this, android.R.layout.simple_list_item_1,
				new ArrayList<String>(EMContactManager.getInstance().getBlackListUsernames()));
		listView.setAdapter(accountRemoved);
		listView.setOnItemLongClickListener(this);
		return rootView;
	}

	@Override
	public boolean onItemLongClick(AdapterView<?> parent, View view, int position, long id) {
		ProgressDialog pd = new ProgressDialog(this);
		pd.setMessage("正在移出黑名单...");
		pd.setCanceledOnTouchOutside(false);
		pd.show();
		// The name is read on the UI thread before the worker starts, so it belongs to the row
		// that was pressed.
		new Thread(new DeleteBlacklistRunnable(this, accountRemoved.getItem(position), pd)).start();
		// Returning true consumes the long press, so no click follows it.
		return true;
	}
}
