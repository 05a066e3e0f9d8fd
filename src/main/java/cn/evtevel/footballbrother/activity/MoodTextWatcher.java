/*
 * Caps the mood text at 100 characters: onTextChanged records the latest text, and when that text
 * is longer than the limit, afterTextChanged deletes the character just before the cursor, puts
 * the text and cursor back, and opens an alert activity.
 */
package cn.evtevel.footballbrother.activity;

import android.content.Intent;
import android.text.Editable;
import android.text.TextWatcher;

import cn.evtevel.footballbrother.im.activity.MyAlertDialog;

/** 心情内容监听器 */
class MoodTextWatcher implements TextWatcher {
	
	
	/** 外部类引用对象 */
	final WriteMoodActivity activity;
	
	/** 最近一次变化后的输入内容 */
	private CharSequence lastText;
	
	/** 选择开始位置 */
	private int selectionStart;
	
	/** 选择结束位置 */
	private int selectionEnd;
	
	/** 能够输入的最大字符，100字 */
	private int maxLength = 100;
	
	/** 构造器 */
	MoodTextWatcher(WriteMoodActivity activity) {
		this.activity = activity;//初始化外部类引用对象
	}

	@Override
	public void afterTextChanged(Editable s) {
		selectionStart = activity.contentEdit.getSelectionStart();//提供选择开始位置
		
		selectionEnd = activity.contentEdit.getSelectionEnd();//提供选择结束位置
		
		// lastText is the sequence recorded by onTextChanged, which TextWatcher calls before
		// afterTextChanged for the same edit.
		if (lastText.length() > maxLength) {//如果输入的内容大于最大值
			// Example: typing a 101st character at the end leaves the cursor at 101, so the range
			// 100 to 101 is deleted and the length returns to 100.
			s.delete(selectionStart - 1, selectionEnd);//删除多余的内容
			int tempSelection = selectionStart;//保留位置
			// The text is reapplied and the alert shown only when the cursor was at or past
			// position 100, as in the example above.
			if (s.length() > 1 && tempSelection >= maxLength) {
				
				activity.contentEdit.setText(s);//提供输入的内容
				activity.contentEdit.setSelection(tempSelection);//位置
				
				//弹出提示
				activity.startActivity(new Intent(activity, MyAlertDialog.class)
				.putExtra("msg", "心情内容过多(100字内)"));
			}
		}
		
	}

	@Override
	public void beforeTextChanged(CharSequence s, int start, int count,
			int after) {
		
	}

	@Override
	public void onTextChanged(CharSequence s, int start, int before, int count) {
		lastText = s;//提供最近输入的信息
	}
}
