/*
 * Switches the venue screen between the list and the map, and sets the button icon to the other
 * mode. The map view's onResume and onPause are called here, so the map runs only while it is
 * shown, and markers are reloaded each time it appears. Any other mapModel value leaves everything
 * unchanged.
 */
package cn.evtevel.footballbrother.fragment;

import android.view.View;

import cn.evtevel.footballbrother.R;
import cn.evtevel.footballbrother.utils.Constant;

class ListMapToggleListener implements View.OnClickListener {
	final VenueMapFragment owner;
	ListMapToggleListener(VenueMapFragment owner){
		this.owner = owner;
	}
	@Override
	public void onClick(View v) {
		if(owner.mapModel == Constant.MODEL_LIST){
			owner.mapModel = Constant.MODEL_MAP;
			owner.rightButton.setBackgroundDrawable(owner.getResources().getDrawable(R.drawable.list));
			owner.mapView.onResume();
			owner.reloadMarkers();
			owner.changView(owner.mapLayout);
		}else if(owner.mapModel == Constant.MODEL_MAP){
			owner.mapModel = Constant.MODEL_LIST;
			owner.rightButton.setBackgroundDrawable(owner.getResources().getDrawable(R.drawable.map));
			owner.mapView.onPause();
			owner.changView(owner.listLayout);
		}
		
	}

}
