/*
 * Caps the real-name field at 6 characters. onTextChanged keeps the latest text, and Android calls
 * it before afterTextChanged, so text is already set when it is read. When the limit is passed,
 * the character before the cursor is deleted. If the cursor sat at or past the limit, the text and
 * cursor are also reset and an alert activity states the limit.
 */
package cn.evtevel.footballbrother.activity;

import android.content.Intent;
import android.text.Editable;
import android.text.TextWatcher;

import cn.evtevel.footballbrother.im.activity.MyAlertDialog;

class TextLengthLimitWatcher6 implements TextWatcher {
    final CompleteUserInfoStep1Activity activity;

    private CharSequence text;
    private int selectionStart;
    private int maxLength;
    private int selectionEnd;

    TextLengthLimitWatcher6(CompleteUserInfoStep1Activity activity) {
        this.activity = activity;
        this.maxLength = 6;
    }

    public void afterTextChanged(Editable s) {
        selectionStart = activity.realNameEdit.getSelectionStart();
        selectionEnd = activity.realNameEdit.getSelectionEnd();
        if (text.length() > maxLength) {

            // Typing a 7th character at the end leaves the cursor at 7, so delete(6, 7) removes
            // that character.
            s.delete(selectionStart - 1, selectionEnd);
            int tempSelection = selectionStart;

            if (s.length() > 1) {
                if (selectionStart >= maxLength) {
                    activity.realNameEdit.setText(s);
                    activity.realNameEdit.setSelection(tempSelection);
                    activity.startActivity(new Intent(activity, MyAlertDialog.class).putExtra("msg", "输入字数过多(" + maxLength + "字符以内)"));

                }
            }

        }
    }

    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    public void onTextChanged(CharSequence s, int start, int before, int count) {
        text = s;
    }
}
