/*
 * Downloads the current user's teams (passing CACHE_TIME_NO to the protocol), converts each into a
 * TeamGroup, stores the list through TeamGroupDao and then sends message 99 to GroupsActivity's
 * handler. Any exception, such as a failed request or a null data list, is printed and no message
 * is sent, so the group list is not told to update.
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
import java.util.List;
import java.util.Map;

class TeamListSyncThread extends Thread {

	/**
	 * 幕后声明外部类成员变量
	 */
	final GroupsActivity activity;

	/**
	 * 仅仅是一个内部类的构造方法为幕后的成员变量赋值
	 */
	TeamListSyncThread(GroupsActivity instance) {
		this.activity = instance;
	}

	@Override
	public void run() {
		try {
			// Teams are keyed by chat group ID, so a repeated easegroupid keeps only the last
			// entry: three teams where two share "g1" save as two groups.
			Map<String, TeamGroup> teamMap = new HashMap<String, TeamGroup>();
			TeamsByUserProtocol protocol = new TeamsByUserProtocol(
					LocalUserInfo.getInstance().getUserInfo(Constant.ID));
			TeamListBean bean = (TeamListBean) protocol.getData(Constant.CACHE_TIME_NO);
			for (int i = 0; i < bean.data.size(); i++) {
				TeamGroup teamGroup = new TeamGroup();
				teamGroup.setID(bean.data.get(i).ID);
				teamGroup.setEasegroupid(bean.data.get(i).easegroupid);
				teamGroup.setAreaname(bean.data.get(i).areaname);
				teamGroup.setCaptainid(bean.data.get(i).captainid);
				teamGroup.setCaptainname(bean.data.get(i).captainname);
				teamGroup.setCityname(bean.data.get(i).cityname);
				teamGroup.setCreator(bean.data.get(i).creator);
				teamGroup.setCreatorname(bean.data.get(i).creatorname);
				teamGroup.setCreatorphone(bean.data.get(i).creatorphone);
				teamGroup.setFlagurl(bean.data.get(i).flagurl);
				teamGroup.setFounddate(bean.data.get(i).founddate);
				teamGroup.setIflive(bean.data.get(i).iflive);
				teamGroup.setProvinceid(bean.data.get(i).provinceid);
				teamGroup.setTeamaddr(bean.data.get(i).teamaddr);
				teamGroup.setTeamdesc(bean.data.get(i).teamdesc);
				teamGroup.setTeamleaderid(bean.data.get(i).teamleaderid);
				teamGroup.setTeamleadername(bean.data.get(i).teamleadername);
				teamGroup.setTlevel(bean.data.get(i).tlevel);
				teamGroup.setTname(bean.data.get(i).tname);
				teamGroup.setIsrecruit(bean.data.get(i).isrecruit);
				teamGroup.setTeamtype(bean.data.get(i).teamtype);
				teamGroup.setTeamNum(bean.data.get(i).teamNum);
				teamGroup.setTeamresult(bean.data.get(i).teamresult);
				teamMap.put(bean.data.get(i).easegroupid, teamGroup);
			}
			// The list follows HashMap value order, which is undefined and need not match the
			// server's order.
			List<TeamGroup> teamgroupList = new ArrayList<TeamGroup>(teamMap
					.values());
			// The DAO takes the static GroupsActivity.instance as its context, not the stored
			// activity; message 99 is sent only after the save returns.
			TeamGroupDao dao = new TeamGroupDao(GroupsActivity.instance);

			dao.saveTeamGroupList(teamgroupList);
			// 通知群组列表已更新
			activity.handler.sendEmptyMessage(99);
		} catch (Exception e) {
			e.printStackTrace();
		}
	}
}
