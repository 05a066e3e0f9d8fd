/*
 * Caps the album name field on the team album editing screen at 10 characters. onTextChanged
 * records the text and afterTextChanged tests its length. Past 10, the character before the cursor
 * is dropped. When the cursor is at or past 10, the name is set again, the cursor restored and an
 * alert screen shown.
 */
package cn.evtevel.footballbrother.activity;

import android.content.Intent;
import android.text.Editable;
import android.text.TextWatcher;

import cn.evtevel.footballbrother.im.activity.MyAlertDialog;

class EditTeamPhotosNameWatcher implements TextWatcher {
    /**
     * Assigned in onTextChanged, which precedes afterTextChanged for every edit, so it is never
     * read before being set.
     */
    private CharSequence lastText;
    private int maxLength;
    private int selectionEnd;
    private int selectionStart;
    final EditTeamPhotosActivity activity;

    EditTeamPhotosNameWatcher(EditTeamPhotosActivity editTeamPhotosActivity) {
        activity = editTeamPhotosActivity;
        maxLength = 10;
    }

    @Override
    public void afterTextChanged(Editable notActivity) {
        selectionStart = activity.nameEdit.getSelectionStart();
        selectionEnd = activity.nameEdit.getSelectionEnd();
        if (lastText.length() > maxLength) {
            // Example: an 11th character typed at the end leaves the cursor at 11; removing range
            // 10..11 cuts the name back to 10.
            notActivity.delete(selectionStart - 1, selectionEnd);
            int cursor = selectionStart;
            if (notActivity.length() > 1 && cursor >= maxLength) {
                activity.nameEdit.setText(notActivity);
                activity.nameEdit.setSelection(cursor);
                activity.startActivity(new Intent(activity, MyAlertDialog.class)
                        .putExtra("msg", "输入字数过多(10字符以内)"));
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
