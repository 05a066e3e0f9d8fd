/*
 * Handles a pick from an AddTeamFragment popup list: fieldKey2 decides which fields take the
 * option's id and text, then a LoadThread built from this listener starts and the popup closes.
 */
package cn.evtevel.footballbrother.fragment;

import android.view.View;
import android.widget.AdapterView;

import cn.evtevel.footballbrother.bean.SpinnerOption;

//选择时
class SpinnerItemClickListener2 implements AdapterView.OnItemClickListener {
	final AddTeamFragment fragment;
	private final String fieldKey2;

	SpinnerItemClickListener2(AddTeamFragment fragment, String fieldKey) {
		this.fragment = fragment;
		this.fieldKey2 = fieldKey;
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
		SpinnerOption option = (SpinnerOption) parent.getItemAtPosition(position);

		// "type2" fills searchName and regionText, "type3" fills teamName and typeText; any other
		// key changes neither but still starts a load.
		if ("type2".equals(fieldKey2)) {
			fragment.searchName = option.getId();
			fragment.regionText.setText(option.getText());
		} else if ("type3".equals(fieldKey2)) {
			fragment.teamName = option.getId();
			fragment.typeText.setText(option.getText());
		}

		new LoadThread(this).start();

		//隐藏PopupWindow
		if (fragment.popupWindow != null) {
			fragment.popupWindow.dismiss();
		}
	}
}
