/*
 * Refreshes the local team-group store with the teams the logged-in user belongs to. On a
 * background thread it fetches the user's team list, copies each entry's fields into a TeamGroup,
 * keys them by easegroupid, and saves the collected groups through TeamGroupDao using the activity
 * as context. Nothing is written when the list is null or empty.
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

class SignupTeamGroupSyncThread extends Thread {
    final SignupActivity activity;

    SignupTeamGroupSyncThread(SignupActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        // Keyed by easegroupid, so entries sharing an id collapse into one: with three teams where
        // two have group id g1, two groups are saved and the later g1 team wins.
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
                teamGroupBean.setTeamresult(teamListBean.data.get(i).teamresult);
                teamGroupBean.setTeamtype(teamListBean.data.get(i).teamtype);

                // put replaces any earlier team with the same easegroupid; HashMap also accepts a
                // null easegroupid as a key, so teams without one merge the same way.
                dataSet.put(teamListBean.data.get(i).easegroupid, teamGroupBean);
            }

            TeamGroupDao dao = new TeamGroupDao(activity);

            // The list follows HashMap iteration order, so the saved groups need not follow the
            // server's order.
            List<TeamGroup> list = new ArrayList<TeamGroup>(dataSet.values());

            dao.saveTeamGroupList(list);
        }
    }
}
