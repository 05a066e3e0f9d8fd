/*
 * On a click, finds the path's current index in the shown album's filecontent and passes it to the
 * activity's selectionListener. If the path is not in that album, indexOf gives -1.
 */
package cn.evtevel.footballbrother.utils.choiseimgs;

import android.view.View;
import android.widget.CheckBox;

/**
 * 底部已选预览图的点击：取消对该图片的选择（同点击其格子）
 */
class ThumbnailClickListener implements View.OnClickListener {

	final ImgsActivity activity;
	private final String item;
	private final CheckBox checkBox;

	ThumbnailClickListener(ImgsActivity activity, String item, CheckBox checkBox) {
		this.activity = activity;
		this.item = item;
		this.checkBox = checkBox;
	}

	@Override
	public void onClick(View v) {
		activity.selectionListener.onSelectionToggled(v,
				activity.traversal.filecontent.indexOf(item), checkBox);
	}
}
