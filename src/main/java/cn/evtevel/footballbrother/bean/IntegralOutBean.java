/*
 * Groups match records by group name: data lists the groups, and each group lists TeamList entries
 * pairing team1 and team2 with their names, groups and two int values, myteamnum and oppnum.
 */
package cn.evtevel.footballbrother.bean;

import java.util.List;

public class IntegralOutBean {

	public String message;

	public String retcode;

	public List<IntegralOut> data;

	public class IntegralOut {
		public String groupName;

		public List<TeamList> teamList;

	}

	/**
	 * A separate type from IntegralCupBean.TeamList despite the shared name; the int fields read 0
	 * when unset, and toString prints all eleven fields.
	 */
	public class TeamList {

		public String compeDetailId;

		public String compeProcess;
		public String compeTime;
		public String team1;
		public String team1Name;
		public String team1Group;
		public String team2;
		public String team2Name;
		public String team2Group;
		public int myteamnum;
		public int oppnum;

		@Override
		public String toString() {
			return "TeamList [compeDetailId=" + compeDetailId + ", compeProcess="
					+ compeProcess + ", compeTime=" + compeTime + ", team1="
					+ team1 + ", team1Name=" + team1Name + ", team1Group="
					+ team1Group + ", team2=" + team2 + ", team2Name=" + team2Name
					+ ", team2Group=" + team2Group + ", myteamnum=" + myteamnum
					+ ", oppnum=" + oppnum + "]";
		}

	}

}
