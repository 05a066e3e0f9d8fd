package cn.evtevel.footballbrother.bean;

import java.util.List;

/** Reply of Url.getAddTeam: one page of recruiting teams and the regions of the city. */
public class AddTeamBean extends BaseBean {

	public List<TeamInfo> datas;
	public List<Regions> regions;

	/** A team row. */
	public static class TeamInfo {
		public String id;
		public String tname;
		public String flagurl;
		public String teamdesc;
		public String easegroupid;
	}

	/** A district of the city, for the region filter. */
	public static class Regions {
		public String region_id;
		public String region_name;
	}
}
