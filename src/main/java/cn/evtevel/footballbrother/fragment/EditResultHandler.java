/*
 * Handles the replies posted by SaveProfileTask (what 1) and DeleteImpressionTask (what 2). A
 * retcode of "0" counts as success: a save re-reads position, height and weight from the screen
 * and stores them with the other fragment values in LocalUserInfo, and a delete drops the selected
 * impression, refreshes the list and stores it as JSON. Any other retcode shows the server's
 * message, and a null bean shows a server-error toast.
 */
package cn.evtevel.footballbrother.fragment;

import android.os.Handler;
import android.os.Message;

import cn.evtevel.footballbrother.base.LocalUserInfo;
import cn.evtevel.footballbrother.bean.BaseBean;
import cn.evtevel.footballbrother.utils.Constant;
import cn.evtevel.footballbrother.utils.Util;

import com.google.gson.Gson;

/**
 * 保存球员资料或者删除印象之后，重新设置本地localuserinfo中的球员信息和印象列表的处理逻辑
 */
class EditResultHandler extends Handler {
    private final PlayerInfoFragment fragment;

    EditResultHandler(PlayerInfoFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void handleMessage(Message msg) {
        switch (msg.what) {
            case 1:
                BaseBean baseBean = (BaseBean) msg.obj;
                if (baseBean != null) {
                    // The check is on the exact string "0"; a null retcode falls to the else
                    // branch.
                    if ("0".equals(baseBean.retcode)) {
                        Util.ToastShort(fragment.mActivity, "修改成功");
                        // These fields are read from the screen now, not at send time, so edits
                        // made while the request was in flight end up in LocalUserInfo but not in
                        // what the server received.
                        fragment.position = fragment.positionText.getText().toString().trim();
                        fragment.height = fragment.heightEdit.getText().toString().trim();
                        fragment.weight = fragment.weightEdit.getText().toString().trim();
                        LocalUserInfo.getInstance().setUserInfo(Constant.SHANCHANGWZ, fragment.position);
                        LocalUserInfo.getInstance().setUserInfo(Constant.TIQIUTIME, fragment.kickOffTime);
                        LocalUserInfo.getInstance().setUserInfo(Constant.TALL, fragment.height);
                        LocalUserInfo.getInstance().setUserInfo(Constant.WEIGHT, fragment.weight);
                        LocalUserInfo.getInstance().setUserInfo(Constant.MASTERFOOT, fragment.preferredFoot);
                        // Numbers are stored as their string form through + "" concatenation.
                        LocalUserInfo.getInstance().setUserInfo(Constant.AVERAGE_SKILL_NUM, fragment.averageSkill + "");
                        LocalUserInfo.getInstance().setUserInfo(Constant.AB_JG, fragment.attack + "");
                        LocalUserInfo.getInstance().setUserInfo(Constant.AB_JS, fragment.technique + "");
                        LocalUserInfo.getInstance().setUserInfo(Constant.AB_NL, fragment.stamina + "");
                        LocalUserInfo.getInstance().setUserInfo(Constant.AB_FS, fragment.defense + "");
                        LocalUserInfo.getInstance().setUserInfo(Constant.AB_LL, fragment.strength + "");
                        LocalUserInfo.getInstance().setUserInfo(Constant.AB_SD, fragment.speed + "");
                        // Abilities are stored as a Gson JSON array of the selected objects, not
                        // as the comma-joined ids that SaveProfileTask sends.
                        LocalUserInfo.getInstance().setUserInfo(Constant.USER_INFO_JSON_ABILITYS, new Gson().toJson(fragment.selectedAbilities));


                    } else {
                        Util.ToastShort(fragment.mActivity, baseBean.message);
                    }
                } else {
                    Util.ToastShort(fragment.mActivity, "服务器异常");
                }
                break;

            case 2:
                BaseBean baseBean2 = (BaseBean) msg.obj;
                if (baseBean2 != null) {
                    if ("0".equals(baseBean2.retcode)) {
                        Util.ToastShort(fragment.mActivity, "删除成功");
                        // A selectedIndex of -1 skips the removal, while the refresh and JSON save
                        // below still run on the unchanged list.
                        if (fragment.selectedIndex != -1) {
                            // remove(int) removes by position, using the index
                            // ImpressionLongClickListener recorded when the dialog opened.
                            fragment.impressions.remove(fragment.selectedIndex);
                        }
                        fragment.impressionAdapter.notifyDataSetChanged();
                        LocalUserInfo.getInstance().setUserInfo(Constant.USER_INFO_JSON_IMPRESSIONS, new Gson().toJson(fragment.impressions));

                    } else {
                        Util.ToastShort(fragment.mActivity, baseBean2.message);
                    }
                } else {
                    Util.ToastShort(fragment.mActivity, "服务器异常");
                }
                break;

            default:
                break;
        }
    }
}
