/*
 * Shows the places in the user's current city, filtered by district and type. loadPlaces posts an
 * unfiltered request whose callback also refreshes the district spinner, while loadPlacesByFilter,
 * triggered by either spinner or a pull-to-refresh, posts a filtered one. Both callbacks write
 * back into the package-private fields places, placeAdapter, serverDate and savedDistricts. The
 * activity can also trigger a reload through the handler registered in the constructor.
 */
package cn.evtevel.footballbrother.fragment;

import android.content.Context;
import android.os.Handler;
import android.text.format.DateUtils;
import android.view.View;
import android.widget.Spinner;

import cn.evtevel.footballbrother.R;
import cn.evtevel.footballbrother.application.BaseApplication;
import cn.evtevel.footballbrother.base.BaseFragment;
import cn.evtevel.footballbrother.bean.District;
import cn.evtevel.footballbrother.bean.ExistPlaceCity;
import cn.evtevel.footballbrother.bean.Place;
import cn.evtevel.footballbrother.bean.SpinnerItem;
import cn.evtevel.footballbrother.im.activity.NewMainActivity;
import cn.evtevel.footballbrother.utils.Url;
import cn.evtevel.footballbrother.utils.Util;
import cn.evtevel.footballbrother.utils.ViewUtils;
import cn.evtevel.footballbrother.widget.LoadingPage.ResultState;

import com.google.gson.Gson;
import com.handmark.pulltorefresh.library.PullToRefreshListView;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import org.kymjs.aframe.database.KJDB;
import org.kymjs.aframe.http.KJHttp;
import org.kymjs.aframe.http.KJStringParams;

public class PlaceListFragment extends BaseFragment {
	private NewMainActivity activity;
	Context context;
	private KJHttp http;
	private KJStringParams params;
	List<Place> places;
	PullToRefreshListView listView;
	cn.evtevel.footballbrother.adapter.PlaceAdapter placeAdapter;
	ExistPlaceCity currentCity;
	private Handler handler;
	Spinner typeSpinner;
	private List<SpinnerItem> typeItems;
	private cn.evtevel.footballbrother.adapter.SpinnerItemAdapter typeAdapter;
	Gson gson;
	/**
	 * Date sent by the server with each place response, or the device time when the server sends
	 * an empty one; forwarded to the detail screen.
	 */
	Date serverDate;
	private View rootView;
	private BaseApplication app;

	private List<District> districts;
	private cn.evtevel.footballbrother.adapter.DistrictSpinnerAdapter districtAdapter;
	/**
	 * Holds District objects typed as Object, filled by the fetch callback before being saved to
	 * the database.
	 */
	List<Object> savedDistricts;
	private Spinner districtSpinner;
	KJDB database;

	/**
	 * This constructor sets none of context, database, http, gson or handler; the loading code
	 * depends on the activity constructor having run.
	 */
	public PlaceListFragment() {
	}

	public PlaceListFragment(NewMainActivity activity) {
		super();
		this.activity = activity;
		context = this.activity;
		app = BaseApplication.getInstance();
		database = KJDB.create(context);
		http = new KJHttp();
		http.setTimeout(3000);
		gson = new Gson();
		handler = new PlaceListHandler(this);
		// The activity receives this handler so it can send message 7 to reload places.
		this.activity.setHandler(handler);
	}

	/**
	 * Must run after initViews, since it attaches listeners to the list and both spinners found
	 * there.
	 */
	private void bindListeners() {
		listView.getRefreshableView().setOnItemClickListener(new PlaceItemClickListener(this));

		listView.setOnRefreshListener(new PlaceRefreshListener(this));

		districtSpinner.setOnItemSelectedListener(new DistrictSelectListener(this));

		typeSpinner.setOnItemSelectedListener(new TypeSelectListener(this));
	}

	private void initSpinners() {
		typeItems = new ArrayList<SpinnerItem>();
		// Ids double as the type filter value: 0 sends an empty type, and 3, 5, 7 or 11 is sent as
		// its number.
		typeItems.add(new SpinnerItem(0, "全部类型"));
		typeItems.add(new SpinnerItem(3, "三人场"));
		typeItems.add(new SpinnerItem(5, "五人场"));
		typeItems.add(new SpinnerItem(7, "七人场"));
		typeItems.add(new SpinnerItem(11, "十一人场"));

		typeAdapter = new cn.evtevel.footballbrother.adapter.SpinnerItemAdapter(context, typeItems);
		typeAdapter.setDropDownViewResource(R.layout.item_spinner_base);
		typeSpinner.setAdapter(typeAdapter);
		typeAdapter.notifyDataSetChanged();

		// The spinner starts with one placeholder district with id "0"; loadPlacesByFilter treats
		// its name as the signal to fall back to an unfiltered load.
		District defaultDistrict = new District();
		defaultDistrict.setDistrictId("0");
		defaultDistrict.setDistrictName("县/区");
		districts = new ArrayList<District>();
		districts.add(defaultDistrict);
		districtAdapter = new cn.evtevel.footballbrother.adapter.DistrictSpinnerAdapter(context, districts);
		districtAdapter.setDropDownViewResource(R.layout.item_spinner_base);
		districtSpinner.setAdapter(districtAdapter);
		districtAdapter.notifyDataSetChanged();

		// Starts the first fetch once both spinners have adapters.
		loadPlaces();
	}

