/*
 * Holds a list of match-invitation push entries. Each pairs own and opposing team data with the
 * operation type, the agreement state and the chat messages sent about the invitation.
 */
package cn.evtevel.footballbrother.bean;

import java.util.List;

public class YueZhanTuiSongBean {
	public List<YueZhanListBean> data;
	
	public class YueZhanListBean {
		//操作类型
		public String type;
		//约战Id
		public String id;
		//自己球队ID
		public String myteamid;
		//对方球队ID
		public String oppteamid;
		//自己队长id
		public String mycaptainid;
		//对方队长id
		public String oppcaptainid;
		//自己球队logo
		public String myteamlogo;
		//对方球队logo
		public String oppteamlogo;
		//自己球队name
		public String myteamname;
		//对方球队name
		public String oppteamname;
		//自己球队群Id
		public String myteamgroupid;
		//对方球队群Id
		public String oppteamgroupid;
		//应战意向
		public String applyfightid;
		//备注说明
		public String message;
		public String ftime;
		//是否同意
		public String state;
		//返回自己发起的聊天内容，说明或拒绝说明
		public List<YueZhanChatListBean> chatList;
	}
	
	public static class YueZhanChatListBean {
		//发消息用户昵称
		public String nicheng;
		//消息内容
		public String msg;
		//聊天时间
		public String createtime;
		
		/**
		 * Declaring this constructor removes the implicit no-argument one, so every instance must
		 * be given a nickname, message and time up front. Being static, the class needs no
		 * enclosing YueZhanTuiSongBean.
		 */
		public YueZhanChatListBean(String nicheng,String msg,String createtime) {
			this.nicheng = nicheng;
			this.msg = msg;
			this.createtime = createtime;
		}
	}
	
}
