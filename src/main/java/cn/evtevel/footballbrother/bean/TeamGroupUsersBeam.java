/*
 * Holds a member's userid, username and userAverStar, all as Strings.
 */
package cn.evtevel.footballbrother.bean;

/** 该类的描述：群组成员实体类 */
public class TeamGroupUsersBeam {
	public String userid;
	public String username;
	public String userAverStar;

}
