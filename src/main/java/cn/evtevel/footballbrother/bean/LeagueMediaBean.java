/*
 * Wraps a data list of video entries, each naming two teams with ids, a title, a cover image, a
 * video URL and two int counts.
 */
package cn.evtevel.footballbrother.bean;

import java.util.List;

/**
 * 赛事视频
 * 
 */
public class LeagueMediaBean {

	public List<LeagueMedia> data;

	public class LeagueMedia {

		public String coverImg;
		public String compedate;
		public String team1;
		public String title;
		public String team2_name;
		public String videourl;
		public int oppnum;
		public String team2;
		public int myteamnum;
		public String team1_name;
	}

}
