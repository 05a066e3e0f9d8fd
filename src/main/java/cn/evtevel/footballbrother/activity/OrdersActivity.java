/*
 * Shows the user's orders in a pull-to-refresh list. onCreate sets up the title bar, back button
 * and progress dialog, empties the container, then calls loadOrders, which installs an
 * OrdersLoadingPage and signals the shared handler. Pulling down starts an OrdersLoadTask and
 * pulling up starts an OrdersMoreLoadTask, each only when the network is available. Without a
 * network, both post message 100 to the same handler after 30 ms and show a toast. The handler and
 * item click listener are built during field initialisation with this activity, so they hold it
 * from construction.
 */
package cn.evtevel.footballbrother.activity;

import android.app.ProgressDialog;
import android.os.Bundle;
import android.os.Handler;
import android.text.format.DateUtils;
import android.view.View;
import android.widget.AdapterView;
import android.widget.FrameLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import cn.evtevel.footballbrother.R;
import cn.evtevel.footballbrother.base.BaseActivity;
import cn.evtevel.footballbrother.bean.Orders;
import cn.evtevel.footballbrother.im.utils.NetworkUtils;
import cn.evtevel.footballbrother.protocol.OrdersProtocol2;
import cn.evtevel.footballbrother.widget.LoadingPage.ResultState;

import com.handmark.pulltorefresh.library.ILoadingLayout;
import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.PullToRefreshListView;

public class OrdersActivity extends BaseActivity implements PullToRefreshBase.OnRefreshListener2<ListView> {

	OrdersAdapter ordersAdapter;
	PullToRefreshListView listView;
	FrameLayout container;
	ProgressDialog progressDialog;

	private RelativeLayout backLayout;
	private TextView titleText;

	private String searchKey = "";
	/**
	 * Starts at 1, and no method of this class changes it.
	 */
	int pageIndex = 1;
	OrdersProtocol2 ordersProtocol;
	Orders orders;

	Orders.DataList dataList;

	AdapterView.OnItemClickListener itemClickListener = new OrdersItemClickListener(this);

	Handler handler = new OrdersHandler(this);

	OrdersActivity activityRef;

	/**
	 * The boolean pair passed to getLoadingLayoutProxy picks the end: (true, false) is the header
	 * shown while pulling down, and (false, true) is the footer shown while pulling up. listView
	 * must be assigned before this runs.
	 */
	final void setRefreshLabels() {

		ILoadingLayout startLabels = listView.getLoadingLayoutProxy(true, false);
		startLabels.setPullLabel("下拉刷新");
		startLabels.setRefreshingLabel("正在载入...");
		startLabels.setReleaseLabel("释放立即刷新");
		ILoadingLayout endLabels = listView.getLoadingLayoutProxy(false, true);
		endLabels.setPullLabel("上拉加载更多");
		endLabels.setRefreshingLabel("正在加载...");
		endLabels.setReleaseLabel("释放加载更多");
	}

	private void bindBackClick() {
		backLayout.setOnClickListener(new OrdersCloseListener(this));
	}

	/**
	 * The inherited loadingPage is replaced before message 101 is sent, so the handler's work for
	 * that message finds the new page already in place.
	 */
	public void loadOrders() {
		loadingPage = new OrdersLoadingPage(this, this);
		handler.sendEmptyMessage(101);
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		setContentView(R.layout.orders_main_layout);

		activityRef = this;

		backLayout = (RelativeLayout) findViewById(R.id.closelayout);
		titleText = (TextView) findViewById(R.id.msgtitle);
		titleText.setText("我的订单");

		progressDialog = new ProgressDialog(activityRef);
		bindBackClick();

		container = (FrameLayout) findViewById(R.id.container);
		// The container is emptied before loadOrders, so it holds only views added after this
		// point.
		container.removeAllViews();

		loadOrders();
	}

	@Override
	public View onCreateSuccessedView() {
		return null;
	}

	@Override
	public ResultState onLoad() {
		return null;
	}

	// 下拉
	@Override
	public void onPullDownToRefresh(PullToRefreshBase<ListView> refreshView) {
		// Stamps the header's last-updated label with the current date and time, in abbreviated
		// form, before any reload begins.
		String label = DateUtils.formatDateTime(this,
				System.currentTimeMillis(), DateUtils.FORMAT_SHOW_TIME
						| DateUtils.FORMAT_SHOW_DATE | DateUtils.FORMAT_ABBREV_ALL);
		listView.getLoadingLayoutProxy().setLastUpdatedLabel(label);

		if (NetworkUtils.isNetworkAvailable(this)) {
			new OrdersLoadTask(this).execute();
		} else {
			// With no network, no task starts; message 100 is posted after 30 ms instead, and the
			// toast asks the user to check the connection.
			handler.sendEmptyMessageDelayed(100,
					30);
			Toast.makeText(this, "当前网络链接不可用..请检查网络..", Toast.LENGTH_SHORT).show();
		}
	}

	// 加载更多
	@Override
	public void onPullUpToRefresh(PullToRefreshBase<ListView> refreshView) {
		// Unlike pull-down, this path leaves the last-updated label unchanged.
		if (NetworkUtils.isNetworkAvailable(this)) {
			new OrdersMoreLoadTask(this).execute();
		} else {
			handler.sendEmptyMessageDelayed(100,
					30);
			Toast.makeText(this, "当前网络链接不可用..请检查网络..", Toast.LENGTH_SHORT).show();
		}
	}
}
