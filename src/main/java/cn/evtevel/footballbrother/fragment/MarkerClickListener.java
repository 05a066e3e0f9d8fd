/*
 * Opens the fragment's place info window for a tapped map marker, using the Place stored in the
 * marker's extras under the key "door".
 */
package cn.evtevel.footballbrother.fragment;

import android.os.Bundle;

import cn.evtevel.footballbrother.bean.Place;

import com.baidu.mapapi.map.BaiduMap;
import com.baidu.mapapi.map.Marker;

class MarkerClickListener
    implements BaiduMap.OnMarkerClickListener
{
    final VenueMapFragment fragment;

    MarkerClickListener(VenueMapFragment fragment)
    {
        this.fragment = fragment;
    }

    public boolean onMarkerClick(Marker marker)
    {
        Bundle extraInfo = marker.getExtraInfo();
        // Markers without extras are ignored.
        if(extraInfo != null) {
            Place place = (Place) extraInfo.getSerializable("door");
            fragment.showPlaceWindow(place);
        }
        // Returns true whether or not a place was shown.
        return true;
    }
}
