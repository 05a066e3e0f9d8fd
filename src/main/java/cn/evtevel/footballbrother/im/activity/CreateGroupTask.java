/*
 * Creates a chat group from the new-group form. It reads the name, the description and the member
 * list carried in the intent. It then calls the group manager for a public or a private group,
 * depending on the public checkbox. The outcome reaches the UI thread as the success or the error
 * runnable.
 */
package cn.evtevel.footballbrother.im.activity;

import android.content.Intent;

import com.easemob.chat.EMGroupManager;
import com.easemob.exceptions.EaseMobException;

class CreateGroupTask implements Runnable {
    final NewGroupActivity activity;

    private final Intent intent;

    private final String st2;

    CreateGroupTask(NewGroupActivity activity,
            Intent intent, String st2) {
        this.activity = activity;
        this.intent = intent;
        this.st2 = st2;
    }

    @Override
    public void run() {
        // Only the name is trimmed; the description is passed exactly as typed.
        String groupName = activity.groupNameEditText.getText().toString().trim();
        String desc = activity.introductionEditText.getText().toString();
        // Member names come from the "newmembers" string array extra, which is null if the extra
        // is absent.
        String[] members = intent.getStringArrayExtra("newmembers");
        try {
            if (activity.publicCheckBox.isChecked()) {
                // 创建公开群
                EMGroupManager.getInstance().createPublicGroup(groupName, desc,
                        members, true, 200);
            } else {
                // 创建不公开群
                EMGroupManager.getInstance().createPrivateGroup(groupName, desc,
                        members, activity.memberInviteCheckBox.isChecked(), 200);
            }
            activity.runOnUiThread(new CreateGroupSuccessRunnable(this));
        } catch (final EaseMobException e) {
            activity.runOnUiThread(new CreateGroupErrorRunnable(this, st2,
                    e));
        }
    }
}
