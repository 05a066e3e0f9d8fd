/*
 * Holds a retcode, a message and a list of records, each with niching, msg and createtime Strings.
 */
package cn.evtevel.footballbrother.bean;

import java.util.List;

public class TiaoZhanPingLunBean {

	public String retcode;
	public String message;

	public List<TiaoZhanPingLun> data;

	public class TiaoZhanPingLun {

		public String niching;
		public String msg;
		public String createtime;
	}

}
