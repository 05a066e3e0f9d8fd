/*
 * Shows a news list under an image banner that turns every two seconds. onLoad fetches a news page
 * into newsNotice, and onCreateSuccessedView reads it through initNewsList, so building the view
 * needs a successful load first. Pull-down and pull-up start background tasks when the network is
 * available; otherwise they post a delayed message to refreshHandler and show a toast. The
 * banner's scheduler lives from initBanner until onDestroy.
 */
package cn.evtevel.footballbrother.fragment;

import android.content.Context;
import android.os.Handler;
import android.support.v4.view.ViewPager;
import android.text.format.DateUtils;
import android.util.DisplayMetrics;
import android.view.View;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import cn.evtevel.footballbrother.R;
import cn.evtevel.footballbrother.base.BaseFragment;
import cn.evtevel.footballbrother.bean.NewsnoticBean;
import cn.evtevel.footballbrother.im.utils.NetworkUtils;
import cn.evtevel.footballbrother.protocol.NewsnoticProtocol;
import cn.evtevel.footballbrother.utils.Constant;
import cn.evtevel.footballbrother.utils.ViewUtils;
import cn.evtevel.footballbrother.widget.LoadingPage;
import cn.evtevel.footballbrother.widget.LoadingPage.ResultState;

import com.handmark.pulltorefresh.library.ILoadingLayout;
import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.PullToRefreshBase.Mode;
import com.handmark.pulltorefresh.library.PullToRefreshBase.OnRefreshListener2;
import com.handmark.pulltorefresh.library.PullToRefreshListView;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.TimeUnit;

import org.apache.http.message.BasicNameValuePair;

