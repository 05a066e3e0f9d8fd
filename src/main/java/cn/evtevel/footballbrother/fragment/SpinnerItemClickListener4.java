/*
 * Handles a pick in one of the fragment's dropdown lists. The type string chosen at construction
 * decides which filter field and label take the option's id and text. The list then reloads on a
 * worker thread and the popup closes.
 */
package cn.evtevel.footballbrother.fragment;

import android.view.View;
import android.widget.AdapterView;

import cn.evtevel.footballbrother.bean.SpinnerOption;

class SpinnerItemClickListener4 implements AdapterView.OnItemClickListener {

	private final String type;

	SpinnerItemClickListener4(YueZhanFragment fragment, String type) {
		this.fragment = fragment;
		this.type = type;

	}

	@Override
	public void onItemClick(AdapterView<?> adapterView, View view, int position,
							long id) {
		SpinnerOption option = (SpinnerOption) adapterView
				.getItemAtPosition(position);

		// An unknown type changes no filter but still triggers a reload.
		if ("type2".equals(type)) {
			fragment.region = option.getId();
			fragment.areaText.setText(option.getText());
		}

		else if ("type1".equals(type)) {
			fragment.sortType = option.getId();
			fragment.typeText.setText(option.getText());
		}

		else if ("type3".equals(type)) {
			fragment.orderType = option.getId();
			fragment.timeText.setText(option.getText());
		} else if ("type4".equals(type)) {
			fragment.statusType = option.getId();
			fragment.statusText.setText(option.getText());
		}

		new SpinnerRefreshThread(this).start();
		if (fragment.spinnerPopup != null) {
			fragment.spinnerPopup.dismiss();
		}

	}

	final YueZhanFragment fragment;
}
