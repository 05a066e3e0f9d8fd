/*
 * Wraps a retcode, a message and a list of TeamGroup objects from the im.domain package.
 */
package cn.evtevel.footballbrother.bean;

import cn.evtevel.footballbrother.im.domain.TeamGroup;

import java.util.List;

/** 该类的描述：返回的战队列表实体类 */
public class TeamListBean {

	public String retcode;// 错误码
	public String message;// 提示信息
	public List<TeamGroup> data;// 返回结果
}
