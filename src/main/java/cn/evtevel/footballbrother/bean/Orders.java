/*
 * Holds a reply made of a retcode, a message and a list of order records, where every field is a
 * String, amounts included. DataList is a non-static inner class, so each record needs an
 * enclosing Orders instance.
 */
package cn.evtevel.footballbrother.bean;

import java.util.List;

public class Orders {

	public String retcode;
	public String message;
	public List<DataList> data;

	public class DataList {
		public String indenttime;// 下单时间
		public String pname;// 场地名称
		public String indentnum;// 订单号
		public String time;// 时间（时段）
		public String address;// 地址
		public String placetype;// 场地类型
		public String fullhalf;// 全场半场
		public String placedate;// 时间(下单日期)
		public String id;// 订单ID
		public String ifcheckindent;// 是否对帐（是否完成）
		public String moneynum;// 金额
		public String ifconfirm;
		public String status;
	}
}
