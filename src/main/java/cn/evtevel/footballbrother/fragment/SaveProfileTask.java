/*
 * Joins the selected ability ids into one comma-separated string and sends it with the fragment's
 * other profile fields in a save request. The returned bean is posted to the fragment's handler as
 * message what 1, where EditResultHandler reports the result and, on success, copies the values
 * into LocalUserInfo.
 */
package cn.evtevel.footballbrother.fragment;

import android.os.Message;

import cn.evtevel.footballbrother.bean.BaseBean;
import cn.evtevel.footballbrother.bean.FriendsListBean;
import cn.evtevel.footballbrother.protocol.SaveProfileRequest;
import cn.evtevel.footballbrother.utils.Constant;
import cn.evtevel.footballbrother.utils.LogUtils;

class SaveProfileTask implements Runnable {
    private final PlayerInfoFragment fragment;

    SaveProfileTask(PlayerInfoFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void run() {
        String abilities = "";
        for (FriendsListBean.Ability ability : fragment.selectedAbilities) {
            LogUtils.v("----abilitys:" + ability.name + "-" + ability.id);
            // The first id starts the string and each later one follows a comma, so ids "3", "7"
            // and "9" give "3,7,9"; an empty selection sends "".
            if (!"".equals(abilities) && abilities != null) {
                abilities = abilities + "," + ability.id;
            } else {
                abilities = ability.id;
            }
        }
        BaseBean saveBaseBean = (BaseBean) new SaveProfileRequest(fragment.userId, fragment.position, fragment.kickOffTime, fragment.height, fragment.weight, fragment.preferredFoot, fragment.attack + "", fragment.technique + "", fragment.stamina + "", fragment.defense + "", fragment.strength + "", fragment.speed + "", fragment.averageSkill + "", abilities).getData(Constant.CACHE_TIME_NO);
        Message msg = Message.obtain();
        msg.obj = saveBaseBean;
        msg.what = 1;
        fragment.handler.sendMessage(msg);
    }
}
