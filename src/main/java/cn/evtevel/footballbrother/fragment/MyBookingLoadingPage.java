/*
 * Loading page for the booking screen. loadData fetches the current page of places into
 * fragment.bookingBean and maps the outcome to a result state. createContentView builds the
 * pull-to-refresh list that shows the data. The list view and its adapter are stored in the
 * fragment and the fragment is set as their listener, so the load tasks and the handler work on
 * the same objects.
 */
package cn.evtevel.footballbrother.fragment;

import android.content.Context;
import android.view.View;

import cn.evtevel.footballbrother.R;
import cn.evtevel.footballbrother.bean.MyBookingBean;
import cn.evtevel.footballbrother.protocol.PlaceProtocol;
import cn.evtevel.footballbrother.utils.Constant;
import cn.evtevel.footballbrother.utils.ViewUtils;
import cn.evtevel.footballbrother.widget.LoadingPage;
import cn.evtevel.footballbrother.widget.LoadingPage.ResultState;

import com.handmark.pulltorefresh.library.PullToRefreshBase.Mode;
import com.handmark.pulltorefresh.library.PullToRefreshListView;

class MyBookingLoadingPage extends LoadingPage{
    final MyBookingFragmengt fragment;

    MyBookingLoadingPage(MyBookingFragmengt fragment, Context context) {
        super(context);
        this.fragment = fragment;
    }

    @Override
    public ResultState loadData() {
        PlaceProtocol protocol;
        // Any exception thrown while requesting the data gives STATE_ERROR.
        try {
            protocol = new PlaceProtocol(fragment.cityName, fragment.cityName,
                    fragment.searchKeyword, fragment.searchText,fragment.userId,  fragment.page,fragment.lon,fragment.lat);
            fragment.bookingBean = (MyBookingBean) protocol.getData(Constant.CACHE_TIME_SHORT);
        } catch (Exception e) {
            e.printStackTrace();
            return ResultState.STATE_ERROR;
        }

        ResultState state;
        // A bean whose data is null is shown as empty; anything else counts as success.
        if (fragment.bookingBean.data == null) {
            state = ResultState.STATE_EMPTY;
        } else {
            // hasLoaded limits message 99, which builds the region spinner, to the first
            // successful load, so reloads after a filter change do not rebuild the spinner.
            if (!fragment.hasLoaded) {
                fragment.handler.sendEmptyMessage(99);
                fragment.hasLoaded = true;
            }
            state = ResultState.STATE_SUCCESSED;
        }
        return state;
    }

    @Override
    public View createContentView() {
        fragment.placeListView = (PullToRefreshListView) ViewUtils.inflate(R.layout.list);
        // Mode.BOTH allows pulling from both the top and the bottom of the list; the fragment, set
        // as refresh listener, receives both.
        fragment.placeListView.setMode(Mode.BOTH);
        fragment.initPullLabels();
        fragment.placeListView.setOnRefreshListener(fragment);
        fragment.adapter = new PlaceListAdapter(fragment);
        fragment.placeListView.setAdapter(fragment.adapter);
        fragment.placeListView.setOnItemClickListener(fragment);
        return fragment.placeListView;    }
}
