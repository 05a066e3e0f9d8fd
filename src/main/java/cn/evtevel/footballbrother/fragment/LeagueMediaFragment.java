/*
 * Shows the media items of one competition in a two-way pull-to-refresh grid. onLoad reads
 * "compeId" from the host activity's intent and fetches the page in page, with a short cache time.
 * It returns STATE_EMPTY for missing or empty data, so onCreateSuccessedView and showList run only
 * when mediaBean has items. Pulling down or up starts a refresh or load-more task when the network
 * is up. Otherwise it shows a toast and sends message 100 to the handler. ClickMedia opens
 * LeagueVideoActivity with the chosen item's video URL.
 */
package cn.evtevel.footballbrother.fragment;

import android.content.Intent;
import android.os.Handler;
import android.text.format.DateUtils;
import android.util.DisplayMetrics;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import cn.evtevel.footballbrother.R;
import cn.evtevel.footballbrother.activity.LeagueVideoActivity;
import cn.evtevel.footballbrother.base.BaseFragment;
import cn.evtevel.footballbrother.bean.LeagueMediaBean;
import cn.evtevel.footballbrother.bean.LeagueMediaBean.LeagueMedia;
import cn.evtevel.footballbrother.im.utils.NetworkUtils;
import cn.evtevel.footballbrother.protocol.LeagueMediaProtocol;
import cn.evtevel.footballbrother.utils.Constant;
import cn.evtevel.footballbrother.utils.ViewUtils;
import cn.evtevel.footballbrother.widget.LoadingPage;

import com.handmark.pulltorefresh.library.ILoadingLayout;
import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.PullToRefreshBase.Mode;
import com.handmark.pulltorefresh.library.PullToRefreshBase.OnRefreshListener2;
import com.handmark.pulltorefresh.library.PullToRefreshGridView;

import java.util.List;

public class LeagueMediaFragment extends BaseFragment implements PullToRefreshBase.OnRefreshListener2<GridView> {
	PullToRefreshGridView pullToRefreshGridView;
	LeagueMediaAdapter adapter;
	private LeagueMediaBean mediaBean;
	List<LeagueMediaBean.LeagueMedia> mediaList;
	private View rootView;
	String compeId;
	/**
	 * Page number, sent as a string (1 becomes "1") to LeagueMediaProtocol.
	 */
	int page=1;
	private Handler handler=new LeagueMediaHandler(this);

	@Override
	public View onCreateSuccessedView() {
		rootView = ViewUtils.inflate(R.layout.fragment_video_list);

		DisplayMetrics outMetrics = new DisplayMetrics();
		mActivity.getWindowManager().getDefaultDisplay().getMetrics(outMetrics);
		pullToRefreshGridView=(PullToRefreshGridView) rootView.findViewById(R.id.gridView);
		// The fragment is its own OnRefreshListener2, so pull-down goes to onPullDownToRefresh and
		// pull-up to onPullUpToRefresh.
		pullToRefreshGridView.setMode(PullToRefreshBase.Mode.BOTH);
		pullToRefreshGridView.setOnRefreshListener(this);
		
		setupFooterLabels();
		
		showList();
		return rootView;
	}


	/**
	 * Sets only the footer labels; the header keeps the library's own pull-down labels.
	 */
	private void setupFooterLabels() {
		ILoadingLayout footer = pullToRefreshGridView
				.getLoadingLayoutProxy(false, true);
		footer.setPullLabel("上拉加载更多");
		footer.setRefreshingLabel("正在加载...");
		footer.setReleaseLabel("释放加载更多...");
	}

	private void setupItemClick() {
		pullToRefreshGridView.setOnItemClickListener(new LeagueMediaItemClickListener(this));
	}
	
	//显示列表
	public void showList() {
		// mediaBean is non-null here, because onLoad returns STATE_SUCCESSED only when it has
		// data.
		mediaList = mediaBean.data;
		adapter=new LeagueMediaAdapter(this, mActivity, mediaList);
		pullToRefreshGridView.setAdapter(adapter);
		setupItemClick();
	}


