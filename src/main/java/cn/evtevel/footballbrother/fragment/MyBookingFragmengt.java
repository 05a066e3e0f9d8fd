/*
 * Shows the user's booked pitches in a pull-to-refresh list, with spinners that filter by region
 * and by pitch type. onCreateView reads the current city, the stored longitude and latitude, and
 * the user id, and resets the page to 1. It then clears the container, builds a loading page
 * through loadView and fills both spinners. Pulling down starts MyBookingLoadTask and pulling up
 * starts MyBookingLoadMoreTask, but only while the network is available. The handler, tasks and
 * listeners are all built with this fragment, which is why its fields are public or
 * package-visible and shared with them.
 */
package cn.evtevel.footballbrother.fragment;

import android.app.Activity;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.os.Handler;
import android.support.v4.app.Fragment;
import android.text.format.DateUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.Spinner;
import android.widget.Toast;

import cn.evtevel.footballbrother.R;
import cn.evtevel.footballbrother.activity.MyPlaceDetailActivity;
import cn.evtevel.footballbrother.application.BaseApplication;
import cn.evtevel.footballbrother.base.LocalUserInfo;
import cn.evtevel.footballbrother.bean.ExistPlaceCity;
import cn.evtevel.footballbrother.bean.MyBookingBean;
import cn.evtevel.footballbrother.bean.SpinnerOption;
import cn.evtevel.footballbrother.im.utils.NetworkUtils;
import cn.evtevel.footballbrother.utils.Constant;
import cn.evtevel.footballbrother.utils.ViewUtils;
import cn.evtevel.footballbrother.widget.LoadingPage;

import com.handmark.pulltorefresh.library.ILoadingLayout;
import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.PullToRefreshListView;

import java.util.ArrayList;
import java.util.List;

import org.kymjs.aframe.bitmap.KJBitmap;

/**
 * 我的订场界面
 *
 */
