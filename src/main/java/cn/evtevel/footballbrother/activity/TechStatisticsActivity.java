/*
 * Shows technical statistics totals for shots, red cards and yellow cards in three text views
 * under a toolbar whose back area closes the screen. onCreate binds the views, empties
 * contentLayout and calls loadView, which builds a TechStatisticsLoadingPage and queues message
 * 101 to TechStatisticsHandler. A pull-down refresh stamps the last-updated label and runs
 * TechStatisticsLoadTask when the network is available. Otherwise, and on every pull-up, message
 * 100 is queued after 30 ms. showStatistics copies the techStatistics fields into the views once
 * that field is set.
 */
package cn.evtevel.footballbrother.activity;

import android.os.Bundle;
import android.os.Handler;
import android.text.format.DateUtils;
import android.view.View;
import android.view.View.OnClickListener;
import android.widget.AdapterView;
import android.widget.AdapterView.OnItemClickListener;
import android.widget.FrameLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import cn.evtevel.footballbrother.R;
import cn.evtevel.footballbrother.base.BaseActivity;
import cn.evtevel.footballbrother.bean.TechStatistics;
import cn.evtevel.footballbrother.im.utils.NetworkUtils;
import cn.evtevel.footballbrother.protocol.TechStatisticsProtocol;
import cn.evtevel.footballbrother.widget.LoadingPage;

import com.handmark.pulltorefresh.library.ILoadingLayout;
import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.PullToRefreshBase.OnRefreshListener2;
import com.handmark.pulltorefresh.library.PullToRefreshListView;

/**
 * 文件描述：技术统计界面
 */
public class TechStatisticsActivity extends BaseActivity implements
		OnClickListener,OnItemClickListener,OnRefreshListener2<ListView>{
	public TechStatisticsAdapter adapter;
	private RelativeLayout backLayout;
	PullToRefreshListView refreshListView;
	FrameLayout contentLayout;
	//1:技术统计界面
	private TextView totalShotsView;
	private TextView totalRedView;
	private TextView totalYellowView;
	TechStatisticsProtocol protocol;
	TechStatistics techStatistics;
	private Handler handler = new TechStatisticsHandler(this);
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_techstatistics);
		
		backLayout = (RelativeLayout)findViewById(R.id.layout_back);
		TextView mTvToolbarTitle = (TextView) findViewById(R.id.tv_toolbar_title);
		backLayout.setOnClickListener(this);
		mTvToolbarTitle.setText("技术统计");
		
		//1:技术统计界面
		totalShotsView = (TextView)findViewById(R.id.totalshots);
		totalRedView = (TextView)findViewById(R.id.totalred);
		totalYellowView = (TextView)findViewById(R.id.totalyellow);
				
		contentLayout = (FrameLayout)findViewById(R.id.contentLayout);
		contentLayout.removeAllViews();
		
		loadView();
	}
	
	/**
	 * Assigns the inherited loadingPage before queuing message 101, so that field is already set
	 * when the handler processes the message later from the queue.
	 */
	public void loadView(){
		loadingPage = new TechStatisticsLoadingPage(this,this);
		handler.sendEmptyMessage(101);
	}
	
	@Override
	public LoadingPage.ResultState onLoad() {
		// Returns null; this screen sets its layout directly in onCreate.
		return null;
	}
	@Override
	public View onCreateSuccessedView() {
		return null;
	}
	
	@Override
	public void onClick(View v) {
		// Only the back area registers this listener, so any click here closes the screen.
		finish();
	}
	
	/**
	 * The (true, false) proxy sets the pull-down header labels and the (false, true) proxy sets
	 * the pull-up footer labels; refreshListView must be assigned before this is called.
	 */
	final void setLoadingLabels() {
		ILoadingLayout startLabels = refreshListView
				.getLoadingLayoutProxy(true, false);
		startLabels.setPullLabel("下拉刷新");// 刚下拉时，显示的提示
		startLabels.setRefreshingLabel("正在载入...");// 刷新时
		startLabels.setReleaseLabel("释放立即刷新");// 下拉达到一定距离时，显示的提示

		// 设置上拉加载Label
		ILoadingLayout endLabels = refreshListView.getLoadingLayoutProxy(
				false, true);
		endLabels.setPullLabel("上拉加载更多");// 刚上拉时，显示的提示
		endLabels.setRefreshingLabel("正在加载...");// 加载时
		endLabels.setReleaseLabel("释放加载更多");// 上拉达到一定距离时，显示的提示
	}
	
	//显示技术统计
	void showStatistics(){
		// Does nothing until techStatistics has been set, so calling it before data arrives leaves
		// the views unchanged.
		if(techStatistics != null){
			totalShotsView.setText(techStatistics.totalshot);
			totalRedView.setText(techStatistics.totalred);
			totalYellowView.setText(techStatistics.totalyellow);
		}
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position,
			long id) {
		
	}

	@Override
	public void onPullDownToRefresh(PullToRefreshBase<ListView> refreshView) {
		// Formats the current time with date, time and abbreviated fields as the last-updated text
		// in the pull-down header.
		String label = DateUtils.formatDateTime(this,
				System.currentTimeMillis(), DateUtils.FORMAT_SHOW_TIME
						| DateUtils.FORMAT_SHOW_DATE
						| DateUtils.FORMAT_ABBREV_ALL);
		refreshListView.getLoadingLayoutProxy().setLastUpdatedLabel(label);
		
		// Online, the load task is given this activity. Offline, message 100 goes out after 30 ms
		// and a short toast reports the lost connection (duration 0 is Toast.LENGTH_SHORT).
		if(NetworkUtils.isNetworkAvailable(this)){
			new TechStatisticsLoadTask(this).execute();			
		}else{
			handler.sendEmptyMessageDelayed(100, 30);
			Toast.makeText(this, "当前网络链接不可用..请检查网络..", 0).show();
		}		
	}

	@Override
	public void onPullUpToRefresh(PullToRefreshBase<ListView> refreshView) {
		// Loads nothing more: it only queues message 100 after 30 ms, the same message the offline
		// pull-down branch sends.
		handler.sendEmptyMessageDelayed(100, 30);
	}
}
