// Stand-in for the Baidu map SDK (com.baidu.mapapi): a plain View and a map model that keeps its markers; renders nothing; not the vendor's code.
package com.baidu.mapapi.map;

import java.util.ArrayList;
import java.util.List;

/**
 * Keeps overlays, the shown info window, the map status and the listeners. The map-loaded callback
 * runs once, after the MapView's first layout; taps and camera moves come only from a test's call.
 */
public class BaiduMap {

	public interface OnMapLoadedCallback {
		void onMapLoaded();
	}

	public interface OnMarkerClickListener {
		boolean onMarkerClick(Marker marker);
	}

	public interface OnMyLocationClickListener {
		boolean onMyLocationClick();
	}

	public interface OnMapStatusChangeListener {
		void onMapStatusChangeStart(MapStatus status);

		void onMapStatusChange(MapStatus status);

		void onMapStatusChangeFinish(MapStatus status);
	}

	private final List<Overlay> overlays = new ArrayList<Overlay>();
	private InfoWindow infoWindow;
	private MapStatus status;
	private boolean myLocationEnabled;
	private MyLocationConfiguration myLocationConfiguration;
	private OnMapLoadedCallback mapLoadedCallback;
	private OnMarkerClickListener markerClickListener;
	private OnMyLocationClickListener myLocationClickListener;
	private OnMapStatusChangeListener mapStatusChangeListener;
	private boolean loaded;

	BaiduMap(MapStatus initial) {
		status = initial != null ? initial : new MapStatus.Builder().build();
	}

	public Overlay addOverlay(OverlayOptions o) {
		Overlay overlay = o.createOverlay();
		overlays.add(overlay);
		return overlay;
	}

	public void clear() {
		overlays.clear();
		infoWindow = null;
	}

	public void setMapStatus(MapStatusUpdate u) {
		status = new MapStatus(u.target != null ? u.target : status.target, status.zoom);
	}

	public void setMyLocationEnabled(boolean b) {
		myLocationEnabled = b;
	}

	public void setMyLocationConfigeration(MyLocationConfiguration c) {
		myLocationConfiguration = c;
	}

	public void setOnMapLoadedCallback(OnMapLoadedCallback cb) {
		mapLoadedCallback = cb;
	}

	public void setOnMarkerClickListener(OnMarkerClickListener l) {
		markerClickListener = l;
	}

	public void setOnMyLocationClickListener(OnMyLocationClickListener l) {
		myLocationClickListener = l;
	}

	public void setOnMapStatusChangeListener(OnMapStatusChangeListener l) {
		mapStatusChangeListener = l;
	}

	public void showInfoWindow(InfoWindow w) {
		infoWindow = w;
	}

	/** Called by MapView after its first layout. */
	void onLoaded() {
		if (!loaded) {
			loaded = true;
			if (mapLoadedCallback != null) {
				mapLoadedCallback.onMapLoaded();
			}
		}
	}

	/** Test hook: the overlays (markers) on the map, in the order added. */
	public List<Overlay> getOverlays() {
		return new ArrayList<Overlay>(overlays);
	}

	/** Test hook: the info window last shown, or null after clear(). */
	public InfoWindow getShownInfoWindow() {
		return infoWindow;
	}

	/** Test hook: the current status (target set by setMapStatus). */
	public MapStatus getMapStatus() {
		return status;
	}

	/** Test hook. */
	public boolean isMyLocationEnabled() {
		return myLocationEnabled;
	}

	/** Test hook. */
	public MyLocationConfiguration getMyLocationConfiguration() {
		return myLocationConfiguration;
	}

	/** Test hook: taps a marker; returns the listener's answer, or false without a listener. */
	public boolean performMarkerClick(Marker marker) {
		return markerClickListener != null && markerClickListener.onMarkerClick(marker);
	}

	/** Test hook: taps the my-location dot. */
	public boolean performMyLocationClick() {
		return myLocationClickListener != null && myLocationClickListener.onMyLocationClick();
	}

	/** Test hook: the user drags the map to the given status (start, change, finish). */
	public void fireMapStatusChange(MapStatus s) {
		status = s;
		if (mapStatusChangeListener != null) {
			mapStatusChangeListener.onMapStatusChangeStart(s);
			mapStatusChangeListener.onMapStatusChange(s);
			mapStatusChangeListener.onMapStatusChangeFinish(s);
		}
	}
}