	@Override
	public LoadingPage.ResultState onLoad() {
		try {
			// getStringExtra gives null when the host intent has no "compeId", and that null goes
			// to the protocol as it is.
			compeId=mActivity.getIntent().getStringExtra("compeId");
			LeagueMediaProtocol protocol=new LeagueMediaProtocol(page+"", compeId);
			mediaBean = (LeagueMediaBean) protocol.getData(Constant.CACHE_TIME_SHORT);
		} catch (Exception e) {
			e.printStackTrace();
			return LoadingPage.ResultState.STATE_ERROR;
		}
		// Null, missing and empty data all give STATE_EMPTY, so the grid is never built for an
		// empty result.
		if (mediaBean == null||mediaBean.data==null || mediaBean.data.size()==0) {
			return LoadingPage.ResultState.STATE_EMPTY;
		}

		return LoadingPage.ResultState.STATE_SUCCESSED;
	}
	
	@Override
	public void onPullDownToRefresh(PullToRefreshBase<GridView> refreshView) {
		// Formats the current date and time with abbreviated names for the header's last-updated
		// label.
		String label = DateUtils.formatDateTime(mActivity,
				System.currentTimeMillis(), DateUtils.FORMAT_ABBREV_ALL
						| DateUtils.FORMAT_SHOW_TIME| DateUtils.FORMAT_SHOW_DATE);
		
		//在界面显示刷新的时间
		pullToRefreshGridView.getLoadingLayoutProxy().setLastUpdatedLabel(label);
		// The refresh task gets this fragment; without a network no task starts.
		if(NetworkUtils.isNetworkAvailable(mActivity)){
			LeagueMediaRefreshTask  refreshTask=new LeagueMediaRefreshTask(this);
			refreshTask.execute();
		}else{
			// Posts message code 100 to LeagueMediaHandler after 30 ms. The toast duration 0 is
			// Toast.LENGTH_SHORT.
			handler.sendEmptyMessageDelayed(100, 30);
			Toast.makeText(mActivity, "当前网络链接不可用..请检查网络..", 0).show();
		}
	}

	@Override
	public void onPullUpToRefresh(PullToRefreshBase<GridView> refreshView) {
		// Same network check as pull-down, but starts the load-more task.
		if(NetworkUtils.isNetworkAvailable(mActivity)){
			LeagueMediaLoadMoreTask loadMoreTask = new LeagueMediaLoadMoreTask(this);
			loadMoreTask.execute();
		}else{
			handler.sendEmptyMessageDelayed(100, 30);
			Toast.makeText(mActivity, "当前网络链接不可用..请检查网络..", 0).show();
		}
	}
	
	
	public LeagueMediaFragment(){}

//跳转到媒体界面
public class ClickMedia implements View.OnClickListener{
	/**
	 * Keeps a grid position and reads mediaList when clicked, so the item must still be at that
	 * index.
	 */
	final LeagueMediaFragment fragment;
	public int position;
	public ClickMedia(LeagueMediaFragment fragment, int position) {
		super();
		this.fragment = fragment;
		this.position = position;
	}
	@Override
	public void onClick(View v) {
		// Passes only the item's video URL, under "videourl".
		Intent intent = new Intent(fragment.mActivity,LeagueVideoActivity.class);
		intent.putExtra("videourl", fragment.mediaList.get(position).videourl);
		fragment.startActivity(intent);
	}
}

/**
 * Holds the views of one media grid cell for reuse by the adapter.
 */
public class ViewHolder{
	public ImageView iv_img_media;
	public FrameLayout iv_img_fl;
	 public ImageView iv_img;
	 public TextView tv_title;
	 public TextView tv_tab;
	 public TextView tv_date;
	 final LeagueMediaFragment fragment;

	 public ViewHolder(LeagueMediaFragment fragment) {
		 this.fragment = fragment;
	 }
	 /**
	  * Shorthand that binds the holder to the enclosing fragment.
	  */
	 ViewHolder() { this(LeagueMediaFragment.this); }
}
}
