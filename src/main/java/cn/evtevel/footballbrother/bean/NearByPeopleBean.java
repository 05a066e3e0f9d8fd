/*
 * Holds a status code, a message and a data list of nearby users, each with profile text plus lat,
 * lon and len kept as strings.
 */
package cn.evtevel.footballbrother.bean;

import java.util.List;

public class NearByPeopleBean {
	public String retcode;

	public String message;

	public List<NearByPeopleList> data;

	public class NearByPeopleList {
		public String teamzhiwu;

		public String userid;

		public String gerendesc;

		public String touxiangurl;

		public String sex;

		public String nicheng;

		public String lat;

		public String jiaxiang;

		public String shenfen;

		public String tiqiutime;

		public String lon;

		public String len;

	}
}
