package cn.evtevel.footballbrother.bean;

/** The fields every server reply carries: the result code and its message. */
public class BaseBean {

	/** The result code ("0" or "00" for success, depending on the request). */
	public String retcode;

	public String message;
}
