/*
 * Match-preview list screen with pull-down refresh and pull-up paging. onCreate sets its own
 * layout, wires both back controls, clears the frame and calls loadView, which builds a
 * RealTimeLoadingPage and sends message 101 to handler. Both pull gestures check the network
 * first. When it is up they start an async task for a refresh or the next page; when it is down
 * they post message 1 to handler after 30 ms and show a toast.
 */
package cn.evtevel.footballbrother.activity;

import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.text.format.DateUtils;
import android.util.DisplayMetrics;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import cn.evtevel.footballbrother.R;
import cn.evtevel.footballbrother.base.BaseActivity;
import cn.evtevel.footballbrother.bean.EventsNoticeBean;
import cn.evtevel.footballbrother.im.utils.NetworkUtils;
import cn.evtevel.footballbrother.protocol.EventsNoticeProtocol;
import cn.evtevel.footballbrother.widget.LoadingPage;
import cn.evtevel.footballbrother.widget.LoadingPage.ResultState;

import com.handmark.pulltorefresh.library.ILoadingLayout;
import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.PullToRefreshBase.OnRefreshListener2;
import com.handmark.pulltorefresh.library.PullToRefreshListView;

import java.util.List;

public class RealTimeActivity extends BaseActivity implements OnRefreshListener2<ListView> {
	private ImageButton backButton;
	private TextView backView;
	private TextView titleView;
	private View contentView;
	LoadingPage loadingPage6;
	FrameLayout frame;
	RealTimeActivity activity;
	String keyword="";
	public Handler handler=new RealTimeHandler(this);
	EventsNoticeProtocol protocol;
	PullToRefreshListView listView;
	private List<EventsNoticeBean.EventsNotice> notices;
	private LinearLayout listContainer;
	Context context;
	int pageIndex = 1;
	EventsNoticeBean noticeBean;
	String lastTag="";
	RealTimeListAdapter adapter;
	public void loadView() {
		// Passes activity into the loading page, so activity must already be set; onCreate assigns
		// it before calling here.
		loadingPage6 = new RealTimeLoadingPage(this, activity);
		handler.sendEmptyMessage(101);
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_realtime);  
		activity=this;
		DisplayMetrics dm = new DisplayMetrics();
		getWindowManager().getDefaultDisplay().getMetrics(dm);
		backButton=(ImageButton)findViewById(R.id.back_ib);
		backView=(TextView)findViewById(R.id.back_tv);
		listContainer=(LinearLayout)findViewById(R.id.container);
		titleView=(TextView)findViewById(R.id.title_tv);
		titleView.setText("赛事预告");
		back();
		frame=(FrameLayout)findViewById(R.id.frame);
		// The frame is emptied before loadView runs, so nothing from an earlier layout remains in
		// it.
		frame.removeAllViews();
		loadView();
	}
	
	public void back(){
		backView.setOnClickListener(new RealTimeFinishClickListener(this));		
		backButton.setOnClickListener(new RealTimeBackClickListener(this));		
	}
	/** 为下拉刷新的ListView设置属性 */
	final void configureRefreshLabels() {
		// 设置下拉刷新文本
		ILoadingLayout startLabels = listView
				.getLoadingLayoutProxy(true, false);
		// getLoadingLayoutProxy(true, false) reaches only the pull-down header and (false, true)
		// only the pull-up footer, so each set of labels applies to its own gesture. listView must
		// be assigned before this runs.
		startLabels.setPullLabel("下拉刷新");
		startLabels.setRefreshingLabel("正在载入...");
		startLabels.setReleaseLabel("释放立即刷新");
		// 设置上拉刷新文本
		ILoadingLayout endLabels = listView.getLoadingLayoutProxy(false, true);
		endLabels.setPullLabel("上拉加载更多");
		endLabels.setRefreshingLabel("正在加载...");
		endLabels.setReleaseLabel("释放加载更多");
	}
	/**
	 * Both this hook and onLoad return null; this screen sets its layout directly in onCreate
	 * instead of through them.
	 */
	@Override
	public View onCreateSuccessedView() {
		return null;
	}

	@Override
	public ResultState onLoad() {
		return null;
	}

	@Override
	public void onPullDownToRefresh(
			PullToRefreshBase<ListView> refreshView) {
		// Stamps the header with the abbreviated current date and time before anything else, so
		// the label changes even when the network is down.
		String label = DateUtils.formatDateTime(activity,
				System.currentTimeMillis(), DateUtils.FORMAT_SHOW_TIME
						| DateUtils.FORMAT_SHOW_DATE
						| DateUtils.FORMAT_ABBREV_ALL);
		listView.getLoadingLayoutProxy()
				.setLastUpdatedLabel(label);
		if (NetworkUtils.isNetworkAvailable(this)) {
			new RealTimeRefreshTask(this).execute();
		}else{
			// Without a network no task starts; message 1 goes to handler after 30 ms and a toast
			// asks the user to check the connection.
			handler.sendEmptyMessageDelayed(1, 30);
			Toast.makeText(this, "当前网络链接不可用..请检查网络..", Toast.LENGTH_SHORT).show();
		}
	}
	@Override
	public void onPullUpToRefresh(
			PullToRefreshBase<ListView> refreshView) {
		if (NetworkUtils.isNetworkAvailable(this)) {
			new RealTimeLoadMoreTask(this).execute();
		}else{
			handler.sendEmptyMessageDelayed(1, 30);
			Toast.makeText(this, "当前网络链接不可用..请检查网络..", Toast.LENGTH_SHORT).show();
		}
	}
	/**
	 * Holds the views of one list row; the fields are filled and read by code outside this class.
	 */
	public class ViewHolder {
		public ImageView real_logo1_img;
		public ImageView real_logo2_img;
		/**主队名称*/
		public TextView real_teamid1;
		/**客队名称*/
		public TextView real_team2;
		/**日期*/
		public TextView real_watchdate;
		/**赛事名称+开始时间*/
		public TextView real_watchbegintime_watchname;
		/**收看平台*/
		public TextView real_time_media;
		public RelativeLayout date_rl;
		/**观看人次*/
		public TextView real_watchnum;
		
	}
}
