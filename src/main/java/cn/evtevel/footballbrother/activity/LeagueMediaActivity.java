/*
 * Shows a pull-to-refresh list of league videos for the compeId in the launching Intent. onLoad
 * fetches one page through LeagueMediaProtocol into mediaBean. onCreateSuccessedView then inflates
 * the layout, and initView either shows the empty layout or builds LeagueMediaAdapter from
 * mediaBean.data. An empty result still counts as success, so the success view is built, shows
 * only the empty layout and has pulling disabled.
 */
package cn.evtevel.footballbrother.activity;

import android.content.Context;
import android.content.Intent;
import android.util.DisplayMetrics;
import android.view.View;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.evtevel.footballbrother.R;
import cn.evtevel.footballbrother.base.BaseActivity;
import cn.evtevel.footballbrother.bean.LeagueMediaBean;
import cn.evtevel.footballbrother.bean.LeagueMediaBean.LeagueMedia;
import cn.evtevel.footballbrother.protocol.LeagueMediaProtocol;
import cn.evtevel.footballbrother.utils.Constant;
import cn.evtevel.footballbrother.utils.ViewUtils;
import cn.evtevel.footballbrother.widget.LoadingPage.ResultState;

import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.PullToRefreshListView;

import java.util.List;

/**
 * 联赛视频Activity
 *
 */
public class LeagueMediaActivity extends BaseActivity{

	PullToRefreshListView listView;// 显示内容列表

	private TextView mbackTextView;
	private Context context;

	List<LeagueMedia> mediaList;// 视频数据

	LeagueMediaBean mediaBean;
	private LeagueMediaProtocol mediaProtocol;

	private LinearLayout emptyLayout;

	LeagueMediaAdapter adapter;// 适配器
	/**
	 * Sent to the protocol as a string, so page 1 becomes "1".
	 */
	int pageIndex = 1;// 页座标

	public static final int HTTP_REQUEST_SUCCESS = -1;// 成功
	public static final int HTTP_REQUEST_ERROR = 0;// 失败

	private TextView titleView;// 标题栏名称
	private ImageButton imageButton;// 标题栏返回按钮
	private View rootView;

	/**
	 * 设置刷新控件属性
	 *
	 * @param listView
	 * @param pullAdapter
	 */
	private void setupListView(PullToRefreshListView listView,
							   LeagueMediaAdapter pullAdapter) {
		// Only pulling down from the top triggers a refresh; there is no load-more from the
		// bottom.
		listView.setMode(PullToRefreshBase.Mode.PULL_FROM_START);
		listView.setOnRefreshListener(new LeagueMediaRefreshListener(this, listView));
		// 设置刷新界面的适配器
		listView.setAdapter(pullAdapter);
	}


	public void back(){
		// back only attaches the two title bar listeners; the text and the image button each get
		// their own listener object.
		mbackTextView.setOnClickListener(new LeagueMediaBackListener(this));
		imageButton.setOnClickListener(new LeagueMediaFinishListener(this));
	}

	public void initView() {

		imageButton = (ImageButton) rootView.findViewById(R.id.title_btn_left);

		mbackTextView = (TextView) rootView.findViewById(R.id.tv_back);
		titleView = (TextView) rootView.findViewById(R.id.league_media_title);
		emptyLayout = (LinearLayout) rootView.findViewById(R.id.ll_empty);
		titleView.setText("联赛视频");

		back();

		// The same check as in onLoad: a null bean, null data or an empty list all show the empty
		// layout and build no adapter.
		if (mediaBean == null || mediaBean.data == null
				|| mediaBean.data.isEmpty()) {
			emptyLayout.setVisibility(View.VISIBLE);

		} else {
			mediaList = mediaBean.data;// 取返回在bean实例中的附属数据集合
			emptyLayout.setVisibility(View.GONE);
			// adapter stays null in the empty case, and that decides the refresh mode below.
			adapter = new LeagueMediaAdapter(this, context, mediaList);
			listView.setAdapter(adapter);
		}
		listView.setOnItemClickListener(new LeagueMediaItemClickListener(this));
		// With data, setupListView enables pull-from-start and sets the adapter a second time;
		// without data, pulling is turned off.
		if (adapter != null) {
			setupListView(listView, adapter);
		} else {
			listView.setMode(PullToRefreshBase.Mode.DISABLED);
		}

	}


	/**
	 * Holds the three text views of one list row plus the activity it was created for.
	 */
	public static class ViewHolder {
		public TextView center_game_tv;
		public TextView league_team1;
		public TextView league_team2;

		private final LeagueMediaActivity activity;

		public ViewHolder(LeagueMediaActivity activity) {
			this.activity = activity;
		}

	}

	/**
	 * Shows or hides the empty layout; posted to the UI thread by onLoad.
	 */
	static class EmptyLayoutSetter implements Runnable {
		private final View emptyLayout;
		private final int visibility;

		/**
		 * visibility is captured at construction, so the value is fixed before the UI thread runs
		 * the task.
		 */
		EmptyLayoutSetter(View emptyLayout, int visibility) {
			this.emptyLayout = emptyLayout;
			this.visibility = visibility;
		}

		@Override
		public void run() {
			emptyLayout.setVisibility(visibility);
		}
	}

	@Override
	public View onCreateSuccessedView() {
		rootView = ViewUtils.inflate(R.layout.activity_leaguemedia);
		DisplayMetrics dm = new DisplayMetrics();
		getWindowManager().getDefaultDisplay().getMetrics(dm);
		// listView must be found before initView, which sets its adapter, mode and listeners.
		listView = (PullToRefreshListView) rootView.findViewById(R.id.lv_media);

		initView();
		return rootView;
	}


	@Override
	public ResultState onLoad() {
		// The null check covers onLoad running before the views exist. The empty layout is hidden
		// while reloading, on the UI thread, since onLoad runs on a worker thread.
		if (emptyLayout != null) {
			runOnUiThread(new EmptyLayoutSetter(emptyLayout, View.GONE));
		}
		// 网络数据请求
		try {
			Intent intent = getIntent();
			String compeId = intent.getStringExtra("compeId");
			// compeId is null when the extra is absent; it is passed to the protocol as it is.
			mediaProtocol = new LeagueMediaProtocol(pageIndex + "",
					compeId);
			// CACHE_TIME_LONG is passed through to getData; any exception, including a failed
			// cast, becomes STATE_ERROR and leaves the empty layout hidden.
			mediaBean = (LeagueMediaBean) mediaProtocol
					.getData(Constant.CACHE_TIME_LONG);
		} catch (Exception e) {
			e.printStackTrace();
			return ResultState.STATE_ERROR;
		}
		// update UI
		if (mediaBean == null || mediaBean.data == null
				|| mediaBean.data.isEmpty()) {
			if (emptyLayout != null) {
				runOnUiThread(new EmptyLayoutSetter(emptyLayout, View.VISIBLE));
			}

		}
		// Empty and filled results both return STATE_SUCCESSED; only an exception returns
		// STATE_ERROR.
		return ResultState.STATE_SUCCESSED;
	}

}
