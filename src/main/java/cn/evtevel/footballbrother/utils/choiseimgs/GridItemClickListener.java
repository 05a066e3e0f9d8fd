/*
 * One listener is made for each grid cell, with its position and check box. A click goes to the
 * adapter's current callback and does nothing while that callback is null.
 */
package cn.evtevel.footballbrother.utils.choiseimgs;

import android.view.View;
import android.widget.CheckBox;

/**
 * 图片格子的点击：交给适配器的选择回调去选中或取消该图片
 */
class GridItemClickListener implements View.OnClickListener {

	final ImgsAdapter adapter;
	private final int position;
	private final CheckBox checkBox;

	GridItemClickListener(ImgsAdapter adapter, int position, CheckBox checkBox) {
		this.adapter = adapter;
		this.position = position;
		this.checkBox = checkBox;
	}

	@Override
	public void onClick(View v) {
		if (adapter.callback != null) {
			adapter.callback.onSelectionToggled(v, position, checkBox);
		}
	}
}
