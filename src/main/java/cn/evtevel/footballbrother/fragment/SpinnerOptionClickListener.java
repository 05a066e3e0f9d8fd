/*
 * Applies a filter choice from a popup list. optionType decides which fragment field and label are
 * updated; the list is then reloaded on a worker thread and the popup is closed.
 */
package cn.evtevel.footballbrother.fragment;

import android.view.View;
import android.widget.AdapterView;

import cn.evtevel.footballbrother.bean.SpinnerOption;

class SpinnerOptionClickListener implements AdapterView.OnItemClickListener {
	final ChallengeFragment owner;
	private final String optionType;
	SpinnerOptionClickListener(ChallengeFragment owner,String optionType){
		this.owner = owner;
		this.optionType = optionType;
	}
	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position,
			long id) {
		SpinnerOption item = (SpinnerOption)parent.getItemAtPosition(position);
		// "type2" sets regionId and the title; "type1" sets sortKey and the region label; "type3"
		// sets typeId. Any other type changes no field but still reloads.
		if("type2".equals(optionType)){
			owner.regionId = item.getId();
	    	owner.titleText.setText(item.getText());
		}else if("type1".equals(optionType)){
			owner.sortKey = item.getId();
			owner.regionText.setText(item.getText());
			
		}else if("type3".equals(optionType)){
			owner.typeId = item.getId();
			owner.levelText.setText(item.getText());
		}
		new ReloadDataThread(this).start();
		
		if(owner.popupWindow != null){
			owner.popupWindow.dismiss();
		}
		
	}

}
