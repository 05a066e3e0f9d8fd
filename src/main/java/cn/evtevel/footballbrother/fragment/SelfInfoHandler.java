/*
 * Turns SaveInfoTask's result codes into toasts and, after a successful save, mirrors the edited
 * profile into LocalUserInfo. On retcode "0" it reads each edit field back into the fragment. It
 * then stores those values, together with the user id, gender and identity, under their Constant
 * keys.
 */
package cn.evtevel.footballbrother.fragment;

import android.os.Handler;
import android.os.Message;

import cn.evtevel.footballbrother.base.LocalUserInfo;
import cn.evtevel.footballbrother.bean.BaseBean;
import cn.evtevel.footballbrother.utils.Constant;
import cn.evtevel.footballbrother.utils.Util;

class SelfInfoHandler extends Handler {
	final NewMyDetailInfoFragmentSelfSee owner;

	SelfInfoHandler(NewMyDetailInfoFragmentSelfSee fragment) {
		super();
		owner = fragment;
	}

	public void handleMessage(Message msg) {
		switch (msg.what) {
		case 98:
			Util.ToastShort(owner.mActivity, "昵称不能为空");
			break;
		case 97:
			Util.ToastShort(owner.mActivity, "真实姓名不能为空");
			break;
		case 99:
			// A null bean means no response and shows a server error toast. retcode "1" shows the
			// same toast, and any other retcode shows nothing.
			final BaseBean baseBean8 = (BaseBean) msg.obj;
			if (baseBean8 != null) {
				if ("0".equals(baseBean8.retcode)) {
					Util.ToastShort(owner.mActivity, "修改成功");
					// The fields are read again from the views at this point, so edits made after
					// the request started are what gets stored. The description is trimmed here
					// even though it was sent untrimmed.
					owner.nickname = owner.nicknameEdit.getText().toString().trim();
					owner.realName = owner.realNameEdit.getText().toString().trim();
					owner.birthDate = owner.birthText.getText().toString().trim();
					owner.phone = owner.phoneText.getText().toString().trim();
					owner.address = owner.addressEdit.getText().toString().trim();
					owner.description = owner.descriptionEdit.getText().toString().trim();
					owner.number = owner.numberEdit.getText().toString().trim();
					LocalUserInfo.getInstance().setUserInfo(Constant.ID,
							owner.userId);
					LocalUserInfo.getInstance().setUserInfo(Constant.NICHENG,
							owner.nickname);
					LocalUserInfo.getInstance().setUserInfo(Constant.TRUENAME,
							owner.realName);
					LocalUserInfo.getInstance()
							.setUserInfo(Constant.SEX, owner.gender);
					LocalUserInfo.getInstance().setUserInfo(
							Constant.CHUSHENGDATE, owner.birthDate);
					LocalUserInfo.getInstance().setUserInfo(Constant.SHENFEN,
							owner.identity);
					LocalUserInfo.getInstance().setUserInfo(Constant.SHOUJI,
							owner.phone);
					LocalUserInfo.getInstance().setUserInfo(Constant.NOWADDRESS,
							owner.address);
					LocalUserInfo.getInstance().setUserInfo(Constant.GERENDESC,
							owner.description);
					LocalUserInfo.getInstance()
							.setUserInfo(Constant.NUMBER, owner.number);
				} else if ("1".equals(baseBean8.retcode)) {
					Util.ToastShort(owner.mActivity, "服务器异常!");
				}
			} else {
				Util.ToastShort(owner.mActivity, "服务器异常!");
			}
			break;
		}
	}
}
