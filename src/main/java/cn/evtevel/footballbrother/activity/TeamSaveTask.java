/*
 * Refreshes the local team store from the server on a background thread. It fetches the current
 * user's teams, copies each into a new TeamGroup and saves them as one list. It then sends message
 * 99 so that TeamListHandler reloads the list from storage, and it sends that message whether the
 * fetch succeeds or fails.
 */
package cn.evtevel.footballbrother.activity;

import cn.evtevel.footballbrother.base.LocalUserInfo;
import cn.evtevel.footballbrother.bean.TeamListBean;
import cn.evtevel.footballbrother.im.db.TeamGroupDao;
import cn.evtevel.footballbrother.im.domain.TeamGroup;
import cn.evtevel.footballbrother.protocol.TeamsByUserProtocol;
import cn.evtevel.footballbrother.utils.Constant;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

class TeamSaveTask implements Runnable {
    final NewMyTeamActivity activity;

    TeamSaveTask(NewMyTeamActivity newMyTeamActivity) {
        this.activity = newMyTeamActivity;
    }

    public void run() {
        try {
            // Teams are keyed by easegroupid, so entries that share a group id keep only the later
            // one; three teams where two share an id save two.
            Map<String, TeamGroup> map = new HashMap<String, TeamGroup>();
            // The id saved under Constant.ID chooses whose teams the protocol fetches.
            String userId = LocalUserInfo.getInstance().getUserInfo(Constant.ID);
            TeamsByUserProtocol protocol = new TeamsByUserProtocol(userId);
            TeamListBean bean = null;
            bean = (TeamListBean) protocol.getData(Constant.CACHE_TIME_NO);
            // A null reply or null data fails here and ends in the catch. Then 99 is still sent
            // so the refresh indicator stops.
            for (int i = 0; i < bean.data.size(); i++) {
                // Each server entry is copied field by field into a fresh TeamGroup, which is the
                // type the DAO saves.
                TeamGroup group = new TeamGroup();
                group.setID(bean.data.get(i).ID);
                group.setEasegroupid(bean.data.get(i).easegroupid);
                group.setAreaname(bean.data.get(i).areaname);
                group.setCaptainid(bean.data.get(i).captainid);
                group.setCaptainname(bean.data.get(i).captainname);
                group.setCityname(bean.data.get(i).cityname);
                group.setCreator(bean.data.get(i).creator);
                group.setCreatorname(bean.data.get(i).creatorname);
                group.setCreatorphone(bean.data.get(i).creatorphone);
                group.setFlagurl(bean.data.get(i).flagurl);
                group.setFounddate(bean.data.get(i).founddate);
                group.setIflive(bean.data.get(i).iflive);
                group.setProvinceid(bean.data.get(i).provinceid);
                group.setTeamaddr(bean.data.get(i).teamaddr);
                group.setTeamdesc(bean.data.get(i).teamdesc);
                group.setTeamleaderid(bean.data.get(i).teamleaderid);
                group.setTeamleadername(bean.data.get(i).teamleadername);
                group.setTlevel(bean.data.get(i).tlevel);
                group.setTname(bean.data.get(i).tname);
                group.setIsrecruit(bean.data.get(i).isrecruit);
                group.setTeamtype(bean.data.get(i).teamtype);
                group.setTeamNum(bean.data.get(i).teamNum);
                group.setTeamresult(bean.data.get(i).teamresult);
                group.setTcity(bean.data.get(i).tcity);
                group.setCityname(bean.data.get(i).cityname);
                group.setTarea(bean.data.get(i).tarea);
                group.setAreaname(bean.data.get(i).areaname);
                group.setFdate(bean.data.get(i).fdate);
                group.setSkill(bean.data.get(i).skill);
                group.setAvgAge(bean.data.get(i).avgAge);
                map.put(bean.data.get(i).easegroupid, group);
            }

            TeamGroupDao dao = new TeamGroupDao(activity.activity);
            // HashMap values come out in no fixed order, so the saved list does not keep the
            // server's order.
            dao.saveTeamGroupList(new ArrayList(map.values()));
            activity.handler.sendEmptyMessage(99);
        } catch (Exception e) {
            e.printStackTrace();
            // Sending 99 on failure still stops the refresh indicator; TeamListHandler then shows
            // whatever was stored before.
            activity.handler.sendEmptyMessage(99);
        }
    }
}
