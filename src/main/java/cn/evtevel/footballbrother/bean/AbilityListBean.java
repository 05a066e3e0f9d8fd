package cn.evtevel.footballbrother.bean;

import java.util.List;

/** The list of abilities a player may pick (Url.getAbilityList); retcode "0" is success. */
public class AbilityListBean {

	public String retcode;
	public String message;
	public List<FriendsListBean.Ability> data;
}
