/*
 * Shows a pull-to-refresh list of match challenges, filtered by city region, day range and pitch
 * type. onLoad picks the city id and fetches a FightingBean through FightingProtocol, using the
 * keyword, dayRange, typeId, cityId and page fields. onCreateSuccessedView then builds the list,
 * its adapter and the three spinners from that bean, so it needs fightingBean to have been set
 * first. Pulling down or up starts a load task when the network is up. Otherwise it posts message
 * 1 to the handler and shows a toast.
 */
package cn.evtevel.footballbrother.fragment;

import android.annotation.SuppressLint;
import android.os.Handler;
import android.text.format.DateUtils;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

import cn.evtevel.footballbrother.R;
import cn.evtevel.footballbrother.base.BaseFragment;
import cn.evtevel.footballbrother.bean.ExistPlaceCity;
import cn.evtevel.footballbrother.bean.FightingBean;
import cn.evtevel.footballbrother.bean.FightingBean.RegionsInfo;
import cn.evtevel.footballbrother.bean.SpinnerOption;
import cn.evtevel.footballbrother.im.utils.NetworkUtils;
import cn.evtevel.footballbrother.protocol.FightingProtocol;
import cn.evtevel.footballbrother.utils.Constant;
import cn.evtevel.footballbrother.utils.ViewUtils;
import cn.evtevel.footballbrother.widget.CircleImageView;
import cn.evtevel.footballbrother.widget.LoadingPage;

import com.handmark.pulltorefresh.library.ILoadingLayout;
import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.PullToRefreshBase.Mode;
import com.handmark.pulltorefresh.library.PullToRefreshBase.OnRefreshListener2;
import com.handmark.pulltorefresh.library.PullToRefreshListView;

import java.util.ArrayList;
import java.util.List;

import org.kymjs.aframe.bitmap.KJBitmap;

/**
 * 约战
 */
