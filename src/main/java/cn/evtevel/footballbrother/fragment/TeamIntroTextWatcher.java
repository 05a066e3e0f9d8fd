/*
 * Keeps the team description input within 30 characters. onTextChanged records the new text.
 * afterTextChanged, when that text exceeds 30, deletes the character just before the cursor. If
 * the cursor then sits at or beyond position 30 and more than one character remains, it rewrites
 * the input, opens MyAlertDialog with a length message and restores the cursor.
 */
package cn.evtevel.footballbrother.fragment;

import android.content.Intent;
import android.text.Editable;
import android.text.TextWatcher;

import cn.evtevel.footballbrother.im.activity.MyAlertDialog;

/* 球队简介限制字数的监听器 */
class TeamIntroTextWatcher implements TextWatcher {
    final CreateTeamFragment fragment;

    private static final int maxLength = 30;
    private boolean checkedFlag = false;
    private CharSequence lastText;
    private int selectionEnd;
    private int selectionStart;

    TeamIntroTextWatcher(final CreateTeamFragment createTeamFragment) {
        fragment = createTeamFragment;
    }

    @Override
    public void beforeTextChanged(final CharSequence s, final int start, final int count, final int after) {

    }

    @Override
    public void onTextChanged(final CharSequence s, final int start, final int before, final int count) {
        lastText = s;
    }

    @Override
    public void afterTextChanged(final Editable s) {
        selectionStart = fragment.descriptionInput.getSelectionStart();
        selectionEnd = fragment.descriptionInput.getSelectionEnd();
        if (lastText.length() > maxLength) {
            // Example: typing a 31st character at the end leaves selectionStart and selectionEnd
            // at 31, so delete(30, 31) removes it and the text returns to 30 characters.
            s.delete(selectionStart - 1, selectionEnd);
            final int tempSelection = selectionStart;
            if (s.length() > 1) {
                if (tempSelection >= maxLength) {
                    fragment.descriptionInput.setText(s);
                    fragment.startActivity(new Intent(fragment.mActivity, MyAlertDialog.class)
                                           .putExtra("msg", "球队简介数过多(" + maxLength + "字内)"));
                    fragment.descriptionInput.setSelection(tempSelection);
                }
            }
        }
    }
}
