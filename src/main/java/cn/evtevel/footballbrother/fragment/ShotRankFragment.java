/*
 * Shows a competition's top scorers: onLoad asks for the ranking of the "compeId" extra from the
 * host activity's intent, returning error on an exception and empty when the reply or its list is
 * null or has no rows. The success view fills the fragment_integralcup list through
 * ShotRankAdapter.
 */
package cn.evtevel.footballbrother.fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import cn.evtevel.footballbrother.R;
import cn.evtevel.footballbrother.base.BaseFragment;
import cn.evtevel.footballbrother.bean.ShotRank;
import cn.evtevel.footballbrother.protocol.ShotRankProtocol;
import cn.evtevel.footballbrother.utils.Constant;
import cn.evtevel.footballbrother.utils.ViewUtils;
import cn.evtevel.footballbrother.widget.LoadingPage;

/**
 * 射手榜Fragment: 赛事Id取自宿主Activity的"compeId"
 */
public class ShotRankFragment extends BaseFragment {

	private ShotRankProtocol protocol;
	private ShotRank shotRank;
	private ListView listView;
	private View rootView;

	@Override
	public View onCreateSuccessedView() {
		rootView = ViewUtils.inflate(R.layout.fragment_integralcup);
		listView = (ListView) rootView.findViewById(R.id.integralcup_listview);
		LinearLayout emptyView = (LinearLayout) rootView.findViewById(R.id.integralcup_empty_layout);
		// Hidden because this view appears only after onLoad found rows, so an empty ranking never
		// reaches here.
		emptyView.setVisibility(View.GONE);
		listView.setAdapter(new ShotRankAdapter(this, mActivity, shotRank.data));
		return rootView;
	}

	@Override
	public LoadingPage.ResultState onLoad() {
		try {
			String compeId = mActivity.getIntent().getStringExtra("compeId");
			protocol = new ShotRankProtocol(compeId);
			// A null reply is not an error here; it falls through to the empty check below.
			shotRank = (ShotRank) protocol.getData(Constant.CACHE_TIME_NO);
		} catch (Exception e) {
			e.printStackTrace();
			return LoadingPage.ResultState.STATE_ERROR;
		}
		if (shotRank == null || shotRank.data == null || shotRank.data.size() <= 0) {
			return LoadingPage.ResultState.STATE_EMPTY;
		}
		return LoadingPage.ResultState.STATE_SUCCESSED;
	}

	/**
	 * Non-static, unlike NewsNoticeFragment's holder, so it can only be created with a fragment
	 * instance.
	 */
	public class ViewHolder {
		public TextView shot_ranking;
		public TextView shot_rank_nicheng;
		public TextView shot_rank_shotnum;
		public TextView shot_rank_tname;
		public ImageView shot_rank_tlogo;
	}
}
