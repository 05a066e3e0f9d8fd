package cn.evtevel.footballbrother.im.utils;

import android.content.Context;

import java.util.ArrayList;
import java.util.List;

import cn.evtevel.footballbrother.im.db.TeamGroupDao;
import cn.evtevel.footballbrother.im.domain.TeamGroup;

/** The user's teams as kept locally (TeamGroupDao), each with its chat group. */
public class TeamGroupUtils {

	public static List<TeamGroup> getTeamGroups(Context context) {
		return new ArrayList<TeamGroup>(new TeamGroupDao(context).getTeamGroupList().values());
	}

	/** The team whose chat group id, or else whose team id, is id; null when it is not kept. */
	public static TeamGroup getTeamGroup(Context context, String id) {
		TeamGroupDao dao = new TeamGroupDao(context);
		TeamGroup group = dao.getTeamGroupList().get(id);
		if (group == null) {
			group = dao.getTeamIdGroupList().get(id);
		}
		return group;
	}

	/** The name of the team of a chat group, or null when the group is not one of the teams kept. */
	public static String getGroupName(Context context, String groupId) {
		TeamGroup group = new TeamGroupDao(context).getTeamGroupList().get(groupId);
		return group == null ? null : group.tname;
	}

	/** The chat group is gone (the user was removed, or it was dissolved): forgets its team. */
	public static void refreshGroup(Context context, String groupId) {
		new TeamGroupDao(context).deleteTeamGroup(groupId);
	}
}
