/*
 * Fetches the next page of places using the fragment's current city, filters, user and location,
 * and appends them to the list already in fragment.bookingBean. The background step increments the
 * shared page counter before the request. The UI step appends the rows, refreshes the adapter and
 * stops the pull-to-refresh indicator.
 */
package cn.evtevel.footballbrother.fragment;

import android.os.AsyncTask;
import android.widget.Toast;

import cn.evtevel.footballbrother.bean.MyBookingBean;
import cn.evtevel.footballbrother.protocol.PlaceProtocol;
import cn.evtevel.footballbrother.utils.Constant;

import java.util.List;

public class MyBookingLoadMoreTask extends AsyncTask<String, Void, MyBookingBean>{
        final MyBookingFragmengt fragment;

        public MyBookingLoadMoreTask(MyBookingFragmengt fragment) {
            this.fragment = fragment;
        }

        @Override
        protected MyBookingBean doInBackground(String... params) {
            // 从服务器获取下一页数据
            fragment.page++;
            PlaceProtocol protocol = new PlaceProtocol(fragment.cityName, fragment.cityName,
                    fragment.searchKeyword, fragment.searchText,fragment.userId,  fragment.page,fragment.lon,fragment.lat);
            MyBookingBean data = (MyBookingBean) protocol
                    .getData(Constant.CACHE_TIME_SHORT);

            return data;
        }

        @Override
        protected void onPostExecute(MyBookingBean data) {

            // A null response, or one missing data or placeList, only ends the refresh. The page
            // counter stays advanced.
            if (data == null || data.data == null || data.data.placeList == null) {
                fragment.placeListView.onRefreshComplete();
                return;
            }
            List<MyBookingBean.PlaceList> placeList = data.data.placeList;

            // An empty page shows a toast. A non-empty page is appended; for example, 20 rows plus
            // a page of 10 shows 30 after notifyDataSetChanged.
            if (placeList.size() == 0) {
                Toast.makeText(fragment.mActivity, "没有更多的数据了",
                        Toast.LENGTH_SHORT).show();
            } else {
                fragment.bookingBean.data.placeList.addAll(placeList);
            }
            fragment.adapter.notifyDataSetChanged();
            fragment.placeListView.onRefreshComplete();

        }
    }