public class FightingFragment extends BaseFragment implements
		PullToRefreshBase.OnRefreshListener2<ListView> {
	protected static final String TAG = "FightingFragment";
	FightingBean fightingBean;
	FightingListAdapter adapter;
	PullToRefreshListView listView;
	TextView statusText;
	/**
	 * The handler receives message 1 after 30 ms whenever a pull starts while the network is
	 * unavailable.
	 */
	public Handler handler = new FightingHandler(this);
	private Spinner daySpinner;// 天数展示
	/**
	 * These filter values start empty and are passed unchanged to the FightingProtocol constructor
	 * in onLoad; cityId is only assigned there.
	 */
	String keyword = "";
	String dayRange = "";
	String typeId = "";
	String cityId;
	private LinearLayout emptyLayout;
	boolean loadingMore = false;
	/**
	 * The page number starts at 1 and goes to the protocol together with the filters.
	 */
	int page = 1;
	private KJBitmap bitmap;
	private Spinner typeSpinner;
	private String cityName;
	private Spinner citySpinner;
	private List<FightingBean.RegionsInfo> regions;
	private ExistPlaceCity existPlaceCity;
	FightingProtocol fightingProtocol;

	/**
	 * The boolean pairs pick the header proxy (true, false) for pull-down texts and the footer
	 * proxy (false, true) for pull-up texts, so each direction gets its own labels.
	 */
	private void initLoadingLabels() {
		ILoadingLayout startLabels = listView.getLoadingLayoutProxy(true, false);
		startLabels.setPullLabel("下拉刷新");
		startLabels.setRefreshingLabel("正在载入...");
		startLabels.setReleaseLabel("释放立即刷新");
		ILoadingLayout endLabels = listView.getLoadingLayoutProxy(false, true);
		endLabels.setPullLabel("上拉加载更多");
		endLabels.setRefreshingLabel("正在加载...");
		endLabels.setReleaseLabel("释放加载更多");

	}

	private void setItemClickListener() {
		listView.setOnItemClickListener(new FightingItemClickListener(this));

	}

	/**
	 * Builds the city spinner from fightingBean, so fightingBean and its regions list must be
	 * non-null here. A blank bean city name switches to the empty layout and uses the stored city
	 * name as the first option.
	 */
	private void initCitySpinner() {
		regions = fightingBean.regions;
		// The null check must come first, because equals and isEmpty would throw on a null name.
		if (fightingBean.cityName == null || fightingBean.cityName.equals("")
				|| fightingBean.cityName.isEmpty()) {
			cityName = ViewUtils.getPreferences().getString("myCurrentCityName", "");
			emptyLayout.setVisibility(View.VISIBLE);
			listView.setVisibility(View.GONE);
		} else {
			cityName = fightingBean.cityName;
			emptyLayout.setVisibility(View.GONE);
			listView.setVisibility(View.VISIBLE);
		}
		// Position 0 holds the whole city with id "", followed by one option per region; for
		// example, two regions give three options. The listener receives the same list so it can
		// map a selected position back to its id.
		List<SpinnerOption> data_list = new ArrayList<SpinnerOption>();
		data_list.add(new SpinnerOption("", cityName));
		for (int i = 0; i < regions.size(); i++) {
			data_list.add(new SpinnerOption(regions.get(i).region_id,
					regions.get(i).region_name));
		}
		ArrayAdapter<SpinnerOption> arr_adapter = new ArrayAdapter<SpinnerOption>(
				mActivity, R.layout.custom_simple_dropdown_item_1line_value,
				data_list);
		arr_adapter.setDropDownViewResource(R.layout.jake_spinner_item);
		citySpinner.setAdapter(arr_adapter);
		citySpinner.setOnItemSelectedListener(new FightingFirstSpinnerListener(
				this, data_list));
		citySpinner.setOnFocusChangeListener(new FightingDebugFocusListener(
				this));
	}

	/* 初始化Spinner */
	private void initDaySpinner() {

		List<SpinnerOption> data_list;
		data_list = new ArrayList<SpinnerOption>();
		data_list.clear();
		// The option ids are the day counts; a Spinner shows its first item on start, so "14" is
		// the initial choice.
		data_list.add(new SpinnerOption("14", "两周内"));
		data_list.add(new SpinnerOption("10", "十天内"));
		data_list.add(new SpinnerOption("7", "七天内"));
		ArrayAdapter<SpinnerOption> arr_adapter = new ArrayAdapter<SpinnerOption>(
				mActivity, R.layout.custom_simple_dropdown_item_1line_value,
				data_list);
		arr_adapter.setDropDownViewResource(R.layout.jake_spinner_item);
		daySpinner.setAdapter(arr_adapter);
		daySpinner.setOnItemSelectedListener(new FightingSecondSpinnerListener(
				this, data_list));
		daySpinner.setOnTouchListener(new FightingTouchListener(this));
		daySpinner.setOnFocusChangeListener(new FightingSearchFocusListener(
				this));
	}

	/* 初始化Spinner */
	private void initTypeSpinner() {
		List<SpinnerOption> data_list;
		data_list = new ArrayList<SpinnerOption>();
		// The id "" stands for all types; the others are players per side.
		data_list.add(new SpinnerOption("", "全部类型"));
		data_list.add(new SpinnerOption("11", "十一人场"));
		data_list.add(new SpinnerOption("7", "七人场"));
		data_list.add(new SpinnerOption("5", "五人场"));
		ArrayAdapter<SpinnerOption> arr_adapter = new ArrayAdapter<SpinnerOption>(
				mActivity, R.layout.custom_simple_dropdown_item_1line_value,
				data_list);
		arr_adapter.setDropDownViewResource(R.layout.jake_spinner_item);
		typeSpinner.setAdapter(arr_adapter);
		typeSpinner.setOnItemSelectedListener(new FightingThirdSpinnerListener(
				this, data_list));
		typeSpinner.setOnTouchListener(new FightingSecondTouchListener(this));
		typeSpinner.setOnFocusChangeListener(new FightingSpinnerFocusListener(
				this));
	}

	@SuppressLint("NewApi")
	@Override
	public View onCreateSuccessedView() {
		// The adapter is built from the current fightingBean before the spinners, and
		// initCitySpinner then reads fightingBean directly.
		View view = ViewUtils.inflate(R.layout.fragment_fighting);
		bitmap = KJBitmap.create();
		citySpinner = (Spinner) view.findViewById(R.id.first_spinner);
		daySpinner = (Spinner) view.findViewById(R.id.second_spinner);
		typeSpinner = (Spinner) view.findViewById(R.id.third_spinner);
		listView = (PullToRefreshListView) view
				.findViewById(R.id.match_listview);
		emptyLayout = (LinearLayout) view
				.findViewById(R.id.fighting_empty_layout);
		// BOTH enables pulling in both directions; with setOnRefreshListener(this) these calls
		// reach onPullDownToRefresh and onPullUpToRefresh.
		listView.setMode(PullToRefreshBase.Mode.BOTH);
		initLoadingLabels();
		listView.setOnRefreshListener(this);
		adapter = new FightingListAdapter(this, fightingBean);
		listView.setAdapter(adapter);
		setItemClickListener();
		initCitySpinner();
		initDaySpinner();
		initTypeSpinner();
		return view;
	}

	@Override
	public LoadingPage.ResultState onLoad() {
		try {
			existPlaceCity = ViewUtils.getCurrentCity();
			// The stored id is only used when ViewUtils.getCurrentCity returns null; "268" is the
			// fallback when no id is stored.
			String currentCityId = ViewUtils.getPreferences().getString("myCurrentCityId",
					"268");
			// cityName becomes "" without a current city; initCitySpinner later replaces it from
			// the bean or from preferences.
			cityName = existPlaceCity == null ? "" : existPlaceCity
					.getCityName();
			if (existPlaceCity != null) {
				cityId = existPlaceCity.getCityId();
			} else {
				cityId = currentCityId;
			}
			fightingProtocol = new FightingProtocol(keyword, dayRange, typeId,
					cityId, page);
			// Any exception gives STATE_ERROR. Unlike the points fragments, an empty or null
			// result still returns STATE_SUCCESSED.
			fightingBean = fightingProtocol.getData(Constant.CACHE_TIME_NO);

		} catch (Exception e) {
			e.printStackTrace();
			return LoadingPage.ResultState.STATE_ERROR;
		}
		return LoadingPage.ResultState.STATE_SUCCESSED;
	}

	@Override
	public void onPullDownToRefresh(PullToRefreshBase<ListView> refreshView) {
		// Stamps the header with the current date and time, abbreviated, before the refresh
		// starts.
		String label = DateUtils.formatDateTime(mActivity,
				System.currentTimeMillis(), DateUtils.FORMAT_SHOW_TIME
						| DateUtils.FORMAT_SHOW_DATE
						| DateUtils.FORMAT_ABBREV_ALL);
		listView.getLoadingLayoutProxy().setLastUpdatedLabel(label);
		if (NetworkUtils.isNetworkAvailable(mActivity)) {
			new FightingLoadTask(this).execute();
		} else {
			// Message 1 is sent after 30 ms, along with the toast, instead of starting a load
			// task.
			handler.sendEmptyMessageDelayed(1, 30);
			Toast.makeText(mActivity, "当前网络链接不可用..请检查网络..",
					Toast.LENGTH_SHORT).show();
		}
	}

	@Override
	public void onPullUpToRefresh(PullToRefreshBase<ListView> refreshView) {
		if (NetworkUtils.isNetworkAvailable(mActivity)) {
			new FightingMoreTask(this).execute();
		} else {
			handler.sendEmptyMessageDelayed(1, 30);
			Toast.makeText(mActivity, "当前网络链接不可用..请检查网络..",
					Toast.LENGTH_SHORT).show();
		}
	}


/**
 * Row view holder; being an inner class, the no-argument constructor binds it to the enclosing
 * fragment instance.
 */
public class ViewHolder {
	public CircleImageView image;
	public TextView team_name;
	public TextView court;
	public TextView time;
	public ImageView oppteamsuit;
	public TextView price;
	public TextView weekday;
	public TextView type;
	final FightingFragment fragment;

	public ViewHolder(FightingFragment fragment) {
		this.fragment = fragment;
	}
	ViewHolder() { this(FightingFragment.this); }

}
}
