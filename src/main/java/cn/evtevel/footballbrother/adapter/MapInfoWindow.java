/*
 * Subclass of the Baidu map InfoWindow that only forwards its bitmap, map position, vertical
 * offset and click listener to the parent constructor.
 */
package cn.evtevel.footballbrother.adapter;

import com.baidu.mapapi.map.BitmapDescriptor;
import com.baidu.mapapi.map.InfoWindow;
import com.baidu.mapapi.map.InfoWindow.OnInfoWindowClickListener;
import com.baidu.mapapi.model.LatLng;

public class MapInfoWindow extends InfoWindow {


	public MapInfoWindow(BitmapDescriptor bd, LatLng position, int yOffset,
			InfoWindow.OnInfoWindowClickListener listener) {
		super(bd, position, yOffset, listener);
	}

}
