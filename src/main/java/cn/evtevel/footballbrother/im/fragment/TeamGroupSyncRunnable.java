/*
 * Refreshes the locally stored list of the user's teams. It requests the team list for the
 * logged-in user id, copies each team record into a TeamGroup, and drops duplicates by chat group
 * id. It then saves the result through TeamGroupDao, using the fragment's activity as context. Any
 * failure is printed and swallowed; if it happens before the save, nothing is written.
 */
package cn.evtevel.footballbrother.im.fragment;

import cn.evtevel.footballbrother.base.LocalUserInfo;
import cn.evtevel.footballbrother.bean.TeamListBean;
import cn.evtevel.footballbrother.im.db.TeamGroupDao;
import cn.evtevel.footballbrother.im.domain.TeamGroup;
import cn.evtevel.footballbrother.protocol.TeamsByUserProtocol;
import cn.evtevel.footballbrother.utils.Constant;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

class TeamGroupSyncRunnable implements Runnable {
    final ChatAllHistoryFragment fragment;

    TeamGroupSyncRunnable(ChatAllHistoryFragment chatAllHistoryFragment) {
        fragment = chatAllHistoryFragment;
    }

    public void run() {
        try {
            // The map is keyed by easegroupid, so teams sharing a chat group id collapse into one
            // entry and the later one wins. For example, teams A, B, A' where A and A' share an id
            // leave B and A'.
            Map<String, TeamGroup> groupMap = new HashMap();
            String userId = LocalUserInfo.getInstance().getUserInfo(Constant.ID);
            TeamsByUserProtocol protocol = new TeamsByUserProtocol(userId);
            // A null response or null data list throws here or in the loop and ends in the catch
            // block.
            TeamListBean teamListBean = (TeamListBean) protocol.getData(Constant.CACHE_TIME_NO);
            // Every field of the server record is copied one by one onto a new TeamGroup.
            for (int i = 0; i < teamListBean.data.size(); i++) {
                TeamGroup group = new TeamGroup();
                group.setID(teamListBean.data.get(i).ID);
                group.setEasegroupid(teamListBean.data.get(i).easegroupid);
                group.setAreaname(teamListBean.data.get(i).areaname);
                group.setCaptainid(teamListBean.data.get(i).captainid);
                group.setCaptainname(teamListBean.data.get(i).captainname);
                group.setCityname(teamListBean.data.get(i).cityname);
                group.setCreator(teamListBean.data.get(i).creator);
                group.setCreatorname(teamListBean.data.get(i).creatorname);
                group.setCreatorphone(teamListBean.data.get(i).creatorphone);
                group.setFlagurl(teamListBean.data.get(i).flagurl);
                group.setFounddate(teamListBean.data.get(i).founddate);
                group.setIflive(teamListBean.data.get(i).iflive);
                group.setProvinceid(teamListBean.data.get(i).provinceid);
                group.setTeamaddr(teamListBean.data.get(i).teamaddr);
                group.setTeamdesc(teamListBean.data.get(i).teamdesc);
                group.setTeamleaderid(teamListBean.data.get(i).teamleaderid);
                group.setTeamleadername(teamListBean.data.get(i).teamleadername);
                group.setTlevel(teamListBean.data.get(i).tlevel);
                group.setTname(teamListBean.data.get(i).tname);
                group.setIsrecruit(teamListBean.data.get(i).isrecruit);
                group.setTeamtype(teamListBean.data.get(i).teamtype);
                group.setTeamNum(teamListBean.data.get(i).teamNum);
                group.setTeamresult(teamListBean.data.get(i).teamresult);
                group.setTcity(teamListBean.data.get(i).tcity);
                group.setCityname(teamListBean.data.get(i).cityname);
                group.setTarea(teamListBean.data.get(i).tarea);
                group.setAreaname(teamListBean.data.get(i).areaname);
                group.setFdate(teamListBean.data.get(i).fdate);
                group.setSkill(teamListBean.data.get(i).skill);
                group.setAvgAge(teamListBean.data.get(i).avgAge);

                groupMap.put(teamListBean.data.get(i).easegroupid, group);
            }
            // HashMap values come in no fixed order, so the saved list does not keep the server's
            // ordering.
            ArrayList<TeamGroup> list = new ArrayList(groupMap.values());
            TeamGroupDao dao = new TeamGroupDao(fragment.activity);
            dao.saveTeamGroupList(list);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
