/*
 * Receives Baidu location results and, when the network is up, stores the city and coordinates in
 * BaseApplication's shared preferences, then stops location updates. A result lacking a city code
 * or name keeps any city already stored, and writes a fixed fallback city only when none was
 * stored before. Without network nothing is saved and the client keeps running, so a later
 * callback can still save a result.
 */
package cn.evtevel.footballbrother.application;

import android.content.SharedPreferences;
import android.text.TextUtils;

import cn.evtevel.footballbrother.im.utils.NetworkUtils;
import cn.evtevel.footballbrother.utils.LogUtils;

import com.baidu.location.BDLocation;
import com.baidu.location.BDLocationListener;

public class AppLocationListener implements BDLocationListener {
    final BaseApplication application;

    public AppLocationListener(BaseApplication application) {
        this.application = application;
    }

    @Override
    public void onReceiveLocation(BDLocation location) {
        LogUtils.e("CommonUtils.isNetWorkConnected(applicationContext)==" + NetworkUtils.isNetworkAvailable(BaseApplication.applicationContext));
        LogUtils.e("String.valueOf(location.getLongitude())==" + String.valueOf(location.getLongitude()));
        LogUtils.e("String.valueOf(location.getLatitude())==" + String.valueOf(location.getLatitude()));
        LogUtils.e("baseapplication定位服务city============" + location.getCity());
        LogUtils.e("baseapplication定位服务code============" + location.getCityCode());
        LogUtils.e("4.9E-324".equals(String.valueOf(location.getLongitude())) + "mmmm" + "4.9E-324".equals(String.valueOf(location.getLatitude())));
        if (NetworkUtils.isNetworkAvailable(BaseApplication.applicationContext)) {
            final String cityCode = location.getCityCode();
            final String currentCity = location.getCity();
            SharedPreferences.Editor editor = BaseApplication.preferences.edit();
            // Both values must be non-null; a result with only one of them takes the fallback
            // path.
            if (cityCode != null && currentCity != null) {
                LogUtils.w("定位不为空==");
                // cityCode and myCurrentCityId get the same value, so getMyCurrentCity and readers
                // of cityCode agree.
                editor.putString("cityCode", cityCode);
                editor.putString("myCurrentCityId", cityCode);
                editor.putString("myCurrentCityName", currentCity);
            } else {
                LogUtils.w("定位为空==");
                String cityid = BaseApplication.preferences.getString("cityCode", "");
                // isEmpty treats null and "" alike. A city stored by an earlier result is left
                // untouched.
                if (TextUtils.isEmpty(cityid)) {
                    LogUtils.w("定位为空sp中无值==");
                    editor.putString("cityCode", "268");
                    editor.putString("myCurrentCityId", "268");
                    editor.putString("myCurrentCityName", "郑州市");
                }
            }
            // Coordinates, radius, province and district are written even when the city was
            // missing.
            editor.putString("lon", String.valueOf(location.getLongitude()));
            editor.putString("lat", String.valueOf(location.getLatitude()));
            editor.putFloat("radius", location.getRadius());
            editor.putString("province", location.getProvince());
            editor.putString("district", location.getDistrict());
            // commit writes synchronously, so the values are stored before the client is stopped.
            editor.commit();
            // Stopping after the save means each startLocation call yields at most one saved
            // result.
            BaseApplication.stopLocation();
        }
    }
}
