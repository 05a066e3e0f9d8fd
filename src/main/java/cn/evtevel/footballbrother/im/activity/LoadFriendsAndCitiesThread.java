/*
 * Worker thread that loads the members' friend data and the city list, then signals the activity's
 * handler. Friend data is sent as message 999 with the data as obj. The city bean is cached under
 * "citylist" and then announced with empty message 888. The two loads sit in separate try blocks,
 * so a friend-list failure still lets the city list load.
 */
package cn.evtevel.footballbrother.im.activity;

import android.os.Message;

import cn.evtevel.footballbrother.bean.CreatTeamCityBean;
import cn.evtevel.footballbrother.bean.FriendsListBean;
import cn.evtevel.footballbrother.protocol.CreatTeamCityProtocol;
import cn.evtevel.footballbrother.protocol.FriendsListProtocol;
import cn.evtevel.footballbrother.utils.CacheUtil;
import cn.evtevel.footballbrother.utils.Constant;
import cn.evtevel.footballbrother.utils.ViewUtils;

	/**
	 * 获取好友列表和城市列表，
	 * 获取到好友列表后给handler发送 999，获取到城市集合之后发送 888
	 * <p>
	 */
	class LoadFriendsAndCitiesThread extends Thread {

		LoadFriendsAndCitiesThread(GroupDetailsActivity activity2) {
			this.activity=activity2;
		}

		@Override
		public void run() {
			
			// Cuts the first and last characters from memberNames' string form and removes spaces.
			// A list printing "[a, b]" gives "a,b".
			String memberId = activity.memberNames.toString()
					.substring(1, activity.memberNames.toString().length() - 1).replaceAll(" ", "");//获取好友列表
			try {
				FriendsListProtocol fp = new FriendsListProtocol(memberId);
				if (fp != null) {
					FriendsListBean flb = fp.getData(Constant.CACHE_TIME_LONGLONG);
					// Message 999 is sent only when data is non-null. A null bean throws and is
					// caught, so no message is sent.
					if (flb.data != null) {
						Message msg = Message.obtain();
						msg.obj = flb.data;
						msg.what = 999;
						activity.handler.sendMessage(msg);
					}
				}
			} catch (Exception e) {
				e.printStackTrace();
			}
			try {
				//给城市下拉框添加数据
				String cityCode = ViewUtils.getPreferences().getString("cityCode", "000");
				CreatTeamCityProtocol cp = new CreatTeamCityProtocol(cityCode);
				if(cp != null){
					CreatTeamCityBean ctb = (CreatTeamCityBean) cp.getData(60);
					if(ctb.data != null){
						System.out.println("teamCityResult==="+ ctb.data);
						// The bean is saved to the cache before 888 is sent, so the cached copy
						// exists when the message is queued.
						CacheUtil.saveObject(GroupDetailsActivity.instance, "citylist", ctb);
						activity.handler.sendEmptyMessage(888);
					}
				}
			} catch (Exception e) {
				e.printStackTrace();
			}
		}
		

		final GroupDetailsActivity activity;
	}
