/*
 * Dialog confirm handler that passes the text typed into the dialog's input field to the
 * fragment's sendChallenge, together with two values fixed when the listener was built, then
 * closes the dialog.
 */
package cn.evtevel.footballbrother.fragment;

import android.content.DialogInterface;

import cn.evtevel.footballbrother.dialog.DialogBuilder;

class ConfirmClickListener implements DialogInterface.OnClickListener {
	final YueZhanFragment fragment;
	private final DialogBuilder inputHolder;
	private final String firstValue;
	private final String secondValue;

	ConfirmClickListener(YueZhanFragment fragment,
			DialogBuilder inputHolder, String firstValue,
			String secondValue) {
		this.fragment=fragment;
		this.inputHolder = inputHolder;
		this.firstValue = firstValue;
		this.secondValue = secondValue;
	}

	@Override
	public void onClick(DialogInterface dialog, int which) {
		// Surrounding spaces are trimmed, so input made only of whitespace arrives as an empty
		// string.
		String text = inputHolder.getInput().getText().toString().trim();
		fragment.sendChallenge(text,firstValue,secondValue);
		dialog.dismiss();

	}
}
