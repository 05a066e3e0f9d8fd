/*
 * Holds only a status code and a message, both as strings.
 */
package cn.evtevel.footballbrother.bean;

public class GameResult {
	public String retcode;
	public String message;

}
