package cn.evtevel.footballbrother.bean;

/**
 * 创建竞赛卡的结果: status "true" 表示创建成功, msg 为提示信息
 */
public class CreateCompeCardBean {
	public String status;
	public String msg;
}
