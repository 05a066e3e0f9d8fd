/*
 * Card and CompetUnit are non-static inner classes, so each instance belongs to an enclosing
 * CardBean; obj carries the card itself.
 */
package cn.evtevel.footballbrother.bean;

import java.util.List;

/**
 * 竞赛卡的实体类: flag "0" 表示已有竞赛卡, "1" 表示还没有
 */
public class CardBean {
	public String flag;
	public Card obj;

	public class Card {
		public String name;
		public String teamName;
		public String jerseyNo;
		public String headPic;
		/** 竞赛单位 */
		public List<CompetUnit> competUnitList;
	}

	public class CompetUnit {
		public String logo;
	}
}
