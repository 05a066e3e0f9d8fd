package cn.evtevel.footballbrother.fragment;

import android.os.AsyncTask;
import android.widget.Toast;

import cn.evtevel.footballbrother.bean.LeagueBean;
import cn.evtevel.footballbrother.bean.LeagueBean.LeagueInfo;
import cn.evtevel.footballbrother.protocol.LeagueListProtocol;
import cn.evtevel.footballbrother.utils.Constant;

import java.util.List;

	/**
	 * 加载更多数据，异步加载原始数据
	 * */
	public class LeagueLoadMoreTask extends AsyncTask<String, Void, LeagueBean> {

		final LeagueFragment leagueFragment;

		public LeagueLoadMoreTask(LeagueFragment leagueFragment)
		{
			this.leagueFragment = leagueFragment;
		}

		/**
		 * page advances before the request and is not stepped back when the page comes back empty.
		 * A failed (null) request steps it back, so the next pull asks for the same number again.
		 */
		@Override
		protected LeagueBean doInBackground(String... arg0) 
		{
				leagueFragment.page++;
				leagueFragment.leagueType = String.valueOf(leagueFragment.page);//重新设置页号
				leagueFragment.leagueProtocol = new LeagueListProtocol(leagueFragment.leagueType);
				LeagueBean data = leagueFragment.leagueProtocol.getData(Constant.CACHE_TIME_NO);
			return data;
		}

		@Override
		protected void onPostExecute(LeagueBean data) {

			if(data == null)
			{
				leagueFragment.page--;
				leagueFragment.listView.onRefreshComplete();
				return;
			}
			// An empty page only shows a toast. The adapter is notified either way, and
			// onRefreshComplete runs last in both cases so the footer always closes.
			List<LeagueInfo> more = data.data;
			if(more.size()!=0)
			{
				// 原始,前一页
				leagueFragment.leagueInfos.addAll(more);

			}else{
				Toast.makeText(leagueFragment.mActivity, "没有更多的数据了", Toast.LENGTH_SHORT).show();
			}

			//adapter更新
			leagueFragment.adapter.notifyDataSetChanged();

			//加载更多完毕
			leagueFragment.listView.onRefreshComplete();

		}
	}
