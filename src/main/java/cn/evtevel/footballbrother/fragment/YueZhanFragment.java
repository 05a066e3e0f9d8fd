/*
 * Shows a paged list of challenge posts for the current city, with four filter bars, a keyword
 * search, an advanced filter screen and pull-to-refresh. onLoad resolves the city, loads that
 * city's districts from the cache and fetches page 1 using every current filter field;
 * onCreateSuccessedView then wires the views and shows either the list or the empty view. Filter
 * bars open popup lists, FilterActivity results for request 99 refill the advanced fields, and
 * background threads and tasks report back through handler. Tapping a row opens its details, and
 * showChallengeDialog with sendChallenge starts a challenge from a team id and fight id.
 */
package cn.evtevel.footballbrother.fragment;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.text.format.DateUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.AdapterView.OnItemClickListener;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import cn.evtevel.footballbrother.R;
import cn.evtevel.footballbrother.activity.FilterActivity;
import cn.evtevel.footballbrother.activity.YuezhanDetailsActivity;
import cn.evtevel.footballbrother.base.BaseFragment;
import cn.evtevel.footballbrother.base.LocalUserInfo;
import cn.evtevel.footballbrother.bean.CreatTeamCityBean;
import cn.evtevel.footballbrother.bean.ExistPlaceCity;
import cn.evtevel.footballbrother.bean.SpinnerOption;
import cn.evtevel.footballbrother.bean.YuezhanBean;
import cn.evtevel.footballbrother.bean.YuezhanBean.YuezhanListBean;
import cn.evtevel.footballbrother.dialog.DialogBuilder;
import cn.evtevel.footballbrother.im.domain.TeamGroup;
import cn.evtevel.footballbrother.im.utils.NetworkUtils;
import cn.evtevel.footballbrother.im.utils.TeamGroupUtils;
import cn.evtevel.footballbrother.protocol.FightListProtocol;
import cn.evtevel.footballbrother.utils.CacheUtil;
import cn.evtevel.footballbrother.utils.Constant;
import cn.evtevel.footballbrother.utils.LogUtils;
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

