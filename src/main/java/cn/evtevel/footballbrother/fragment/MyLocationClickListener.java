/*
 * Listener for taps on the map's my-location marker; it takes no action and returns false for
 * every tap.
 */
package cn.evtevel.footballbrother.fragment;

import com.baidu.mapapi.map.BaiduMap;

class MyLocationClickListener
    implements BaiduMap.OnMyLocationClickListener
{
    final VenueMapFragment fragment;

    MyLocationClickListener(VenueMapFragment fragment)
    {
        this.fragment = fragment;
    }

    public boolean onMyLocationClick()
    {
        return false;
    }
}
