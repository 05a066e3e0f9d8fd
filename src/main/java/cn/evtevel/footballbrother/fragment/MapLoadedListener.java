/*
 * When the Baidu map finishes loading, reads the last saved longitude and latitude strings from
 * shared preferences and centers the fragment's map on them.
 */
package cn.evtevel.footballbrother.fragment;

import cn.evtevel.footballbrother.application.BaseApplication;

import com.baidu.mapapi.map.BaiduMap;

class MapLoadedListener
    implements BaiduMap.OnMapLoadedCallback
{
    final VenueMapFragment fragment;

    MapLoadedListener(VenueMapFragment vmf)
    {
        fragment = vmf;
    }

    public void onMapLoaded()
    {
        fragment.prefs = BaseApplication.getSharedPreferences();
        String lon = fragment.prefs.getString("lon", "");
        String lat = fragment.prefs.getString("lat", "");
        double lon1 = 0.0D;
        double lat1 = 0.0D;
        try
        {
            lon1 = Double.parseDouble(lon);
            lat1 = Double.parseDouble(lat);
        }
        catch (Exception e)
        {
            lon1 = 0.0D;
            lat1 = 0.0D;
        }
        // Missing or unparsable values fall back to 0.0, and a zero in either coordinate skips the
        // move, so the map keeps its default view.
        if(lon1 != 0.0D && lat1 != 0.0D)
            fragment.moveMapTo(lon1, lat1);
    }
}
