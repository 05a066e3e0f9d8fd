/*
 * A click on a fight's delete button builds a confirm dialog through Util, wiring
 * ConfirmDeleteListener with this fight's id and CancelDeleteListener, then shows it.
 */
package cn.evtevel.footballbrother.adapter;

import android.view.View;

import cn.evtevel.footballbrother.utils.LogUtils;
import cn.evtevel.footballbrother.utils.Util;

/**
 * 删除按钮点击
 */
class DeleteConfirmListener implements View.OnClickListener {
	final YuezhanManagerAdapter adapter;

	private final String fightId;

	DeleteConfirmListener(YuezhanManagerAdapter adapter, String fightId) {
		this.adapter = adapter;
		this.fightId = fightId;
	}

	@Override
	public void onClick(View v) {
		LogUtils.v("删除");
		Util.getPopDialog(adapter.activity, "温馨提示",
				"是否确定删除当前约战信息?",
				new ConfirmDeleteListener(this, fightId),
				new CancelDeleteListener(this));
		// No dialog reference is passed around, so this call has to come after getPopDialog for
		// the dialog just built to appear.
		Util.showPopDialog();
		
	}
}
