/*
 * OK button of the delete-confirm dialog: it closes the dialog first, then asks the owning
 * YuezhanManagerAdapter to delete the fight whose id was captured when the dialog was built.
 */
package cn.evtevel.footballbrother.adapter;

import android.view.View;

import cn.evtevel.footballbrother.utils.Util;

class ConfirmDeleteListener implements View.OnClickListener {
	final DeleteConfirmListener parent;
	private final String fightId;
	ConfirmDeleteListener(DeleteConfirmListener deleteConfirmListener,
			String fightId) {
		this.parent = deleteConfirmListener;
		this.fightId = fightId;
	}

	@Override
	public void onClick(View v) {
		Util.dismissPopDialog();
		parent.adapter.deleteYuezhan(fightId);
	}
}
