/*
 * Groups teams by group name: data lists the groups, and each group lists its TeamList rows.
 */
package cn.evtevel.footballbrother.bean;

import java.util.List;

public class IntegralCupBean {
	public String message;

	public String retcode;

	public List<IntegralCup> data;

	public class IntegralCup {

		public String groupName;

		public List<TeamList> teamList;

	}

	/**
	 * Numeric columns are int, so unset ones read 0 rather than null; toString prints all ten
	 * fields, and this type is distinct from IntegralOutBean.TeamList.
	 */
	public class TeamList {

		public int win;

		public int draw;

		public int fail;

		public int goal;

		public int intenum;

		public int oppgoal;

		public int teamCount;

		public String teamGroup;

		public String teamid;

		public String tname;

		@Override
		public String toString() {
			return "TeamList [win=" + win + ", draw=" + draw + ", fail=" + fail
					+ ", goal=" + goal + ", intenum=" + intenum + ", oppgoal="
					+ oppgoal + ", teamCount=" + teamCount + ", teamGroup="
					+ teamGroup + ", teamid=" + teamid + ", tname=" + tname + "]";
		}

	}

}
