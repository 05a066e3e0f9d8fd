/*
 * Dismisses the dialog and joins the owner's selected impression ids, in the set's iteration
 * order, into one comma-separated string, e.g. ids a and b become "a,b". It then queues an
 * ImpressionSubmitTask on the shared pool. With nothing selected, the string passed is null.
 */
package cn.evtevel.footballbrother.fragment;

import android.text.TextUtils;
import android.view.View;

import cn.evtevel.footballbrother.manager.ThreadPoolHolder;

class SubmitImpressionsClickListener implements View.OnClickListener {
	final NewMyPowerFragmentOtherSee owner;

	SubmitImpressionsClickListener(NewMyPowerFragmentOtherSee fragment) {
		owner = fragment;
	}

	@Override
	public void onClick(View v) {
		owner.dialog.dismiss();
		String typeId = null;
		if (owner.impressionIdSet.size() != 0) {
			typeId = "";
			for (String id : owner.impressionIdSet) {
				if (!TextUtils.isEmpty(typeId)) {
					typeId += "," + id;
				} else {
					typeId = id;
				}
			}
		}
		if (owner.impressionIdSet != null) {
			ThreadPoolHolder.getThreadPool().execute(
					new ImpressionSubmitTask(this, typeId));
		}
	}
}
