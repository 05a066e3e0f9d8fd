/*
 * Refreshes the local team-group store with the logged-in user's teams for
 * TeamInformationActivity. On a background thread it fetches the user's team list, copies the
 * fields of each entry, teamNum included, into a TeamGroup, keys the groups by easegroupid and
 * saves them through TeamGroupDao using activity.self as context. A null or empty list writes
 * nothing, and any exception is printed and ends the thread.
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
import java.util.List;
import java.util.Map;

class TeamInfoTeamGroupSyncThread extends Thread {
    final TeamInformationActivity activity;

    TeamInfoTeamGroupSyncThread(TeamInformationActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        try {
            // Keyed by easegroupid, so teams sharing a group id collapse: if entries 0 and 2 both
            // carry g1, only entry 2's group is saved for g1.
            Map<String, TeamGroup> dataSet = new HashMap<>();

            TeamsByUserProtocol userTeamsProtocol = new TeamsByUserProtocol(LocalUserInfo.getInstance().getUserInfo(Constant.ID));
            TeamListBean teamListBean = (TeamListBean) userTeamsProtocol.getData(Constant.CACHE_TIME_NO);
            if (teamListBean != null && teamListBean.data != null && teamListBean.data.size() > 0) {
                for (int i = 0; i < teamListBean.data.size(); i++) {
                    TeamGroup teamGroupBean = new TeamGroup();
                    teamGroupBean.setID(teamListBean.data.get(i).ID);
                    teamGroupBean.setEasegroupid(teamListBean.data.get(i).easegroupid);
                    teamGroupBean.setAreaname(teamListBean.data.get(i).areaname);
                    teamGroupBean.setCaptainid(teamListBean.data.get(i).captainid);
                    teamGroupBean.setCaptainname(teamListBean.data.get(i).captainname);
                    teamGroupBean.setCityname(teamListBean.data.get(i).cityname);
                    teamGroupBean.setCreator(teamListBean.data.get(i).creator);
                    teamGroupBean.setCreatorname(teamListBean.data.get(i).creatorname);
                    teamGroupBean.setCreatorphone(teamListBean.data.get(i).creatorphone);
                    teamGroupBean.setFlagurl(teamListBean.data.get(i).flagurl);
                    teamGroupBean.setFounddate(teamListBean.data.get(i).founddate);
                    teamGroupBean.setIflive(teamListBean.data.get(i).iflive);
                    teamGroupBean.setProvinceid(teamListBean.data.get(i).provinceid);
                    teamGroupBean.setTeamaddr(teamListBean.data.get(i).teamaddr);
                    teamGroupBean.setTeamdesc(teamListBean.data.get(i).teamdesc);
                    teamGroupBean.setTeamleaderid(teamListBean.data.get(i).teamleaderid);
                    teamGroupBean.setTeamleadername(teamListBean.data.get(i).teamleadername);
                    teamGroupBean.setTlevel(teamListBean.data.get(i).tlevel);
                    teamGroupBean.setTname(teamListBean.data.get(i).tname);
                    teamGroupBean.setIsrecruit(teamListBean.data.get(i).isrecruit);
                    teamGroupBean.setTeamtype(teamListBean.data.get(i).teamtype);
                    teamGroupBean.setTeamNum(teamListBean.data.get(i).teamNum);
                    teamGroupBean.setTeamresult(teamListBean.data.get(i).teamresult);

                    // put overwrites an earlier entry with the same key; HashMap accepts a null
                    // easegroupid as a key too, so teams without one also merge into a single
                    // group.
                    dataSet.put(teamListBean.data.get(i).easegroupid, teamGroupBean);
                }

                TeamGroupDao dao = new TeamGroupDao(activity.self);
                // The list follows HashMap iteration order, not the server's order.
                List<TeamGroup> list = new ArrayList<>(dataSet.values());
                dao.saveTeamGroupList(list);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