public class TopLineFragment extends BaseFragment implements
		OnRefreshListener2<ListView> {

	/** Turns the banner; stopped with the screen. */
	private ScheduledExecutorService bannerScroller;

	/**
	 * Shuts the banner scheduler down before base teardown so no more AutoScrollTask runs are
	 * started; the field is null if initBanner never ran.
	 */
	@Override
	public void onDestroy() {
		if (bannerScroller != null) {
			bannerScroller.shutdown();
		}
		super.onDestroy();
	}

	private Context context;

	private View rootView;

	/** 从网络获取数据的请求实例 */
	private NewsnoticProtocol newsRequest;
	/**
	 * Last result of onLoad; an exception in getData leaves the earlier value in place.
	 */
	private NewsnoticBean newsNotice;
	/**
	 * Same reference as newsNotice.data, and null when the response carries no data.
	 */
	List<NewsnoticBean.NewsNotic> newsList;

	PullToRefreshListView listView;

	TopLineAdapter newsAdapter;
	TopLinePagerAdapter bannerAdapter;

	ViewPager viewPager;
	int[] imageResIds = null;
	String[] imageDescriptions = null;
	ArrayList<ImageView> imageViews = null;
	ArrayList<View> dotViews = null;
	TextView descriptionView = null;
	int currentIndex = 0;
	int previousIndex = 0;

	int pageIndex = 1;
	private List<BasicNameValuePair> requestParams;

	/**
	 * getLoadingLayoutProxy(false, true) selects only the pull-up footer, so the pull-down header
	 * keeps the library's default labels.
	 */
	private void setLoadingLabels() {
		ILoadingLayout endLabels = listView.getLoadingLayoutProxy(false, true);
		endLabels.setPullLabel("上拉加载更多");
		endLabels.setRefreshingLabel("正在加载...");
		endLabels.setReleaseLabel("释放加载更多...");
	}

	/**
	 * Builds one ImageView per drawable, collects the five page dots from the layout, binds the
	 * pager to its adapter and page listener, then starts the timer; rootView must already be
	 * inflated.
	 */
	public void initBanner() {

		// 填充图片列表
		imageResIds = new int[] { R.drawable.footballroll, R.drawable.footballguarg1,
				R.drawable.footballguarg2, R.drawable.footballguarg3, };
		imageDescriptions = new String[] { "这是第1张图片", "这是第2张图片", "这是第3张图片",
				"这是第4张图片" };
		imageViews = new ArrayList<ImageView>();
		for (int i = 0; i < imageResIds.length; i++) {
			ImageView view = new ImageView(mActivity);
			view.setBackgroundResource(imageResIds[i]);
			imageViews.add(view);
		}

		// 指示当前页的小点
		dotViews = new ArrayList<View>();
		dotViews.add(rootView.findViewById(R.id.v_dot1));
		dotViews.add(rootView.findViewById(R.id.v_dot2));
		dotViews.add(rootView.findViewById(R.id.v_dot3));
		dotViews.add(rootView.findViewById(R.id.v_dot4));
		dotViews.add(rootView.findViewById(R.id.v_dot5));

		descriptionView = (TextView) rootView.findViewById(R.id.tv_description);
		descriptionView.setText(imageDescriptions[0]);

		viewPager = (ViewPager) rootView.findViewById(R.id.vp);
		bannerAdapter = new TopLinePagerAdapter(this);
		viewPager.setAdapter(bannerAdapter);
		viewPager.setOnPageChangeListener(new TopLinePageChangeListener(this));

		// 2秒后开始切换图片，然后每隔2秒切换一次
		bannerScroller = Executors.newSingleThreadScheduledExecutor();
		// AutoScrollTask runs on the scheduler's own thread, first after 2 seconds and then every
		// 2 seconds at a fixed rate.
		bannerScroller.scheduleAtFixedRate(
				new AutoScrollTask(this), 2, 2, TimeUnit.SECONDS);

	}

	/**
	 * Requires newsNotice from a successful onLoad, since newsNotice.data is read with no null
	 * check on newsNotice.
	 */
	public void initNewsList() {

		newsList = newsNotice.data;
		int headPicsSize = 0;
		if (newsList != null) {
			headPicsSize = newsList.size();
		}

		newsAdapter = new TopLineAdapter(this, context, newsList);
		listView.setAdapter(newsAdapter);

		listView.setOnItemClickListener(new TopLineItemClickListener(this));
	}

	@Override
	public View onCreateSuccessedView() {

		rootView = ViewUtils.inflate(R.layout.fragment_topline);

		DisplayMetrics outMetrics = new DisplayMetrics();
		mActivity.getWindowManager().getDefaultDisplay().getMetrics(outMetrics);

		listView = (PullToRefreshListView) rootView.findViewById(R.id.lv_list);
		// Mode.BOTH turns on pull-down and pull-up, which reach onPullDownToRefresh and
		// onPullUpToRefresh through this listener.
		listView.setMode(Mode.BOTH);
		listView.setOnRefreshListener(this);

		// List and banner both look up views in rootView, so they run after it is inflated; the
		// footer labels need listView already set.
		initNewsList();
		initBanner();

		setLoadingLabels();

		return rootView;
	}

	@Override
	public LoadingPage.ResultState onLoad() {
		try {

			newsRequest = new NewsnoticProtocol(pageIndex + "", "1");
			newsNotice = (NewsnoticBean) newsRequest
					.getData(Constant.CACHE_TIME_NO);

		} catch (Exception e) {
			e.printStackTrace();
			return ResultState.STATE_ERROR;
		}
		if (newsNotice == null) {
			return ResultState.STATE_EMPTY;
		} else {
			return ResultState.STATE_SUCCESSED;
		}

	}

	/**
	 * Receives message 100, posted 30 ms after a pull that finds no network.
	 */
	Handler refreshHandler = new TopLineHandler(this);

	@Override
	public void onPullDownToRefresh(PullToRefreshBase<ListView> refreshView) {

		// The pull-down header is stamped with the current date and time in abbreviated form
		// before any reload starts.
		String label = DateUtils.formatDateTime(mActivity.getApplication(),
				System.currentTimeMillis(),
				DateUtils.FORMAT_SHOW_TIME | DateUtils.FORMAT_SHOW_DATE
						| DateUtils.FORMAT_ABBREV_ALL);
		listView.getLoadingLayoutProxy().setLastUpdatedLabel(label);
		boolean networkConnected = NetworkUtils.isNetworkAvailable(mActivity);
		if (networkConnected) {
			new RefreshNewsTask(this).execute();
		} else {
			refreshHandler.sendEmptyMessageDelayed(100, 30);
			Toast.makeText(mActivity, "当前网络链接不可用..请检查网络..",
					Toast.LENGTH_SHORT).show();
		}
	}

	@Override
	public void onPullUpToRefresh(PullToRefreshBase<ListView> refreshView) {

		boolean networkConnected = NetworkUtils.isNetworkAvailable(mActivity);
		if (networkConnected) {
			// Pull-up loads further news on LoadMoreNewsTask; offline it posts the same delayed
			// message as pull-down.
			new LoadMoreNewsTask(this).execute();
		} else {
			refreshHandler.sendEmptyMessageDelayed(100, 30);
			Toast.makeText(mActivity, "当前网络链接不可用..请检查网络..",
					Toast.LENGTH_SHORT).show();
		}

	}


/**
 * Holds the row views of one news item together with its owning fragment.
 */
public class ViewHolder {
	public TextView tv_title;
	public TextView tv_content;
	public TextView tv_pub_date;
	public ImageView iv_img;
	final TopLineFragment fragment;

	public ViewHolder(TopLineFragment fragment) {
		this.fragment = fragment;
	}
	ViewHolder() { this(TopLineFragment.this); }
}
}
