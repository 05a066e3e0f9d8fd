/*
 * Background task that submits a new card. It reads name, team name and jersey number from the
 * fragment's three inputs with surrounding spaces trimmed, and encodes the photo at photoPath as
 * Base64. It sends these with compeId and userId, then posts the reply with code 98 to the
 * fragment's handler.
 */
package cn.evtevel.footballbrother.fragment;

import android.os.Message;

import cn.evtevel.footballbrother.bean.CreateCompeCardBean;
import cn.evtevel.footballbrother.protocol.CreateCompeCardProtocol;
import cn.evtevel.footballbrother.utils.ImageUtils;

class CardSubmitRunnable implements Runnable {
    final CompetitionCardFragment fragment;

    CardSubmitRunnable(final CompetitionCardFragment cardFragment) {
        fragment = cardFragment;
    }

    @Override
    public void run() {
        String encodeTobase64 = "";
        final String name = fragment.firstEditText.getText().toString().trim();
        final String teamName = fragment.secondEditText.getText().toString().trim();
        final String jerseyNo = fragment.thirdEditText.getText().toString().trim();
        try {
            // If encoding or the request throws, the stack trace is printed and no code-98 message
            // is posted, so the form stays as it was.
            encodeTobase64 = ImageUtils.compressFileToBase64(fragment.hostActivity, fragment.photoPath, 100);
            final CreateCompeCardProtocol protocol = new CreateCompeCardProtocol(fragment.compeId,
                    fragment.userId, name, encodeTobase64, teamName, jerseyNo);
            fragment.createCardBean = (CreateCompeCardBean) protocol.getData(0);
            final Message msg = Message.obtain();
            msg.what = 98;
            msg.obj = fragment.createCardBean;
            fragment.handler.sendMessage(msg);
        } catch (final Exception e) {
            e.printStackTrace();
        }
    }
}
