/*
 * Carries only the message and return code sent back after editing personal info.
 */
package cn.evtevel.footballbrother.bean;

/**
 * 编辑个人信息的bean
 */
public class UpdateUserInfo {
	public String message;
	public String retcode;
}
