/*
 * Loads the full ability list on a worker thread and preselects the abilities whose ids appear in
 * the activity's skillCharactors. It then hands the list to the activity's handler as message 100.
 */
package cn.evtevel.footballbrother.activity;

import android.os.Message;

import cn.evtevel.footballbrother.bean.AbilityListBean;
import cn.evtevel.footballbrother.bean.FriendsListBean.Ability;
import cn.evtevel.footballbrother.protocol.AbilityListProtocol;
import cn.evtevel.footballbrother.utils.Constant;

import java.util.ArrayList;

class AbilityLoadThread extends Thread {
    final CompleteUserInfoStep3Activity activity;

    AbilityLoadThread(CompleteUserInfoStep3Activity activity) {
        super();
        this.activity = activity;
    }

    public void run() {

        try {
            AbilityListProtocol pro = new AbilityListProtocol();
            // A failure is only printed; abilityList keeps its previous value, and the check below
            // decides whether to continue.
            activity.abilityList = (AbilityListBean) pro.getData(Constant.CACHE_TIME_NO);
        } catch (Exception e) {
            e.printStackTrace();
        }
        // Without a usable list no message is sent, so the handler never redraws the grid.
        if (activity.abilityList == null || activity.abilityList.data == null || activity.abilityList.data.size() == 0) {
            return;
        }
        if (activity.skillCharactors != null) {
            activity.selectedAbilities = new ArrayList<Ability>();

            // Selections follow the order of the loaded list, not the order of skillCharactors,
            // and an id repeated in skillCharactors is added once per repeat.
            for (int i = 0; i < activity.abilityList.data.size(); i++) {
                for (String id : activity.skillCharactors) {
                    if (id.equals(activity.abilityList.data.get(i).id)) {
                        activity.selectedAbilities.add((Ability) activity.abilityList.data.get(i));
                    }
                }
            }
        }
        Message msg = new Message();
        msg.obj = activity.abilityList.data;
        msg.what = 100;
        activity.handler.sendMessage(msg);
    }
}
