/*
 * Holds a list of challenge push entries. Each entry pairs your own team with the opposing team,
 * records whether and how the challenge was answered, and carries its chat messages; every value,
 * numbers and flags included, is kept as a String.
 */
package cn.evtevel.footballbrother.bean;

import java.util.List;

public class TiaoZhanTuiSongBean {
	
	/**
	 * Null until set. Each element is an inner-class instance, so it can only be created through
	 * an enclosing TiaoZhanTuiSongBean.
	 */
	public List<TiaoZhanTuiListSongBean> data;
	
	public class TiaoZhanTuiListSongBean {
		//抛出挑战Id
		public String throwchallengid;
		//挑战时间
		public String challengetime;
		//自己球队id
		public String myteamid;
		//对方球队id
		public String oppteamid;
		//自己球队群id
		public String myteamgroupid;
		//对方球队群id
		public String oppteamgroupid;
		//自己球队名称
		public String myteamname;
		//对方球队名称
		public String oppteamname;
		//自己球队logo
		public String myteamlogo;
		//对方球队logo
		public String oppteamlogo;
		//自己队长Id
		public String mycaptainid;
		//对方队长Id
		public String oppcaptainid;
		//是否操作
		public String isoperate;
		//操作时间
		public String operatetime;
		//操作类型，0拒绝1接受
		public String type;
		//拒绝说明,操做类型0包含的文字内容
		public String message;
		//聊天内容
		public List<TiaoZhanChatListBean> chatList;
		
		/**
		 * Only isoperate has an accessor pair; every other field is read and written directly.
		 */
		public String getIsoperate() {
			return isoperate;
		}
		public void setIsoperate(String isoperate) {
			this.isoperate = isoperate;
		}
		/**
		 * Prints every field in declaration order. chatList prints through each
		 * TiaoZhanChatListBean's own toString, and unset fields print as null.
		 */
		@Override
		public String toString() {
			return "TiaoZhanTuiListSongBean [throwchallengid="
					+ throwchallengid
					+ ", challengetime="
					+ challengetime
					+ ", myteamid="
					+ myteamid
					+ ", oppteamid="
					+ oppteamid
					+ ", myteamgroupid="
					+ myteamgroupid
					+ ", oppteamgroupid="
					+ oppteamgroupid
					+ ", myteamname="
					+ myteamname
					+ ", oppteamname="
					+ oppteamname
					+ ", myteamlogo="
					+ myteamlogo
					+ ", oppteamlogo="
					+ oppteamlogo
					+ ", mycaptainid="
					+ mycaptainid
					+ ", oppcaptainid="
					+ oppcaptainid
					+ ", isoperate="
					+ isoperate
					+ ", operatetime="
					+ operatetime
					+ ", type="
					+ type
					+ ", message="
					+ message
					+ ", chatList="
					+ chatList
					+ "]";
		}
	}
	
	/**
	 * Static, so unlike the list entry it needs no enclosing instance.
	 */
	public static class TiaoZhanChatListBean {
		//昵称
		public String nicheng;
		//内容
		public String msg;
		//时间
		public String createtime;
		@Override
		public String toString() {
			return "TiaoZhanChatListBean [nicheng=" + nicheng + ", msg=" + msg
					+ ", createtime=" + createtime + "]";
		}
	}
	
}
