/*
 * Wraps a data list of standings rows; unlike most beans here, each row keeps its fields private
 * behind one getter and one setter per field.
 */
package cn.evtevel.footballbrother.bean;

import java.util.List;

public class IntegralBean {
	public List<Integral> data;

	/**
	 * Every field is a String, so values such as win, draw or goal must be parsed before any
	 * arithmetic, and each stays null until its setter runs; being non-static, construction needs
	 * an enclosing IntegralBean.
	 */
	public class Integral {
		private String id;
		private String draw;
		private String goal;
		private String fail;
		private String flagurl;
		private String tname;
		private String oppgoal;
		private String intenum;
		private String win;
		public String getDraw() {
			return draw;
		}
		public String getFail() {
			return fail;
		}
		public String getFlagurl() {
			return flagurl;
		}
		public String getGoal() {
			return goal;
		}
		public String getId() {
			return id;
		}
		public String getIntenum() {
			return intenum;
		}
		public String getOppgoal() {
			return oppgoal;
		}
		public String getTname() {
			return tname;
		}
		public String getWin() {
			return win;
		}
		public void setDraw(String draw) {
			this.draw = draw;
		}
		public void setFail(String fail) {
			this.fail = fail;
		}
		public void setFlagurl(String flagurl) {
			this.flagurl = flagurl;
		}
		public void setGoal(String goal) {
			this.goal = goal;
		}
		public void setId(String id) {
			this.id = id;
		}
		public void setIntenum(String intenum) {
			this.intenum = intenum;
		}
		public void setOppgoal(String oppgoal) {
			this.oppgoal = oppgoal;
		}
		public void setTname(String tname) {
			this.tname = tname;
		}
		public void setWin(String win) {
			this.win = win;
		}

	}
}
