/*
 * Reloads places from page 1 with the fragment's current filters and location. The result replaces
 * fragment.bookingBean and a new PlaceListAdapter is attached, so the list redraws from the new
 * data instead of appending.
 */
package cn.evtevel.footballbrother.fragment;

import android.os.AsyncTask;

import cn.evtevel.footballbrother.bean.MyBookingBean;
import cn.evtevel.footballbrother.protocol.PlaceProtocol;
import cn.evtevel.footballbrother.utils.Constant;

public class MyBookingLoadTask extends AsyncTask<String, Void, MyBookingBean>{
        final MyBookingFragmengt fragment;

        public MyBookingLoadTask(MyBookingFragmengt fragment) {
            this.fragment = fragment;
        }

        @Override
        protected MyBookingBean doInBackground(String... params) {
            // 从第一页重新获取场地列表
            PlaceProtocol protocol;

            // Resetting page here makes the next load-more request ask for page 2.
            fragment.page = 1;
            protocol = new PlaceProtocol(fragment.cityName, fragment.cityName,
                    fragment.searchKeyword, fragment.searchText, fragment.userId,  fragment.page,fragment.lon,fragment.lat);
            return (MyBookingBean) protocol
                    .getData(Constant.CACHE_TIME_SHORT);
        }

        @Override
        protected void onPostExecute(MyBookingBean data) {
            fragment.placeListView.onRefreshComplete();
            fragment.bookingBean = data;
            // PlaceListAdapter reads fragment.bookingBean directly, so attaching a fresh adapter
            // makes the list re-query counts and rows from the replaced bean.
            fragment.adapter = new PlaceListAdapter(fragment);
            fragment.placeListView.setAdapter(fragment.adapter);
        }


}
