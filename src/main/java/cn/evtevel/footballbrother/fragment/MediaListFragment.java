/*
 * Shows a pull-to-refresh list of videos for the video section. onLoad fetches the page in page
 * with type "2" from NewsVideoProtocol, without caching. Only a null result counts as empty, so an
 * empty list still reaches showList. showList shows a "no more data" toast and still binds an
 * empty adapter. Pulling down or up starts a load or load-more task when the network is up.
 * Otherwise it shows a toast and posts message 100 to the handler. ClickMedia opens
 * VideoWebViewActivity with the chosen video's URL.
 */
package cn.evtevel.footballbrother.fragment;

import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.text.format.DateUtils;
import android.util.DisplayMetrics;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import cn.evtevel.footballbrother.R;
import cn.evtevel.footballbrother.activity.VideoWebViewActivity;
import cn.evtevel.footballbrother.base.BaseFragment;
import cn.evtevel.footballbrother.bean.VideoBean;
import cn.evtevel.footballbrother.bean.VideoBean.Video;
import cn.evtevel.footballbrother.im.utils.NetworkUtils;
import cn.evtevel.footballbrother.protocol.NewsVideoProtocol;
import cn.evtevel.footballbrother.utils.Constant;
import cn.evtevel.footballbrother.utils.ViewUtils;
import cn.evtevel.footballbrother.widget.LoadingPage;

import com.handmark.pulltorefresh.library.ILoadingLayout;
import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.PullToRefreshBase.Mode;
import com.handmark.pulltorefresh.library.PullToRefreshBase.OnRefreshListener2;
import com.handmark.pulltorefresh.library.PullToRefreshListView;

import java.util.List;

import org.apache.http.message.BasicNameValuePair;

/**
 * 视频版块的视屏列表
 * */
public class MediaListFragment extends BaseFragment implements
		PullToRefreshBase.OnRefreshListener2<ListView> {
	PullToRefreshListView listView;
	private Context context;
	MediaListAdapter adapter;
	private VideoBean videoBean;// 当前页面
	List<VideoBean.Video> videos;
	private NewsVideoProtocol protocol;
	private List<BasicNameValuePair> params;
	private View rootView;
	/**
	 * Page number, starting at 1 and sent as a string to NewsVideoProtocol.
	 */
	int page = 1;
	/**
	 * Built with this fragment so it can reach the fragment's state.
	 */
	private Handler handler = new MediaListHandler(this);

	/**
	 * Only the footer gets labels; pull-down keeps the library's default header text.
	 */
	private void setupFooterLabels() {
		ILoadingLayout footer = listView.getLoadingLayoutProxy(false, true);
		footer.setPullLabel("上拉加载更多");
		footer.setRefreshingLabel("正在加载...");
		footer.setReleaseLabel("释放加载更多...");
	}

	private void setupItemClick() {
		listView.setOnItemClickListener(new MediaListItemClickListener(this));
	}

	// 显示列表
	public void showList() {
		// videoBean is non-null here, because onLoad returns STATE_EMPTY when it is null.
		videos = videoBean.data;
		// Null or empty data only shows a toast; the adapter below is still built with that list.
		if (videos == null || videos.size() == 0) {
			Toast.makeText(mActivity, "没有更多数据了...", 0).show();
		}
		adapter = new MediaListAdapter(this, mActivity, videos);
		listView.setAdapter(adapter);
		setupItemClick();
	}

	@Override
	public View onCreateSuccessedView() {
		rootView = ViewUtils.inflate(R.layout.fragment_news_list);

		DisplayMetrics outMetrics = new DisplayMetrics();
		mActivity.getWindowManager().getDefaultDisplay().getMetrics(outMetrics);
		// The list is looked up under the id gridView from fragment_news_list.
		listView = (PullToRefreshListView) rootView
				.findViewById(R.id.gridView);
		listView.setMode(PullToRefreshBase.Mode.BOTH);
		listView.setOnRefreshListener(this);

		setupFooterLabels();

		showList();
		return rootView;
	}

	@Override
	public LoadingPage.ResultState onLoad() {
		try {
			// The first argument is the page as a string, e.g. "1"; the second is the fixed type
			// "2".
			protocol = new NewsVideoProtocol(page + "", "2");
			videoBean = (VideoBean) protocol.getData(Constant.CACHE_TIME_NO);
		} catch (Exception e) {
			e.printStackTrace();
			return LoadingPage.ResultState.STATE_ERROR;
		}
		// Only a null bean is empty; a bean with null or empty data still returns STATE_SUCCESSED.
		if (videoBean == null) {
			return LoadingPage.ResultState.STATE_EMPTY;
		}

		return LoadingPage.ResultState.STATE_SUCCESSED;
	}

	@Override
	public void onPullDownToRefresh(PullToRefreshBase<ListView> refreshView) {
		// Builds an abbreviated date-and-time label for the header's last-updated text.
		String label = DateUtils.formatDateTime(mActivity,
				System.currentTimeMillis(), DateUtils.FORMAT_ABBREV_ALL
						| DateUtils.FORMAT_SHOW_TIME
						| DateUtils.FORMAT_SHOW_DATE);

		// 在界面显示刷新的时间
		listView.getLoadingLayoutProxy().setLastUpdatedLabel(label);
		// Pull-down runs MediaListLoadTask with this fragment when the network is up.
		if (NetworkUtils.isNetworkAvailable(mActivity)) {
			MediaListLoadTask refreshTask = new MediaListLoadTask(this);
			refreshTask.execute();
		} else {
			// With no network, message code 100 goes to MediaListHandler after 30 ms, along with a
			// short toast (duration 0 is Toast.LENGTH_SHORT).
			handler.sendEmptyMessageDelayed(100, 30);
			Toast.makeText(mActivity, "当前网络链接不可用..请检查网络..", 0).show();
		}
	}

	@Override
	public void onPullUpToRefresh(PullToRefreshBase<ListView> refreshView) {
		if (NetworkUtils.isNetworkAvailable(mActivity)) {
			// Pull-up runs MediaListLoadMoreTask under the same network check.
			MediaListLoadMoreTask loadMoreTask = new MediaListLoadMoreTask(this);
			loadMoreTask.execute();
		} else {
			handler.sendEmptyMessageDelayed(100, 30);
			Toast.makeText(mActivity, "当前网络链接不可用..请检查网络..", 0).show();
		}
	}

//跳转到媒体界面
public class ClickMedia implements View.OnClickListener {
	/**
	 * Keeps a row position and reads videos when clicked, so the row must still be at that index.
	 */
	final MediaListFragment fragment;
	public int position;

	public ClickMedia(MediaListFragment fragment, int position) {
		super();
		this.fragment = fragment;
		this.position = position;
	}
	/**
	 * Shorthand that binds the listener to the enclosing fragment.
	 */
	ClickMedia(int position) { this(MediaListFragment.this, position); }

	@Override
	public void onClick(View v) {
		// Opens the web-view player with the video URL under "videourl".
		Intent intent = new Intent(fragment.mActivity, VideoWebViewActivity.class);
		intent.putExtra("videourl", fragment.videos.get(position).videourl);
		fragment.startActivity(intent);
	}
}

/**
 * Holds the views of one video row so the adapter can reuse them.
 */
public class ViewHolder {
	public ImageView iv_img_media;
	public FrameLayout iv_img_fl;
	public ImageView iv_img;
	public TextView tv_title;
	public TextView tv_content;
	final MediaListFragment fragment;

	public ViewHolder(MediaListFragment fragment) {
		this.fragment = fragment;
	}
	ViewHolder() { this(MediaListFragment.this); }
}
}
