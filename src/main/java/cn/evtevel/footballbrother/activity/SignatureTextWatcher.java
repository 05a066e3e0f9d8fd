/*
 * Limits the signature field to 30 characters. onTextChanged keeps the latest text, and
 * afterTextChanged deletes the character before the cursor when that text is over the limit.
 */
package cn.evtevel.footballbrother.activity;

import android.content.Intent;
import android.text.Editable;
import android.text.TextWatcher;

import cn.evtevel.footballbrother.im.activity.MyAlertDialog;

class SignatureTextWatcher implements TextWatcher {
	final SignatureActivity activity;
	private int selectionEnd;
	private int selectionStart;
	private int maxLength;
	private CharSequence previousText;

	SignatureTextWatcher(SignatureActivity signatureactivity) {
		activity = signatureactivity;
		maxLength = 30;
	}

	@Override
	public void beforeTextChanged(CharSequence s, int start, int count,
			int after) {
	}

	@Override
	public void onTextChanged(CharSequence s, int start, int before,
			int count) {
		previousText = s;
	}

	@Override
	public void afterTextChanged(Editable s) {
		selectionStart = activity.signatureEdit.getSelectionStart();
		selectionEnd = activity.signatureEdit.getSelectionEnd();
		if (previousText.length() > maxLength) {
			// Example: typing a 31st character at the end gives selectionStart 31, so the range 30
			// to 31 is deleted and 30 characters remain.
			s.delete(selectionStart - 1, selectionEnd);
			int selection = selectionStart;
			if (s.length() > 1) {
				// When the cursor was at or past the limit, the text is set again and an alert
				// screen opens with the over-length message.
				if (selection >= maxLength) {
					activity.signatureEdit.setText(s);
					activity.signatureEdit.setSelection(selection);
					activity.startActivity(
							new Intent(activity,
									MyAlertDialog.class).putExtra("msg",
									"输入字数过多(30字内)"));
				}
			}

		}
	}
}
