/*
 * Carries a status code, a message and a list of posts, where each post nests its own lists of
 * FavourList and PointGoodList entries; everything is public fields, and the two entry classes add
 * constructors that only copy their arguments.
 */
package cn.evtevel.footballbrother.bean;

import java.util.List;

public class FriendCirclBean{
	
	public String retcode;
	
	public String message;
	
	public List<UserMessageData> data;
	
	public static class FavourList {
		
		public String id;
		
		public String favordate;
		
		public String fcontent;
		
		public String nicheng;
		
		public String oppfavor;
		
		public String touxiangurl;
		
		/**
		 * The no-argument constructor leaves every field null; being static, this class can be
		 * created without a FriendCirclBean.
		 */
		public FavourList(){}
		
		
		public FavourList(String id, String favordate, String fcontent,
				String nicheng, String oppfavor, String touxiangurl) {
			this.id = id;
			this.favordate = favordate;
			this.fcontent = fcontent;
			this.nicheng = nicheng;
			this.oppfavor = oppfavor;
			this.touxiangurl = touxiangurl;
		}
	}
	
	public static class PointGoodList {
		
		public String id;
		
		public String nicheng;
		
		public String pointtime;
		
		public String pointuserid;
		
		public String touxiangurl;
		
		public PointGoodList(){}
		
		
		public PointGoodList(String id, String nicheng, String pointtime,
				String pointuserid, String touxiangurl) {
			this.id = id;
			this.nicheng = nicheng;
			this.pointtime = pointtime;
			this.pointuserid = pointuserid;
			this.touxiangurl = touxiangurl;
		}
	}
	
	/**
	 * Unlike the two entry classes above, this one is not static and has no explicit constructor,
	 * so creating it needs an enclosing FriendCirclBean.
	 */
	public class UserMessageData{
		
		public String id;
		
		public String nicheng;
		
		public String pubdate;
		
		public String talkcontent;
		
		public String url;
		
		public String userid;
		
		public List<FavourList> favourList;
		
		public List<PointGoodList> pointgoodList;
		
	}
	
}
