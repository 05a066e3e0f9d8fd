/*
 * Holds a retcode, a message and a data value, all plain Strings.
 */
package cn.evtevel.footballbrother.bean;

public class SubmitEnterResult {
	public String retcode;
	public String message;
	public String data;
}
