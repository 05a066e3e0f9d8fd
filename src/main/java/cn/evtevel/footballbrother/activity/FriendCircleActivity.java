/*
 * Shows the friend-circle feed with pull-down refresh and pull-up paging. onCreate builds a
 * comma-separated id string from the local user id and the chat contact names, then calls
 * loadView, which creates a FriendCircleLoadingPage and posts message 101 to the handler. Each
 * refresh path (pull down, pull up, and a RESULT_OK return from WriteMoodActivity under request
 * code 0) first checks the network. With a network it runs a refresh or load-more task; without
 * one it posts message 100 after 50 ms and shows a toast. The tasks, loading page and handler all
 * receive this activity and share its fields.
 */
package cn.evtevel.footballbrother.activity;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.text.format.DateUtils;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import cn.evtevel.footballbrother.R;
import cn.evtevel.footballbrother.adapter.FriendCircleAdapter;
import cn.evtevel.footballbrother.base.BaseActivity;
import cn.evtevel.footballbrother.base.LocalUserInfo;
import cn.evtevel.footballbrother.bean.FriendCirclBean;
import cn.evtevel.footballbrother.im.utils.NetworkUtils;
import cn.evtevel.footballbrother.utils.Constant;
import cn.evtevel.footballbrother.utils.LogUtils;
import cn.evtevel.footballbrother.utils.ViewUtils;
import cn.evtevel.footballbrother.widget.LoadingPage;
import cn.evtevel.footballbrother.widget.LoadingPage.ResultState;

import com.easemob.chat.EMContactManager;
import com.easemob.exceptions.EaseMobException;
import com.handmark.pulltorefresh.library.ILoadingLayout;
import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.PullToRefreshBase.OnRefreshListener2;
import com.handmark.pulltorefresh.library.PullToRefreshListView;

import java.util.List;

/**
 * 兄弟圈
 */
