/*
 * Opens PlaceDetailActivity for one place when that place's map info window is clicked, passing
 * the place and the current date as extras.
 */
package cn.evtevel.footballbrother.fragment;

import android.content.Intent;

import cn.evtevel.footballbrother.activity.PlaceDetailActivity;
import cn.evtevel.footballbrother.bean.Place;
import cn.evtevel.footballbrother.utils.DateUtils2;

import com.baidu.mapapi.map.InfoWindow;

import java.util.Date;

class PlaceDetailLauncher
    implements InfoWindow.OnInfoWindowClickListener
{
    final VenueMapFragment fragment;
    private final Place place;

    PlaceDetailLauncher(VenueMapFragment fragment, Place place)
    {
        this.fragment = fragment;
        this.place = place;
    }

    public void onInfoWindowClick()
    {
        Intent intent = new Intent(fragment.context, PlaceDetailActivity.class);
        intent.putExtra("place", place);
        // The serverDate extra is built from the device clock, formatted as year-month-day, not
        // taken from any response.
        intent.putExtra("serverDate", DateUtils2.format(new Date(), "yyyy-MM-dd"));
        // Started for a result with request code 0, so the outcome comes back through the
        // fragment's onActivityResult.
        fragment.startActivityForResult(intent, 0);
    }
}
