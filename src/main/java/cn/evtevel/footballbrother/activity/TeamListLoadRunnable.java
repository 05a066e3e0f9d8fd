/*
 * Fetches the teams a user belongs to and copies each one into a TeamGroup. It stores them through
 * TeamGroupDao and then sends message 99 to the activity's handler so the list can be reloaded.
 * Entries are keyed by easegroupid, so the saved list holds one TeamGroup per group id.
 */
package cn.evtevel.footballbrother.activity;

import cn.evtevel.footballbrother.bean.TeamListBean;
import cn.evtevel.footballbrother.im.db.TeamGroupDao;
import cn.evtevel.footballbrother.im.domain.TeamGroup;
import cn.evtevel.footballbrother.protocol.TeamsByUserProtocol;
import cn.evtevel.footballbrother.utils.Constant;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

class TeamListLoadRunnable implements Runnable {
	final NowBelongTeamActivity activity;

	TeamListLoadRunnable(NowBelongTeamActivity activity) {
		this.activity = activity;
	}

	public void run() {

		try {

			// Keyed by easegroupid, so if two server items share an id, the later one replaces the
			// earlier and only one is saved.
			Map<String, TeamGroup> areaTemp = new HashMap<String, TeamGroup>();
			// 去服务器拿到群组列表
			TeamsByUserProtocol tbup = new TeamsByUserProtocol(
					activity.userId);
			TeamListBean teamListBean = (TeamListBean) tbup
					.getData(Constant.CACHE_TIME_NO);
			// A null result or a null data list throws here and lands in the catch, so no message
			// 99 is sent and the list is not refreshed.
			int size = teamListBean.data.size();
			TeamGroup teamGroupEntity;
			// Builds a fresh TeamGroup for each item i and copies every field across, so map
			// entries never share one object.
			for (int i = 0; i < size; i++) {
				teamGroupEntity = new TeamGroup();
				teamGroupEntity.setID(teamListBean.data.get(i).ID);
				teamGroupEntity
						.setEasegroupid(teamListBean.data.get(i).easegroupid);
				teamGroupEntity.setAreaname(teamListBean.data.get(i).areaname);
				teamGroupEntity.setCaptainid(teamListBean.data.get(i).captainid);
				teamGroupEntity
						.setCaptainname(teamListBean.data.get(i).captainname);
				teamGroupEntity.setCityname(teamListBean.data.get(i).cityname);
				teamGroupEntity.setCreator(teamListBean.data.get(i).creator);
				teamGroupEntity
						.setCreatorname(teamListBean.data.get(i).creatorname);
				teamGroupEntity
						.setCreatorphone(teamListBean.data.get(i).creatorphone);
				teamGroupEntity.setFlagurl(teamListBean.data.get(i).flagurl);
				teamGroupEntity
						.setFounddate(teamListBean.data.get(i).founddate);
				teamGroupEntity.setIflive(teamListBean.data.get(i).iflive);
				teamGroupEntity
						.setProvinceid(teamListBean.data.get(i).provinceid);
				teamGroupEntity.setTeamaddr(teamListBean.data.get(i).teamaddr);
				teamGroupEntity.setTeamdesc(teamListBean.data.get(i).teamdesc);
				teamGroupEntity
						.setTeamleaderid(teamListBean.data.get(i).teamleaderid);
				teamGroupEntity
						.setTeamleadername(teamListBean.data.get(i).teamleadername);
				teamGroupEntity.setTlevel(teamListBean.data.get(i).tlevel);
				teamGroupEntity.setTname(teamListBean.data.get(i).tname);
				teamGroupEntity
						.setIsrecruit(teamListBean.data.get(i).isrecruit);
				teamGroupEntity
						.setTeamtype(teamListBean.data.get(i).teamtype);
				teamGroupEntity.setTeamNum(teamListBean.data.get(i).teamNum);
				teamGroupEntity
						.setTeamresult(teamListBean.data.get(i).teamresult);
				teamGroupEntity.setTcity(teamListBean.data.get(i).tcity);
				teamGroupEntity.setCityname(teamListBean.data.get(i).cityname);
				teamGroupEntity.setTarea(teamListBean.data.get(i).tarea);
				teamGroupEntity.setAreaname(teamListBean.data.get(i).areaname);
				teamGroupEntity.setFdate(teamListBean.data.get(i).fdate);
				teamGroupEntity.setSkill(teamListBean.data.get(i).skill);
				teamGroupEntity.setAvgAge(teamListBean.data.get(i).avgAge);
				areaTemp.put(teamListBean.data.get(i).easegroupid,
						teamGroupEntity);
			}

			// 存到数据库中
			TeamGroupDao dao = new TeamGroupDao(activity.activity);
			// The map's values are saved in HashMap order, not in the order the server returned
			// them.
			dao.saveTeamGroupList(new ArrayList<TeamGroup>(areaTemp.values()));

			// Sent only after saveTeamGroupList returns, so a handler that reads the stored groups
			// sees this batch.
			activity.handler.sendEmptyMessage(99);
		} catch (Exception e) {
			// Any failure is only logged; the activity gets no message and keeps showing its old
			// list.
			e.printStackTrace();
		}
	}
}