public class YueZhanFragment extends BaseFragment implements OnClickListener,
		OnItemClickListener, OnRefreshListener2<ListView> {

	private RelativeLayout statusFilterLayout;
	private Button searchButton;
	private Button advancedSearchButton;
	private LinearLayout emptyView;
	
	private RelativeLayout typeFilterLayout;
	private RelativeLayout areaFilterLayout;
	private RelativeLayout timeFilterLayout;
	TextView typeText;
	TextView areaText;
	TextView statusText;
	TextView timeText;
	PullToRefreshListView listView;
	YueZhanAdapter listAdapter;
	LinearLayout filterLayout;
	/** 从网络获取数据的请求实例 */
	FightListProtocol yuezhanRequest;
	YuezhanBean yuezhanBean;

	/**
	 * The most recently shown filter popup; each showSpinner call replaces it.
	 */
	PopupWindow spinnerPopup;
	
	EditText searchInput;

	private boolean hasLoaded;

	/** 区域分类数据，从缓存中获取 */
	private List<CreatTeamCityBean.ReginList> regionList;
	/**
	 * City from ViewUtils.getCurrentCity(); when non-null, its id overrides the stored preference
	 * in onLoad.
	 */
	private ExistPlaceCity existPlace;

	/******** 筛选条件的变量 *************/
	String region = "";// 区域
	int page = 1;// 页码
	String searchKeyword = "";// 搜索关键字
	String fightType = "";// 约战类型
	String placeType = "";// 场地类型
	String feeType = "";// 费用类型
	String judgeType = "";// 是否有裁判
	String sortType = "";// 排序类型
	String orderType = "1";// 升降序类型
	String statusType = "";// 状态类型
	String cityId = "";
	String cityName;
	String userId;

	private List<TeamGroup> teamGroups;
	private List<CharSequence> teamNameList;
	/**
	 * Filled in step with teamIdItems by loadTeams, so index i of both arrays names the same team.
	 */
	private CharSequence[] teamNameItems;
    private List<CharSequence> teamIdList;
	private CharSequence[] teamIdItems;
	
	

	/**
	 * Receives updates from the background tasks; message 1 is also posted 30 ms after any pull
	 * made offline.
	 */
	public Handler handler = new YueZhanHandler(this);

	OnItemClickListener itemClickListener = new SpinnerItemClickListener3(this);

	/**
	 * Only index 1 is read: showSpinner adds spinnerHeight to it to get the popup's top offset.
	 */
	int[] spinnerLocation;
	int spinnerHeight;
	
	ProgressDialog progressDialog;

	/**
	 * Builds a popup as wide as the screen that lists the options. The type string picks the
	 * height resource and is handed to SpinnerItemClickListener4 along with this fragment; an
	 * unknown type leaves the height at 0.
	 */
	private void showSpinner(View v, List<SpinnerOption> options, String type) {
		LayoutInflater inflater = (LayoutInflater) mActivity
				.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		View rootView = inflater.inflate(
				R.layout.popup_spinner_list, null);
		ListView lv = (ListView) rootView
				.findViewById(R.id.pw_list_view);
		ArrayAdapter adapter = new ArrayAdapter<SpinnerOption>(mActivity,
				R.layout.spinner_text_item, options);
		lv.setAdapter(adapter);
		lv.setItemsCanFocus(false);
		lv.setChoiceMode(ListView.CHOICE_MODE_MULTIPLE);
		lv.setOnItemClickListener(new SpinnerItemClickListener4(this, type));
		WindowManager wm = (WindowManager) mActivity
				.getSystemService(Context.WINDOW_SERVICE);
		int width = wm.getDefaultDisplay().getWidth();// 得到宽度
		int height = 0;

		if ("type2".equals(type)) {
			height = (int) getResources().getDimension(R.dimen.spinner_popup_high);
		} else if ("type1".equals(type)) {
			height = (int) getResources().getDimension(R.dimen.spinner_popup_high_small);
		} else if ("type3".equals(type)) {
			height = (int) getResources().getDimension(R.dimen.spinner_popup_high_small2);
		}else if ("type4".equals(type)) {
			height = (int) getResources().getDimension(R.dimen.spinner_popup_high_small3);
		}

		
		this.spinnerPopup = new PopupWindow(rootView, width, height);
		spinnerPopup.setBackgroundDrawable(this.getResources().getDrawable(
				R.drawable.pop_bg));
		spinnerPopup.setFocusable(true);// 设置该dialog得到焦点
		spinnerPopup.setOutsideTouchable(false);
		spinnerPopup.update();

		LogUtils.v("locations[1]+spinnerHeight==" + spinnerLocation[1] + "==="
				+ spinnerHeight);
		// Anchored at top right: with spinnerLocation[1] at 300 and spinnerHeight at 80, the
		// popup's top sits 380 px down the window.
		spinnerPopup.showAtLocation(v, Gravity.RIGHT | Gravity.TOP, 0,
				spinnerLocation[1] + spinnerHeight);

	}
	

	/**
	 * The progress dialog cannot be closed by an outside touch and is kept in progressDialog for
	 * later dismissal; BattleRequestThread gets fightId, teamId and reason in that order.
	 */
	void sendChallenge(String reason, String teamId, String fightId) {
		progressDialog = new ProgressDialog(mActivity);
		progressDialog.setMessage("正在发起约战...");
		progressDialog.setCanceledOnTouchOutside(false);
		progressDialog.show();
		new BattleRequestThread(this, fightId, teamId, reason).start();

	}

	/**
	 * Sets labels on both ends: the first proxy covers the pull-down header, the second the
	 * pull-up footer.
	 */
	private void initPullLabels() {
		ILoadingLayout startLabels = listView.getLoadingLayoutProxy(true, false);
		startLabels.setPullLabel("下拉刷新");
		startLabels.setRefreshingLabel("正在载入...");
		startLabels.setReleaseLabel("释放立即刷新");
		ILoadingLayout endLabels = listView.getLoadingLayoutProxy(false, true);
		endLabels.setPullLabel("上拉加载更多");
		endLabels.setRefreshingLabel("正在加载...");
		endLabels.setReleaseLabel("释放加载更多");

	}

	// 加载队伍信息
	private void loadTeams() {
		userId = LocalUserInfo.getInstance().getUserInfo(Constant.ID);
		teamGroups = TeamGroupUtils.getTeamGroups(mActivity);
		if (teamGroups != null && teamGroups.size() > 0) {
			teamNameList = new ArrayList<CharSequence>();
			teamIdList = new ArrayList<CharSequence>();
			for (int i = 0; i < teamGroups.size(); i++) {
				// 筛选出我担任队长的队
				if (userId.equals(teamGroups.get(i).getCaptainid())) {
					teamIdList.add(teamGroups.get(i).getID());
					teamNameList.add(teamGroups.get(i).getTname());
				}
			}
			teamNameItems = teamNameList
					.toArray(new CharSequence[teamNameList.size()]);
			teamIdItems = teamIdList
					.toArray(new CharSequence[teamIdList.size()]);
		}
	}

	/**
	 * Requires yuezhanBean to be non-null; a null data list swaps in the empty view, while an
	 * empty but non-null list still shows the list.
	 */
	void updateEmptyState() {
		if (yuezhanBean.data == null) {
			emptyView.setVisibility(View.VISIBLE);
			listView.setVisibility(View.GONE);
		} else {
			emptyView.setVisibility(View.GONE);
			listView.setVisibility(View.VISIBLE);
		}

	}

	/**
	 * Scans the cached "citylist" for myCityId; regionList stays unchanged when the cache is
	 * missing or no city matches, and if several entries match, the last one wins.
	 */
	void loadRegions(String myCityId) {
		CreatTeamCityBean cityBean = (CreatTeamCityBean) CacheUtil
				.readObject(mActivity, "citylist");
		for (int i = 0; cityBean != null && i < cityBean.data.size(); i++) {
			if (myCityId.equals(cityBean.data.get(i).city_id)) {
				regionList = cityBean.data.get(i).regins;
				LogUtils.v("对应的区列表-==" + regionList);
			}
		}

	}

	

	/**
	 * Opens a dialog that back cannot cancel, with a default reason as its message;
	 * ConfirmClickListener gets the builder and both ids, CancelClickListener only this fragment.
	 */
	void showChallengeDialog(final String teamId, final String fightId) {
		final DialogBuilder builder = new DialogBuilder(mActivity);
		// 发起约战时先输入约战原因
		builder.setTitle("挑战理由");
		builder.setPositiveButton("确定", new ConfirmClickListener(this, builder, teamId,
				fightId));
		builder.setNegativeButton("取消", new CancelClickListener(this));
		builder.setCancelable(false)
				.setMessage("我的球队实力也不错，希望和你们切磋交流！！！")
				.show();

	}

	@Override
	public void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);

		System.out.println("requestCode==" + requestCode);
		if (data != null) {
			switch (requestCode) {
			case 99:// 高级搜索的data
				fightType = data.getStringExtra(FilterActivity.YUEZHANTYPE);
				placeType = data.getStringExtra(FilterActivity.DINGCHANGTYPE);
				feeType = data.getStringExtra(FilterActivity.FEIYONGTYPE);
				judgeType = data.getStringExtra(FilterActivity.CAIPANTYPE);
				LogUtils.v("fightType==" + fightType + "placeType=="
						+ placeType + "feeType==" + feeType + "jug=="
						+ judgeType);
				new YueZhanReloadThread(this).start();
				break;

			default:
				break;
			}

		}

	}

	@Override
	public void onClick(View arg0) {
		switch (arg0.getId()) {
		case R.id.rl_type_layout:// 按赛事类型排序
			LogUtils.v("选择框一");
			List<SpinnerOption> type1Options = new ArrayList<SpinnerOption>();
			type1Options.add(new SpinnerOption("", "不限"));
			type1Options.add(new SpinnerOption("1", "社会"));
			type1Options.add(new SpinnerOption("2", "校园"));
			showSpinner(arg0, type1Options, "type1");
			break;
		case R.id.rl_area_layout:// 按区域排序
			LogUtils.v("选择框二");
			List<SpinnerOption> type2Options = new ArrayList<SpinnerOption>();

			// The area list always begins with the all-areas entry; districts are added only once
			// a load has set yuezhanBean and regionList has entries.
			if (yuezhanBean == null) {
				type2Options.add(new SpinnerOption("", "全部区域"));
			} else {
				type2Options.add(new SpinnerOption("", "全部区域"));
				// 添加区域筛选列表
				if (regionList != null && regionList.size() > 0) {
					for (int i = 0; i < regionList.size(); i++) {
						type2Options.add(new SpinnerOption(regionList.get(i).id,
								regionList.get(i).data));
					}
				}

			}
			showSpinner(arg0, type2Options, "type2");
			break;
		case R.id.rl_time_layout:// 按发布时间排序
			LogUtils.v("选择框二");
			// Unlike the other bars, the time bar has no empty-value entry, so it offers no
			// unrestricted option.
			List<SpinnerOption> type3Options = new ArrayList<SpinnerOption>();
			type3Options.add(new SpinnerOption("1", "两周内"));
			type3Options.add(new SpinnerOption("2", "十天内"));
			type3Options.add(new SpinnerOption("3", "七天内"));
			type3Options.add(new SpinnerOption("4", "三天内"));
			showSpinner(arg0, type3Options, "type3");
			break;
		case R.id.rl_status_layout:// 按约战状态排序
			LogUtils.v("选择框二");
			List<SpinnerOption> type4Options = new ArrayList<SpinnerOption>();
			type4Options.add(new SpinnerOption("", "不限"));
			type4Options.add(new SpinnerOption("1", "初来乍到"));
			type4Options.add(new SpinnerOption("2", "出类拔萃"));
			type4Options.add(new SpinnerOption("3", "战无不胜"));
			type4Options.add(new SpinnerOption("4", "圈内大咖"));
			showSpinner(arg0, type4Options, "type4");
			break;

		case R.id.buttonSearch:// 搜索
			System.out.println("搜索");
			// 执行搜索
			new YueZhanRefreshThread(this).start();
			break;

		case R.id.buttonadvancedsearch:// 高级搜索
			System.out.println("高级搜索");
			Intent intent = new Intent(mActivity, FilterActivity.class);
			startActivityForResult(intent, 99);
			break;

		}
	}

	@Override
	public View onCreateSuccessedView() {
		View rootView = ViewUtils.inflate(R.layout.fragment_yuezhan);
		filterLayout = (LinearLayout) rootView
				.findViewById(R.id.ll_status_filter);
		typeFilterLayout = (RelativeLayout) rootView
				.findViewById(R.id.rl_type_layout);
		areaFilterLayout = (RelativeLayout) rootView
				.findViewById(R.id.rl_area_layout);
		timeFilterLayout = (RelativeLayout) rootView
				.findViewById(R.id.rl_time_layout);
		statusFilterLayout = (RelativeLayout) rootView
				.findViewById(R.id.rl_status_layout);
		typeText = (TextView) rootView.findViewById(R.id.tv_type);
		areaText = (TextView) rootView.findViewById(R.id.tv_area);
		statusText = (TextView) rootView.findViewById(R.id.tv_status);
		timeText = (TextView) rootView.findViewById(R.id.tv_time);
		searchInput = (EditText) rootView.findViewById(R.id.editTextSearch);

		typeFilterLayout.setOnClickListener(this);
		areaFilterLayout.setOnClickListener(this);
		timeFilterLayout.setOnClickListener(this);
		statusFilterLayout.setOnClickListener(this);
		// Allocated before any popup can open, since showSpinner reads it.
		spinnerLocation = new int[2];
		// 获取pop高度，用于显示spinner选择列表的位置
		filterLayout.getViewTreeObserver().addOnGlobalLayoutListener(
				new LayoutListener(this));
		searchInput.setFocusable(true);
		searchInput.requestFocus();
		searchButton = (Button) rootView
				.findViewById(R.id.buttonSearch);
		advancedSearchButton = (Button) rootView
				.findViewById(R.id.buttonadvancedsearch);
		searchButton.setOnClickListener(this);
		advancedSearchButton.setOnClickListener(this);

		listView = (PullToRefreshListView) rootView.findViewById(R.id.listview);

		emptyView = (LinearLayout) rootView
				.findViewById(R.id.ll_no_result);

		// Mode.BOTH enables pull-down refresh and pull-up paging, both handled by this fragment.
		listView.setMode(Mode.BOTH);
		initPullLabels();
		listView.setOnRefreshListener(this);
		listView.setOnItemClickListener(this);

		listAdapter = new YueZhanAdapter(this);
		listView.setAdapter(listAdapter);

		updateEmptyState();

		return rootView;
	}

	/**
	 * 点击条目打开约战详情
	 * */
	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position,
			long id) {
		System.out.println("点击了条目");
		// getItemAtPosition is used because the pull-to-refresh list adds header rows, which the
		// raw position counts.
		YuezhanListBean yuezhanBean = ((YuezhanListBean) parent
				.getItemAtPosition(position));

		String yuezhanId = yuezhanBean.id;

		Intent intent = new Intent(mActivity, YuezhanDetailsActivity.class);
		intent.putExtra(YuezhanDetailsActivity.YUEZHANID, yuezhanId);
		startActivity(intent);
	}

	@Override
	public LoadingPage.ResultState onLoad() {
		try {
			existPlace = ViewUtils.getCurrentCity();
			String myCity = ViewUtils.getPreferences().getString(
					"myCurrentCityId", "268");
			System.out.println("当前城市id" + myCity);
			if (existPlace != null) {
				myCity = existPlace.getCityId();
			}
			cityId = myCity;
			// 根据定位城市加载区域列表
			loadRegions(cityId);
			// searchInput is null until onCreateSuccessedView has run, so a load before that keeps
			// the previous keyword.
			if (searchInput != null) {
				searchKeyword = searchInput.getText().toString();
			}

			page = 1;

			yuezhanRequest = new FightListProtocol(cityId, page, searchKeyword, fightType,placeType,feeType, judgeType, sortType,region, orderType, statusType);
			yuezhanBean = (YuezhanBean) yuezhanRequest
					.getData(Constant.CACHE_TIME_NO);
		} catch (Exception e) {
			e.printStackTrace();
			return ResultState.STATE_ERROR;
		}
		if (yuezhanBean == null) {
			return ResultState.STATE_EMPTY;
		} else {
			return ResultState.STATE_SUCCESSED;
		}
	}

	/*******************************************************************************/
	/** 刷新、加载更多 *****/

	@Override
	public void onPullDownToRefresh(PullToRefreshBase<ListView> refreshView) {
		/** 下拉刷新 */
		String label = DateUtils.formatDateTime(mActivity,
				System.currentTimeMillis(),
				DateUtils.FORMAT_SHOW_TIME | DateUtils.FORMAT_SHOW_DATE
						| DateUtils.FORMAT_ABBREV_ALL);
		// The header shows the time of this pull; fresh first-page data is fetched by
		// YueZhanFirstPageTask.
		listView.getLoadingLayoutProxy().setLastUpdatedLabel(label);
		boolean networkConnected = NetworkUtils.isNetworkAvailable(mActivity);
		if (networkConnected) {
			new YueZhanFirstPageTask(this).execute();
		} else {
			handler.sendEmptyMessageDelayed(1, 30);
			Toast.makeText(mActivity, "当前网络链接不可用..请检查网络..",
					Toast.LENGTH_SHORT).show();
		}

	}

	@Override
	public void onPullUpToRefresh(PullToRefreshBase<ListView> refreshView) {

		// Pull-up fetches the next page through YueZhanMoreTask; offline it posts the same delayed
		// message 1 as pull-down.
		boolean networkConnected = NetworkUtils.isNetworkAvailable(mActivity);
		if (networkConnected) {

			new YueZhanMoreTask(this).execute();
		} else {
			handler.sendEmptyMessageDelayed(1, 30);
			Toast.makeText(mActivity, "当前网络链接不可用..请检查网络..",
					Toast.LENGTH_SHORT).show();
		}

	}

}
