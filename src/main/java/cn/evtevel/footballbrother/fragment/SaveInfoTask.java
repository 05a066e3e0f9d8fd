/*
 * Validates the edited profile and sends it through ModifyDetailProtocol. It reports back to the
 * fragment's handler with code 98 for an empty nickname, 97 for an empty real name, or 99 carrying
 * the response bean. These codes match the cases SelfInfoHandler handles.
 */
package cn.evtevel.footballbrother.fragment;

import android.os.Message;
import android.text.TextUtils;

import cn.evtevel.footballbrother.bean.BaseBean;
import cn.evtevel.footballbrother.protocol.ModifyDetailProtocol;
import cn.evtevel.footballbrother.utils.Constant;

class SaveInfoTask implements Runnable {
	final NewMyDetailInfoFragmentSelfSee owner;

	SaveInfoTask(NewMyDetailInfoFragmentSelfSee fragment) {
		owner = fragment;
	}

	public void run() {
		owner.nickname = owner.nicknameEdit.getText().toString().trim();
		owner.realName = owner.realNameEdit.getText().toString().trim();
		owner.birthDate = owner.birthText.getText().toString().trim();
		// The nickname is checked before the real name, so when both are empty only code 98 is
		// sent.
		if (TextUtils.isEmpty(owner.nickname)) {
			Message msg1 = Message.obtain();
			msg1.what = 98;
			owner.handler.sendMessage(msg1);
		} else {
			if (TextUtils.isEmpty(owner.realName)) {
				Message msg1 = Message.obtain();
				msg1.what = 97;
				owner.handler.sendMessage(msg1);
			} else {
				String nickname = owner.nicknameEdit.getText().toString().trim();
				String truename = owner.realNameEdit.getText().toString().trim();
				String phone = owner.phoneText.getText().toString().trim();
				String address2 = owner.addressEdit.getText().toString().trim();
				// The description is sent untrimmed, unlike the other text fields. Gender and
				// identity come from the fields that the option listeners set.
				String describe = owner.descriptionEdit.getText().toString();
				String number = owner.numberEdit.getText().toString().trim();
				ModifyDetailProtocol modifyDetailProtocol = new ModifyDetailProtocol(
						owner.userId, nickname, truename, owner.gender, owner.birthDate, owner.identity,
						phone, address2, describe, number);
				BaseBean baseBean = (BaseBean) modifyDetailProtocol
						.getData(Constant.CACHE_TIME_NO);
				Message msg2 = Message.obtain();
				msg2.what = 99;
				msg2.obj = baseBean;
				owner.handler.sendMessage(msg2);
			}
		}
	}
}
