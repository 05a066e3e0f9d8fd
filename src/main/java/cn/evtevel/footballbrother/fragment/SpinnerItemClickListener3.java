/*
 * Spinner popup item handler: the id of the chosen option is stored as both sortType and region,
 * the list is reloaded on a ReloadThread, and the popup is closed if one exists.
 */
package cn.evtevel.footballbrother.fragment;

import android.view.View;
import android.widget.AdapterView;

import cn.evtevel.footballbrother.bean.SpinnerOption;

class SpinnerItemClickListener3 implements AdapterView.OnItemClickListener {
	final YueZhanFragment fragment;
	SpinnerItemClickListener3(YueZhanFragment fragment){
		this.fragment=fragment;
	}
	@Override
	public void onItemClick(AdapterView<?> parent, View v, int pos, long id) {
		SpinnerOption selectedItem = (SpinnerOption) parent.getItemAtPosition(pos);
		fragment.sortType=selectedItem.getId();
		fragment.region=selectedItem.getId();
		new ReloadThread(this).start();
		
		if(fragment.spinnerPopup!=null){
			fragment.spinnerPopup.dismiss();
		}
	}
}
