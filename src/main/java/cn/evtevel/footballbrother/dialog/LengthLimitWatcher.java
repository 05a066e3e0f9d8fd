/*
 * DialogBuilder attaches this TextWatcher to its input field to cut text beyond 30 characters.
 * onTextChanged stores the new text, and afterTextChanged checks its length and deletes from just
 * before the cursor to the selection end. It reaches the field through builder.input, which is the
 * builder's most recently created field.
 */
package cn.evtevel.footballbrother.dialog;

import android.text.Editable;
import android.text.TextWatcher;
import android.widget.Toast;

/**
 * 设置输入的字数长度限制
 */
class LengthLimitWatcher implements TextWatcher {
    private CharSequence lastText;

    private int maxLength;

    private int selectionStart;

    private int selectionEnd;

    final DialogBuilder builder;

    LengthLimitWatcher(DialogBuilder builder) {
        this.builder=builder;
        maxLength = 30;
    }

    @Override
    public void afterTextChanged(Editable s) {

        selectionStart = builder.input.getSelectionStart();
        selectionEnd = builder.input.getSelectionEnd();

        if (lastText.length() > maxLength) {
            // Example: typing a 31st character at the end puts the cursor at 31, so delete(30, 31)
            // removes that character.
            s.delete(selectionStart - 1, selectionEnd);
            int tempSelection = selectionStart;
            if (s.length() > 1) {
                if (tempSelection >= maxLength) {

                    builder.input.setText(s);
                    builder.input.setSelection(tempSelection);
                    Toast.makeText(builder.context, "字数过多超出限制(21字内)", Toast.LENGTH_SHORT).show();
                }
            }
        }
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        lastText = s;
    }

}
