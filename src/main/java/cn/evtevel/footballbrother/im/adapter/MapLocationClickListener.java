/*
 * Opens BaiduMapActivity for a location message, passing the latitude, longitude and address as
 * extras named latitude, longitude and address.
 */
package cn.evtevel.footballbrother.im.adapter;

import android.content.Intent;
import android.view.View;

import cn.evtevel.footballbrother.im.activity.BaiduMapActivity;

import com.easemob.util.LatLng;

/**
 * Opens BaiduMapActivity with the tapped message's location.
 */
class MapLocationClickListener implements View.OnClickListener {
    LatLng location;
    String address;
    final MessageAdapter adapter;

    public MapLocationClickListener(MessageAdapter adapter, LatLng loc, String address) {
        this.adapter = adapter;
        location = loc;
        this.address = address;
    }

    @Override
    public void onClick(View v) {
        // The intent is built with the adapter's context but started from its activity. The
        // location must be non-null, or the reads below throw.
        Intent intent = new Intent(adapter.context, BaiduMapActivity.class);
        intent.putExtra("latitude", location.latitude);
        intent.putExtra("longitude", location.longitude);
        intent.putExtra("address", address);
        adapter.activity.startActivity(intent);
    }
}
