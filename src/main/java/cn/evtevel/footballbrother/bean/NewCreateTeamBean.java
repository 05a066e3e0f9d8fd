/*
 * Adds one Data object, not a list, holding team and group ids, a creation date and a logo, to
 * BaseBean.
 */
package cn.evtevel.footballbrother.bean;

public class NewCreateTeamBean extends BaseBean {
	public Data data;

	public class Data {

		public String teamid;

		public String groupid;

		public String createdate;

		public String teamlogo;

	}
}