	private void initViews() {
		rootView = ViewUtils.inflate(R.layout.fragment_place_list);
		districtSpinner = (Spinner) rootView.findViewById(R.id.fragment_place_list_district);
		typeSpinner = (Spinner) rootView.findViewById(R.id.fragment_place_list_type);
		listView = (PullToRefreshListView) rootView.findViewById(R.id.fragment_place_list_listview);
	}

	/**
	 * Returns early with a toast when no network is available and silently when no current city is
	 * set; otherwise it shows the refreshing header stamped with the current time and posts only
	 * the city, with empty region and type, to Url.getPlace.
	 */
	protected void loadPlaces() {
		if (!Util.isNetworkAvailable(context)){
			Util.ToastShort(context, "没有可用网络");
			return;
		}
		currentCity = BaseApplication.getMyCurrentCity();
		if (currentCity == null) {
			return;
		}
		String label = DateUtils.formatDateTime(context, System.currentTimeMillis(),
				DateUtils.FORMAT_SHOW_TIME | DateUtils.FORMAT_SHOW_DATE | DateUtils.FORMAT_ABBREV_ALL);
		listView.getLoadingLayoutProxy().setLastUpdatedLabel(label);
		listView.setRefreshing();
		params = new KJStringParams();
		params.put("city", currentCity.getCityId());
		params.put("regin", "");
		params.put("type", "");
		params.put("userid", "dd");
		http.post(Url.getPlace, params, new PlaceFetchCallback(this));
	}

	/**
	 * Replaces the district spinner's adapter with the cached rows for the current city; an empty
	 * result keeps the existing adapter. Requires currentCity to be set.
	 */
	protected void loadCachedDistricts() {
		districts = database.findAllByWhere(District.class, "cityId='" + currentCity.getCityId() + "'");
		if (districts != null && districts.size() > 0) {
			districtAdapter = new cn.evtevel.footballbrother.adapter.DistrictSpinnerAdapter(context, districts);
			districtAdapter.setDropDownViewResource(R.layout.item_spinner_base);
			districtSpinner.setAdapter(districtAdapter);
			districtAdapter.notifyDataSetChanged();
		}
	}

	/**
	 * Both null checks end the refresh so a pull gesture never hangs. Choosing the placeholder
	 * district clears the list and calls loadPlaces; any other district posts city, region id and
	 * type, so district "12" with type 5 sends regin "12" and type "5".
	 */
	protected void loadPlacesByFilter() {
		currentCity = BaseApplication.getMyCurrentCity();
		if (currentCity == null) {
			listView.onRefreshComplete();
			return;
		}

		District district = (District) districtSpinner.getSelectedItem();
		SpinnerItem type = (SpinnerItem) typeSpinner.getSelectedItem();

		if (district == null || type == null) {
			listView.onRefreshComplete();
			return;
		}
		if (!district.getDistrictName().equals("县/区")) {
			String label = DateUtils.formatDateTime(context, System.currentTimeMillis(),
					DateUtils.FORMAT_SHOW_TIME | DateUtils.FORMAT_SHOW_DATE | DateUtils.FORMAT_ABBREV_ALL);

			listView.getLoadingLayoutProxy().setLastUpdatedLabel(label);
			listView.setRefreshing();

			params = new KJStringParams();
			params.put("city", currentCity.getCityId());
			params.put("regin", district.getDistrictId());
			if (type.getId() == 0) {
				params.put("type", "");
			} else if (type.getId() != 0) {
				params.put("type", String.valueOf(type.getId()));
			}

			http.post(Url.getPlace, params, new PlaceFilterCallback(this));
		} else {
			places = new ArrayList<Place>();
			placeAdapter = new cn.evtevel.footballbrother.adapter.PlaceAdapter(context, places);
			listView.setAdapter(placeAdapter);
			placeAdapter.notifyDataSetChanged();
			listView.onRefreshComplete();
			loadPlaces();
		}
	}

	@Override
	public View onCreateSuccessedView() {
		initViews();
		initSpinners();
		bindListeners();
		return rootView;
	}

	@Override
	public ResultState onLoad() {
		return ResultState.STATE_SUCCESSED;
	}
}
