/*
 * Caps the album description field on the edit-album screen at 25 characters. onTextChanged
 * records the current text and afterTextChanged compares its length. Over the limit, the character
 * before the cursor is removed. When the cursor is at or past 25, the field is set again, the
 * cursor restored and an alert screen warns about too many characters.
 */
package cn.evtevel.footballbrother.activity;

import android.content.Intent;
import android.text.Editable;
import android.text.TextWatcher;

import cn.evtevel.footballbrother.im.activity.MyAlertDialog;

class EditMyPhotosInfoWatcher implements TextWatcher {
    /**
     * Written only by onTextChanged, which runs before afterTextChanged, so it is filled when
     * checked.
     */
    private CharSequence lastText;
    private int maxLength;
    private int selectionEnd;
    private int selectionStart;
    final EditMyPhotosActivity activity;

    EditMyPhotosInfoWatcher(EditMyPhotosActivity editMyPhotosActivity) {
        activity = editMyPhotosActivity;
        maxLength = 25;
    }

    @Override
    public void afterTextChanged(Editable notActivity) {
        selectionStart = activity.descEdit.getSelectionStart();
        selectionEnd = activity.descEdit.getSelectionEnd();
        if (lastText.length() > maxLength) {
            // Example: typing a 26th character at the end puts the cursor at 26, so range 25..26
            // is deleted and 25 characters remain.
            notActivity.delete(selectionStart - 1, selectionEnd);
            int cursor = selectionStart;
            if (notActivity.length() > 1 && cursor >= maxLength) {
                activity.descEdit.setText(notActivity);
                activity.descEdit.setSelection(cursor);
                activity.startActivity(new Intent(activity, MyAlertDialog.class)
                        .putExtra("msg", "输入字数过多(25字符以内)"));
            }
        }
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence charSequence, int start, int before, int count) {
        lastText = charSequence;
    }
}
