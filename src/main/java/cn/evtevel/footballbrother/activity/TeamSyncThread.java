/*
 * Background thread that fetches the current user's teams through TeamsByUserProtocol, copies each
 * into a TeamGroup, saves them through TeamGroupDao, then signals PublishYuezhanActivity's handler
 * with code 109. The user id comes from LocalUserInfo under Constant.ID. Teams are keyed by
 * easegroupid in a HashMap, so entries sharing a group id collapse to the last one, and the saved
 * order follows the map rather than the server list. Code 109 is sent whether the sync completes
 * or throws.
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

class TeamSyncThread extends Thread {
	final PublishYuezhanActivity publishActivity;

	TeamSyncThread(PublishYuezhanActivity publishYuezhanActivity) {
		this.publishActivity = publishYuezhanActivity;
	}

	@Override
	public void run() {
		try {
			Map<String, TeamGroup> teamMap = new HashMap<String, TeamGroup>();
			TeamsByUserProtocol protocol = new TeamsByUserProtocol(LocalUserInfo.getInstance().getUserInfo(Constant.ID));
			TeamListBean bean = (TeamListBean) protocol.getData(Constant.CACHE_TIME_NO);
			// A null bean or data list throws here and falls to the catch, so nothing is saved,
			// though 109 is still sent.
			for (int i = 0; i < bean.data.size(); i++) {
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
				// A later team with the same easegroupid replaces the earlier one. HashMap also
				// accepts a null easegroupid as a single key.
				teamMap.put(bean.data.get(i).easegroupid, group);
			}

			// HashMap iteration order is unspecified, so this list can differ in order from the
			// server's response.
			List<TeamGroup> teams = new ArrayList<TeamGroup>(teamMap.values());
			TeamGroupDao dao = new TeamGroupDao(publishActivity.activity);
			dao.saveTeamGroupList(teams);

			publishActivity.handler.sendEmptyMessage(109);
		} catch (Exception e) {
			e.printStackTrace();
			// This is the same code as on success, so the handler cannot tell a failed sync from a
			// completed one.
			publishActivity.handler.sendEmptyMessage(109);
		}
	}
}
