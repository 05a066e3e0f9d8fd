package cn.evtevel.footballbrother.bean;

import java.util.List;

/**
 * 
 * 好友列表
 */
public class FriendsListBean {

	/**
	 * Null until assigned.
	 */
	public List<FriendsInfo> data;

	/**
	 * 能力值列表
	 * 
	 * 
	 */
	public class Ability {

		public String id;
		public String name;

	}

	/**
	 * 好友信息的实体类
	 */
	public class FriendsInfo {
		// 新显示
		public String weight;// 体重
		public String tall;// 身高
		public String speed;// 速度
		public String number;// 球衣号码
		/**
		 * Coordinates are strings; parse them before any distance math and expect null when unset.
		 */
		public String lon;// 经度
		public String lat;// 纬度
		public String addtime; // 注册时间
		public String average;// 场均
		public String teamzhiwu;// 队内职务
		// 原来数据
		public String jinqiu;// 进球数
		public String loveteam;// 所支持的球队
		/**
		 * 球员生日
		 */
		public String chushengdate;
		public String daxuename;// 大学名称
		/**
		 * ab1 to ab6 are separate fields beside the ability list, and nothing in this class keeps
		 * the two in step.
		 */
		public String ab1;// 能力值
		public String shouji;
		public String zhanghao;
		public String ID;
		public String touxiangURL;// 头像URL
		public String xueshengtype;
		public String nicheng;// 昵称
		public String sex;// 性别
		public String zhiye;
		public String nowaddress;// 所在城市;
		public String shenfen;// 身份
		public String shanchangwz;// 擅长位置
		public String enable;
		public String masterfoot;// 惯用
		public String truename;// 真实姓名
		public String ab2;// 能力值
		public String banji;// 年级班级
		public String yuanxi;// 院系
		public String tiqiutime;// 踢球时间
		public String jiaxiang;// 家乡
		public String pwd;// 密码
		public String zhugong;// 主攻
		public String zhuanye;// 大学专业
		public String ab3;// 能力值
		public String ab4;// 能力值
		public String ab5;// 能力值
		public String ab6;// 能力值
		public String gerendesc;// 个人简介
		/**
		 * teams, ability and impression are never initialized here, so each may be null rather
		 * than empty.
		 */
		public List<Teams> teams;// 球队列表
		public List<Ability> ability;// 能力列表
		public List<Impression> impression;// 印象列表

	}

	/**
	 * 印象
	 * 
	 * 
	 */
	public class Impression {
		/**
		 * FriendsImpressionBean and ImpressionListBean also use this type. num is a String, so
		 * counts must be parsed before comparing.
		 */
		public String name;
		public String id;
		public String num;

	}

	/**
	 * 球队列表
	 * 
	 * 
	 */
	public class Teams {

		public String teamtype;
		public String tname;
		public String logo;// 图标

	}
}
