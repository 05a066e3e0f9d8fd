package cn.evtevel.footballbrother.bean;

/**
 * 我的球队
 * 
 */
public class MyTeamListBean extends BaseBean {

}