public class MyBookingFragmengt extends Fragment implements AdapterView.OnItemClickListener,
        PullToRefreshBase.OnRefreshListener2<ListView> {
    public PullToRefreshListView placeListView = null;
    private Spinner regionSpinner;
    private Spinner typeSpinner;
    public PlaceListAdapter adapter;
    public Activity mActivity;
    private LinearLayout contentLayout;
    /**
     * Holds the last loaded booking data. onItemClick reads data.tomorrow from it and
     * initRegionSpinner reads data.regins, so both depend on it being set.
     */
    MyBookingBean bookingBean;
    /**
     * Built with this fragment so that the handler can reach the fields below when it handles
     * messages 101 and 1.
     */
    public Handler handler = new MyBookingHandler(this);
    String searchKeyword = "";
    KJBitmap bitmapLoader;
    String cityName;
    private ExistPlaceCity cityInfo;
    String searchText = "";
    /**
     * Set back to 1 in each onCreateView, before any load task is started.
     */
    int page = 1;
    String lon, lat;
    boolean isLoading = false;
    boolean hasLoaded = false;
    String userId;
    LoadingPage loadingPage;
    FrameLayout containerLayout;

    /**
     * 创建加载页并通知 handler 显示视图
     */
    public void loadView() {
        // The loading page is assigned before message 101 is sent, so whatever handles that
        // message can already find it in loadingPage.
        loadingPage = new MyBookingLoadingPage(this, mActivity);
        handler.sendEmptyMessage(101);
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        this.mActivity = activity;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View v = ViewUtils.inflate(R.layout.fragment_my_booking);
        bitmapLoader = KJBitmap.create();
        regionSpinner = (Spinner) v.findViewById(R.id.spinner_region);
        typeSpinner = (Spinner) v.findViewById(R.id.spinner_type);
        cityInfo = ViewUtils.getCurrentCity();
        SharedPreferences sp = ViewUtils.getPreferences();
        // When no current city is available, the name comes from the "myCurrentCityName"
        // preference, or is empty if that was never stored.
        if (cityInfo == null)
            cityName = ViewUtils.getPreferences().getString(
                    "myCurrentCityName",
                    "");
        else
            cityName = cityInfo.getCityName();
        // Both coordinates stay empty strings if they were never saved in preferences.
        lon = sp.getString("lon", "");
        lat = sp.getString("lat", "");
        userId = LocalUserInfo.getInstance().getUserInfo(Constant.ID);
        page = 1;
        containerLayout = (FrameLayout) v.findViewById(R.id.containerLayout);
        // Clears views left in the container from an earlier creation before loadView builds the
        // new loading page.
        containerLayout.removeAllViews();
        loadView();
        initRegionSpinner();
        initTypeSpinner();
        return v;
    }

    private void initTypeSpinner() {
        List<SpinnerOption> type = new ArrayList<SpinnerOption>();
        // The empty id means no type filter. The other ids are the player counts per side: 11, 7
        // and 5.
        type.add(new SpinnerOption("", "全部类型"));
        type.add(new SpinnerOption("11", "十一人场"));
        type.add(new SpinnerOption("7", "七人场"));
        type.add(new SpinnerOption("5", "五人场"));
        ArrayAdapter<SpinnerOption> regionAdapter = new ArrayAdapter<SpinnerOption>(
                mActivity, R.layout.spinner_list, type);
        regionAdapter
                .setDropDownViewResource(R.layout.spinner_list_item);
        typeSpinner.setAdapter(regionAdapter);
        typeSpinner
                .setOnItemSelectedListener(new MyBookingTypeSpinnerListener(this,
                        type));
        typeSpinner.setOnTouchListener(new MyBookingTouchListener(this));
        typeSpinner.setOnFocusChangeListener(new MyBookingSearchFocusListener(this));
    }

    public void onItemClick(AdapterView<?> parent, View view, int position,
                            long id) {
        // Assumes bookingBean was loaded before any row can be clicked, since its tomorrow list is
        // read on every click.
        MyBookingBean.PlaceList item = (MyBookingBean.PlaceList) parent
                .getItemAtPosition(position);
        List<String> tomorrowData = bookingBean.data.tomorrow;
        Intent intent = new Intent(mActivity, MyPlaceDetailActivity.class);
        BaseApplication application = (BaseApplication) mActivity
                .getApplication();
        // The clicked item goes on the application object rather than into the Intent. Only the
        // tomorrow list travels in the Bundle.
        application.cache = item;
        Bundle bundle = new Bundle();
        // putStringArrayList needs an ArrayList, so this cast throws ClassCastException if the
        // tomorrow list is some other List type.
        bundle.putStringArrayList("tomorrowdata", (ArrayList<String>) tomorrowData);
        intent.putExtras(bundle);
        startActivity(intent);
    }


    final void initPullLabels() {
        // The proxy (true, false) covers only the header shown when pulling down. The proxy
        // (false, true) below covers only the footer shown when pulling up.
        ILoadingLayout start = placeListView.getLoadingLayoutProxy(true, false);
        start.setPullLabel("下拉刷新");
        start.setRefreshingLabel("正在载入...");
        start.setReleaseLabel("释放立即刷新");

        ILoadingLayout endLabels = placeListView.getLoadingLayoutProxy(false, true);
        endLabels.setPullLabel("上拉加载更多");
        endLabels.setRefreshingLabel("正在加载...");
        endLabels.setReleaseLabel("释放加载更多");
    }

    final void initRegionSpinner() {
        List<SpinnerOption> region = new ArrayList<SpinnerOption>();
        ArrayAdapter<SpinnerOption> regionAdapter;
        // With loaded data, the list is "all regions" followed by one option per region, using its
        // id and data. Without data, only the "all regions" option is shown, and no selection or
        // focus listener is attached.
        if (bookingBean != null) {
            final List<MyBookingBean.Regins> regins = bookingBean.data.regins;
            region.add(new SpinnerOption("", "全部区域"));
            for (int i = 0; i < regins.size(); i++) {
                region.add(new SpinnerOption(regins.get(i).id, regins
                        .get(i).data));
            }
            regionAdapter = new ArrayAdapter<SpinnerOption>(
                    mActivity, R.layout.spinner_list, region);
            regionAdapter
                    .setDropDownViewResource(R.layout.spinner_list_item);
            regionSpinner.setAdapter(regionAdapter);
            regionSpinner.setOnItemSelectedListener(new MyBookingAreaSpinnerListener(
                    this, region));
            regionSpinner.setOnFocusChangeListener(new MyBookingEditFocusListener(this));
        } else {
            region.add(new SpinnerOption("", "全部区域"));
            regionAdapter = new ArrayAdapter<SpinnerOption>(
                    mActivity, R.layout.spinner_list, region);
            regionAdapter
                    .setDropDownViewResource(R.layout.spinner_list_item);
            regionSpinner.setAdapter(regionAdapter);
        }
    }

    @Override
    public void onPullDownToRefresh(PullToRefreshBase<ListView> refreshView) {
        // The last-updated label shows the current date and time in abbreviated form, for example
        // a short month and day followed by the time.
        String label = DateUtils.formatDateTime(mActivity,
                System.currentTimeMillis(), DateUtils.FORMAT_SHOW_TIME
                        | DateUtils.FORMAT_SHOW_DATE
                        | DateUtils.FORMAT_ABBREV_ALL);
        placeListView.getLoadingLayoutProxy().setLastUpdatedLabel(label);
        if (NetworkUtils.isNetworkAvailable(mActivity)) {
            new MyBookingLoadTask(this).execute();
        } else {
            // Offline, no task starts; message 1 is posted to the handler after 30 ms, and a toast
            // asks the user to check the network.
            handler.sendEmptyMessageDelayed(1, 30);
            Toast.makeText(mActivity, "当前网络链接不可用..请检查网络..",
                    Toast.LENGTH_SHORT).show();
        }
    }

    @Override
    public void onPullUpToRefresh(PullToRefreshBase<ListView> refreshView) {
        if (NetworkUtils.isNetworkAvailable(mActivity)) {
            new MyBookingLoadMoreTask(this).execute();
        } else {
            // Same offline handling as a pull-down, but nothing changes the last-updated label
            // here.
            handler.sendEmptyMessageDelayed(1, 30);
            Toast.makeText(mActivity, "当前网络链接不可用..请检查网络..",
                    Toast.LENGTH_SHORT).show();
        }
    }
}
