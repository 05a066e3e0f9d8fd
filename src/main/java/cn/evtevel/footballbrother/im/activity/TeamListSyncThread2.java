/*
 * Background thread that downloads the logged-in user's teams, copies each returned record into a
 * TeamGroup and saves them through TeamGroupDao. The teams are keyed by easegroupid in a map
 * before saving, so records that share an easegroupid collapse to the last one. Any exception,
 * including a null result whose data list cannot be read, is caught and printed, and nothing is
 * saved in that case.
 */
package cn.evtevel.footballbrother.im.activity;

import cn.evtevel.footballbrother.base.LocalUserInfo;
import cn.evtevel.footballbrother.bean.TeamListBean;
import cn.evtevel.footballbrother.im.db.TeamGroupDao;
import cn.evtevel.footballbrother.im.domain.TeamGroup;
import cn.evtevel.footballbrother.protocol.TeamsByUserProtocol;
import cn.evtevel.footballbrother.utils.Constant;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

class TeamListSyncThread2 extends Thread {

    ChatActivity activity;

    TeamListSyncThread2(ChatActivity chatActivity) {
        this.activity = chatActivity;
    }

    @Override
    public void run() {
        try {

            // Keyed by easegroupid: with two records for group X, the second put replaces the
            // first and one TeamGroup is saved.
            Map<String, TeamGroup> groupsMap = new HashMap<String, TeamGroup>();
            // The user id comes from LocalUserInfo under Constant.ID. The cast assumes getData
            // returns a TeamListBean; a ClassCastException would be caught below like any other
            // failure.
            TeamListBean result = (TeamListBean) new TeamsByUserProtocol(LocalUserInfo.getInstance()
                    .getUserInfo(Constant.ID))
                    .getData(Constant.CACHE_TIME_NO);
            for (int i = 0; i < result.data.size(); i++) {
                // Field-by-field copy from the network bean into the database object. A field
                // added to both types must also be copied here, or it is saved empty.
                TeamGroup group = new TeamGroup();
                group.setID(result.data.get(i).ID);
                group.setEasegroupid(result.data.get(i).easegroupid);
                group.setAreaname(result.data.get(i).areaname);
                group.setCaptainid(result.data.get(i).captainid);
                group.setCaptainname(result.data.get(i).captainname);
                group.setCityname(result.data.get(i).cityname);
                group.setCreator(result.data.get(i).creator);
                group.setCreatorname(result.data.get(i).creatorname);
                group.setCreatorphone(result.data.get(i).creatorphone);
                group.setFlagurl(result.data.get(i).flagurl);
                group.setFounddate(result.data.get(i).founddate);
                group.setIflive(result.data.get(i).iflive);
                group.setProvinceid(result.data.get(i).provinceid);
                group.setTeamaddr(result.data.get(i).teamaddr);
                group.setTeamdesc(result.data.get(i).teamdesc);
                group.setTeamleaderid(result.data.get(i).teamleaderid);
                group.setTeamleadername(result.data.get(i).teamleadername);
                group.setTlevel(result.data.get(i).tlevel);
                group.setTname(result.data.get(i).tname);
                group.setIsrecruit(result.data.get(i).isrecruit);
                group.setTeamtype(result.data.get(i).teamtype);
                group.setTeamNum(result.data.get(i).teamNum);
                groupsMap.put(result.data.get(i).easegroupid, group);
            }
            TeamGroupDao dao = new TeamGroupDao(ChatActivity.activityInstance);
            // The DAO receives the map's values as a new list, ordered by HashMap iteration rather
            // than by the server's order.
            dao.saveTeamGroupList(new ArrayList<TeamGroup>(groupsMap.values()));

        } catch (Exception e) {
            e.printStackTrace();
        }

    }
}
