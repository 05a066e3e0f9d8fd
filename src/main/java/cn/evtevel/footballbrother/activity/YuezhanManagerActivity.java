/*
 * Screen for managing published yuezhan items. onCreate sets up the title bar with a publish
 * button, clears the container and calls loadView. loadView builds a YuezhanManagerLoadingPage and
 * sends message 101 to YuezhanManagerHandler. The package-visible fields are reachable from those
 * same-package helpers. When the network is available, pulling down runs YuezhanManagerLoadTask
 * and pulling up runs YuezhanManagerTask; otherwise message 98 is posted after 30 ms with a toast.
 * Returning from any activity started for a result reloads the list through loadView.
 */
package cn.evtevel.footballbrother.activity;

import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.os.Handler;
import android.text.format.DateUtils;
import android.view.View;
import android.view.View.OnClickListener;
import android.widget.AdapterView;
import android.widget.AdapterView.OnItemClickListener;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import cn.evtevel.footballbrother.R;
import cn.evtevel.footballbrother.adapter.YuezhanManagerAdapter;
import cn.evtevel.footballbrother.base.BaseActivity;
import cn.evtevel.footballbrother.bean.YuezhanManagerBean;
import cn.evtevel.footballbrother.im.utils.NetworkUtils;
import cn.evtevel.footballbrother.utils.LogUtils;
import cn.evtevel.footballbrother.widget.LoadingPage;
import cn.evtevel.footballbrother.widget.LoadingPage.ResultState;

import com.handmark.pulltorefresh.library.ILoadingLayout;
import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.PullToRefreshBase.OnRefreshListener2;
import com.handmark.pulltorefresh.library.PullToRefreshListView;

/**
 * <p>
 * 发布约战列表
 * 
 * <p>
 * context 上下文
 * 
 * <p>
 * pageIndex 页数
 * 
 */
