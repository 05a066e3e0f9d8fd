/*
 * Background thread that fetches the current user's teams, copies each team bean field by field
 * into a TeamGroup and saves them as one batch through TeamGroupDao. The user is taken from the ID
 * stored in LocalUserInfo, and the activity serves only as the DAO's context.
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

class TeamGroupSaveThread extends Thread {
    final LeagueMainActivity activity;

    TeamGroupSaveThread(LeagueMainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        Map<String, TeamGroup> map = new HashMap<>();
        TeamsByUserProtocol protocol = new TeamsByUserProtocol(LocalUserInfo.getInstance().getUserInfo(Constant.ID));
        // CACHE_TIME_NO is passed as getData's cache argument, and the result is cast to
        // TeamListBean.
        TeamListBean teamListBean = (TeamListBean) protocol.getData(Constant.CACHE_TIME_NO);
        // A missing reply or an empty team list returns before the DAO is touched, so stored
        // groups are left as they are.
        if (null == teamListBean || null == teamListBean.data || 0 >= teamListBean.data.size()) {
            return;
        }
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
            group.setTeamresult(teamListBean.data.get(i).teamresult);
            // Keying by easegroupid drops duplicates: a later team with the same group id replaces
            // the earlier one. Teams with ids a, b, a save two groups.
            map.put(teamListBean.data.get(i).easegroupid, group);
        }
        TeamGroupDao dao = new TeamGroupDao(activity);
        // The list follows HashMap iteration order, not the server's order.
        List<TeamGroup> list = new ArrayList<>(map.values());
        dao.saveTeamGroupList(list);
    }
}
