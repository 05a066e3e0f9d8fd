/*
 * Caps the feedback text at 500 characters. onTextChanged stores the latest text;
 * afterTextChanged, which Android calls next, checks its length and deletes the character before
 * the cursor when the cap is passed.
 */
package cn.evtevel.footballbrother.im.activity;

import android.content.Intent;
import android.text.Editable;
import android.text.TextWatcher;

class FeedbackLengthWatcher implements TextWatcher {

	/**
	 * 幕后声明外部类成员变量
	 */
	final MyFeedbookActivity activity;

	/**
	 * 定义监听变量
	 */
	private CharSequence lastText;
	private int maxLength;
	private int selectionStart;
	private int selectionEnd;

	/**
	 * 仅仅是一个内部类的构造方法为幕后的成员变量赋值
	 */
	FeedbackLengthWatcher(MyFeedbookActivity instance) {
		this.activity = instance;
		maxLength = 500;
	}

	/**
	 * 真正的事后监视事件 根据需要重写（增强）
	 */
	@Override
	public void afterTextChanged(Editable s) {
		selectionStart = activity.contentEdit.getSelectionStart();
		selectionEnd = activity.contentEdit.getSelectionEnd();
		// Example: at 500 characters with the cursor at the end, typing one more gives length 501
		// and cursor 501, so delete(500, 501) brings the length back to 500.
		if (lastText.length() > maxLength) {
			s.delete(selectionStart - 1, selectionEnd);
			int tempSelection = selectionStart;
			// The text is reset and the alert opened only when the cursor was at position 500 or
			// later.
			if (s.length() > 1 && tempSelection >= maxLength) {
				activity.contentEdit.setText(s);
				activity.startActivity(new Intent(activity.act,
						MyAlertDialog.class).putExtra("msg",
						"反馈意见字数过多(500字内)"));
				activity.contentEdit.setSelection(tempSelection);
			}
		}
	}

	/**
	 * 真正的事前监视事件 根据需要重写（增强）
	 */
	@Override
	public void beforeTextChanged(CharSequence s, int start, int count,
			int after) {

	}

	/**
	 * 真正的实时监视事件 根据需要重写（增强）
	 */
	@Override
	public void onTextChanged(CharSequence s, int start, int before, int count) {
		lastText = s;
	}

}