public class YuezhanManagerActivity extends BaseActivity implements
		OnClickListener, OnItemClickListener,
		OnRefreshListener2<ListView> {

	/**
	 * Set to this in onCreate and used as the Context for intents and network checks.
	 */
	YuezhanManagerActivity context;
	PullToRefreshListView listView;
	YuezhanManagerAdapter adapter;
	int pageIndex = 1;
	private View view;

	LoadingPage loadingPage7;
	YuezhanManagerBean data;
	private RelativeLayout backButton;
	private TextView titleView;
	private ImageButton addButton;

	FrameLayout container;

	private SharedPreferences preferences;

	/**
	 * Built with this activity at construction; loadView and the refresh methods drive it with
	 * message codes 101 and 98.
	 */
	public Handler handler = new YuezhanManagerHandler(this);

	/**
	 * Labels the header layout (pull-down, first proxy argument true) and the footer layout
	 * (pull-up, second argument true) separately. listView must already be assigned when this
	 * runs.
	 */
	final void setupLoadingLayout() {
		ILoadingLayout startLabels = listView.getLoadingLayoutProxy(true, false);
		startLabels.setPullLabel("下拉刷新");// 刚下拉时，显示的提示
		startLabels.setRefreshingLabel("正在载入...");// 刷新时
		startLabels.setReleaseLabel("释放立即刷新");// 下来达到一定距离时，显示的提示

		ILoadingLayout endLabels = listView.getLoadingLayoutProxy(false, true);
		endLabels.setPullLabel("上拉加载更多");// 刚上拉时，显示的提示
		endLabels.setRefreshingLabel("正在加载...");// 刷新时
		endLabels.setReleaseLabel("释放加载更多");// 上拉达到一定距离时，显示的提示
	}

	/**
	 * Each call builds a new loading page and sends message 101 again, so the same method serves
	 * both the first load and every reload.
	 */
	public void loadView() {
		loadingPage7 = new YuezhanManagerLoadingPage(YuezhanManagerActivity.this, YuezhanManagerActivity.this);
		handler.sendEmptyMessage(101);

	}
	

	/**
	 * 返回本页面后重新加载
	 * 
	 * @param requestCode
	 * @param resultCode
	 * @param data
	 * 
	 */
	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		// Reloads for every request and result code, including a cancelled publish.
		super.onActivityResult(requestCode, resultCode, data);
		LogUtils.v("onActivityResult");
		loadView();
		
	}


	@Override
	public void onClick(View v) {
		switch (v.getId()) {
			// 头部返回
			case R.id.back_btn:
				finish();
				break;
			// 头部--发布按钮的点击事件
			case R.id.publish:
				LogUtils.v("发布");
				// Request code 101 sends the return to onActivityResult, which reloads the list
				// after publishing.
				Intent publishTab2 = new Intent(this,PublishYuezhanActivity.class);
				publishTab2.putExtra(PublishYuezhanActivity.TAG,"tag2");
				startActivityForResult(publishTab2,101);
				break;
			default:
				break;

		}
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		context = this;
		setContentView(R.layout.baseview);
		backButton = (RelativeLayout) this.findViewById(R.id.back_btn);
		titleView = (TextView) this.findViewById(R.id.titlebar_title);
		View menubar_publish = this.findViewById(R.id.publish);
		menubar_publish.setVisibility(View.VISIBLE);// 设置可见度
		menubar_publish.setOnClickListener(this);
		backButton.setOnClickListener(this);
		titleView.setText("约战管理");
		((TextView) menubar_publish).setText("发布");
		// 添加约战按钮
		addButton = (ImageButton) this.findViewById(R.id.new_btn);
		// The shared layout's add button is hidden; publishing goes through the title-bar text
		// button instead.
		addButton.setVisibility(View.GONE);
		container = (FrameLayout) findViewById(R.id.container);
		// Removes any views the shared layout put in the container before loadView runs.
		container.removeAllViews();
		loadView();
		
	}

	@Override
	public View onCreateSuccessedView() {
		return null;
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position,
			long id) {
		// The row is cast to YuezhanListBean, so the adapter must hold that type; its id is passed
		// to the details screen.
		YuezhanManagerBean.YuezhanListBean bean = (YuezhanManagerBean.YuezhanListBean) parent
				.getItemAtPosition(position);
		Intent intent = new Intent(context, YuezhanDetailsActivity.class);
		intent.putExtra(YuezhanDetailsActivity.YUEZHANID, bean.id);
		startActivity(intent);
	}

	@Override
	public ResultState onLoad() {
		return null;
	}

	@Override
	public void onPullDownToRefresh(PullToRefreshBase<ListView> refreshView) {
		String label = DateUtils.formatDateTime(this,
				System.currentTimeMillis(), DateUtils.FORMAT_SHOW_TIME
						| DateUtils.FORMAT_SHOW_DATE
						| DateUtils.FORMAT_ABBREV_ALL);
		listView.getLoadingLayoutProxy().setLastUpdatedLabel(label);
		// Offline, no task starts: message 98 is posted 30 ms later, and the toast's duration 0
		// equals Toast.LENGTH_SHORT.
		if (NetworkUtils.isNetworkAvailable(context)) {
			new YuezhanManagerLoadTask(this).execute();
		}else{
			handler.sendEmptyMessageDelayed(98, 30);
			Toast.makeText(YuezhanManagerActivity.this, "当前网络链接不可用..请检查网络..",0).show();
		}
	}

	@Override
	public void onPullUpToRefresh(PullToRefreshBase<ListView> refreshView) {
		// Pulling up runs YuezhanManagerTask rather than the reload task; the offline handling
		// matches pull-down.
		if (NetworkUtils.isNetworkAvailable(context)) {
			new YuezhanManagerTask(this).execute();
		}else{
			handler.sendEmptyMessageDelayed(98, 30);
			Toast.makeText(YuezhanManagerActivity.this, "当前网络链接不可用..请检查网络..",0).show();
		}

	}
}
