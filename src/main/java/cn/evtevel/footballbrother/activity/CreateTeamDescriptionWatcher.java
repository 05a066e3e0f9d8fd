/*
 * Caps the team description field at 30 characters. onTextChanged stores the latest text and
 * afterTextChanged checks its length. Over the limit, the character just before the cursor is
 * deleted. If the cursor sits at or past 30, the text is set again, the cursor restored and an
 * alert activity is shown.
 */
package cn.evtevel.footballbrother.activity;

import android.content.Intent;
import android.text.Editable;
import android.text.TextWatcher;

import cn.evtevel.footballbrother.im.activity.MyAlertDialog;

class CreateTeamDescriptionWatcher implements TextWatcher {
    /**
     * Set only in onTextChanged, which a TextWatcher receives before afterTextChanged, so it is
     * filled by the time it is read.
     */
    private CharSequence lastText;
    private int maxLength;
    private int selectionEnd;
    private int selectionStart;
    final CreateTeamActivity activity;

    CreateTeamDescriptionWatcher(CreateTeamActivity createTeamActivity) {
        activity = createTeamActivity;
        maxLength = 30;
    }

    @Override
    public void afterTextChanged(Editable notEdittext) {
        selectionStart = activity.descEdit.getSelectionStart();
        selectionEnd = activity.descEdit.getSelectionEnd();
        if (lastText.length() > maxLength) {
            // Example: typing a 31st character at the end leaves the cursor at 31, so range 30..31
            // is deleted and 30 characters remain.
            notEdittext.delete(selectionStart - 1, selectionEnd);
            // Holds the selection start from before the delete.
            int cursor = selectionStart;
            if (notEdittext.length() > 1 && cursor >= maxLength) {
                activity.descEdit.setText(notEdittext);
                activity.descEdit.setSelection(cursor);
                activity.startActivity(new Intent(activity, MyAlertDialog.class)
                        .putExtra("msg", "\u7403\u961f\u7b80\u4ecb\u6570\u8fc7\u591a(30\u5b57\u5185)"));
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