public class FriendCircleActivity extends BaseActivity implements
		View.OnClickListener, OnRefreshListener2<ListView> {
	PullToRefreshListView listView;
	FrameLayout container;
	FriendCircleActivity activity;
	FriendCircleAdapter adapter;
	/**
	 * Page counter for paging, starting at 1; it is not changed in this class.
	 */
	int pageIndex = 1;
	/**
	 * 加载页
	 */
	LoadingPage loadingPage2;
	private RelativeLayout backLayout;
	private ImageButton publishButton;
	FriendCirclBean circleBean;

	/**
	 * 刷新的label
	 */
	final void setLabels() {
		// Pull Down Label
		ILoadingLayout startLabels = listView.getLoadingLayoutProxy(true, false);
		startLabels.setPullLabel("下拉刷新");// 刚下拉时，显示的提示
		startLabels.setRefreshingLabel("正在载入...");// 刷新时
		startLabels.setReleaseLabel("释放立即刷新");// 下拉达到一定距离时，显示的提示

		// Pull Up Label
		ILoadingLayout endLabels = listView.getLoadingLayoutProxy(false, true);
		endLabels.setPullLabel("上拉加载更多");// 刚上拉时，显示的提示
		endLabels.setRefreshingLabel("正在加载...");// 加载时
		endLabels.setReleaseLabel("释放加载更多");// 上拉达到一定距离时，显示的提示
	}

	/**
	 * 填充View
	 */
	public void loadView() {
		loadingPage2 = new FriendCircleLoadingPage(this, activity);
		handler.sendEmptyMessage(101);
	}

	/**
	 * 回调方法用来刷新界面
	 * 
	 * @param requestCode
	 * @param resultCode
	 * @param data
	 */
	@Override
	public void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		// Request code 0 matches the startActivityForResult call for the publish button, so a
		// successful post reloads the list from the first page's refresh task.
		if (resultCode == RESULT_OK && requestCode == 0) {
			if (NetworkUtils.isNetworkAvailable(activity)) {
				new FriendCircleRefreshTask(activity).execute();
			} else {
				handler.sendEmptyMessageDelayed(100, 50);
				Toast.makeText(activity, "当前网络链接不可用..请检查网络..",
						Toast.LENGTH_SHORT).show();
			}
		}
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.back:
			finish();
			break;
		case R.id.rightButton:
			Intent intentPublish = new Intent(this,WriteMoodActivity.class);
			startActivityForResult(intentPublish, 0);
			break;
		default:
			break;
		}
	}

	String userIds;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_friend_circle);
		activity = this;
		TextView t = (TextView) findViewById(R.id.centerTxt);
		t.setText("兄弟圈");
		try {
			List<String> usernames = EMContactManager.getInstance()
					.getContactUserNames();
			// List.toString yields "[a, b]"; removing the brackets and spaces gives "a,b", so the
			// user id "7" becomes "7,a,b". With no contacts the result is "7,".
			String friendsStr = usernames.toString();
			String friendIdsStr = friendsStr.substring(1,
					friendsStr.length() - 1).replaceAll(" ", "");
			userIds = LocalUserInfo.getInstance().getUserInfo(Constant.ID)
					+ "," + friendIdsStr;
		} catch (EaseMobException e) {
			LogUtils.w("报异常获取");
			// If contacts cannot be read, the list falls back to a saved "userIds" preference,
			// with a fixed default when none is stored.
			userIds = ViewUtils.getPreferences().getString("userIds", "111");
			e.printStackTrace();
		}

		backLayout = (RelativeLayout) findViewById(R.id.back);
		publishButton = (ImageButton) findViewById(R.id.rightButton);

		container = (FrameLayout) findViewById(R.id.container);
		container.removeAllViews();
		// The handler field is an instance initializer, so it already exists when loadView posts
		// to it here, even though it is declared further down.
		loadView();
		// The adapter listener is attached only if the adapter was already set by the time
		// loadView returns.
		if (adapter != null) {
			adapter.setCallBackListernr(new FriendCircleAdapterListener(this));
		}
		backLayout.setVisibility(View.VISIBLE);
		publishButton.setVisibility(View.VISIBLE);

		backLayout.setOnClickListener(this);
		publishButton.setOnClickListener(this);
	}

	@Override
	public View onCreateSuccessedView() {
		return null;
	}

	@Override
	public ResultState onLoad() {
		return null;
	}

	/**
	 * 下拉刷新
	 */
	@Override
	public void onPullDownToRefresh(PullToRefreshBase<ListView> refreshView) {
		 // The time and date of this pull, in abbreviated form, becomes the header's last-updated
		 // label.
		 String label = DateUtils.formatDateTime(activity,
				 System.currentTimeMillis(),
				 DateUtils.FORMAT_SHOW_TIME | DateUtils.FORMAT_SHOW_DATE
				 | DateUtils.FORMAT_ABBREV_ALL);
		listView.getLoadingLayoutProxy().setLastUpdatedLabel(label);
		if (NetworkUtils.isNetworkAvailable(activity)) {
			new FriendCircleRefreshTask(activity).execute();
		} else {
			handler.sendEmptyMessageDelayed(100, 50);
			Toast.makeText(activity, "当前网络链接不可用..请检查网络..", Toast.LENGTH_SHORT)
					.show();
		}

	}

	/**
	 * 加载更多
	 */
	@Override
	public void onPullUpToRefresh(PullToRefreshBase<ListView> refreshView) {
		if (NetworkUtils.isNetworkAvailable(activity)) {
			new FriendCircleLoadMoreTask(activity).execute();
		} else {
			handler.sendEmptyMessageDelayed(100, 50);
			Toast.makeText(activity, "当前网络链接不可用..请检查网络..", Toast.LENGTH_SHORT)
					.show();
		}
	}

	/**
	 * 消息处理器
	 */
	public Handler handler = new FriendCircleHandler(this);

	@Override
	protected void onDestroy() {
		super.onDestroy();
	}
}
