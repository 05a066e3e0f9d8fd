/*
 * Selection handler for ImgsActivity's grid: given a position and its CheckBox, it flips the box
 * and keeps the activity's selectedPaths, selectedViews and thumbnail strip in step. It then shows
 * the strip's child count on the confirm button. An empty path at that position is ignored.
 */
package cn.evtevel.footballbrother.utils.choiseimgs;

import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;

//实现预览图片点击的处理，主要处理的时CheckBox的选中与取消，预览图片的加入与删除操作
class SelectionToggleListener implements ImageSelectionListener {

	final ImgsActivity activity;

	SelectionToggleListener(ImgsActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onSelectionToggled(View view, int position, CheckBox checkBox) {
		ImageView thumbnail = null;
		String item = activity.traversal.filecontent.get(position);

		if (!TextUtils.isEmpty(item)) {
			if (checkBox.isChecked()) {
				checkBox.setChecked(false);
				// Removes the thumbnail stored for this position; the map entry stays, and the
				// next selection of this position overwrites it.
				activity.selectedContainer.removeView(activity.selectedViews
						.get(position));
				// remove(Object) drops the first path string equal to item.
				activity.selectedPaths.remove(item);
				activity.confirmButton.setText("确定("
						+ activity.selectedContainer.getChildCount() + ")");
			} else {
				checkBox.setChecked(true);
				Log.i("img", "img choise position->" + position);
				thumbnail = activity.createThumbnail(item, position,
						checkBox);
				if (thumbnail != null) {
					activity.selectedViews.put(position, thumbnail);
					activity.selectedPaths.add(item);
					activity.selectedContainer.addView(thumbnail);
					// The label follows the strip's child count; for example, a third selection
					// shows 确定(3).
					activity.confirmButton.setText("确定("
							+ activity.selectedContainer.getChildCount()
							+ ")");
				}
			}
		}
	}
}
