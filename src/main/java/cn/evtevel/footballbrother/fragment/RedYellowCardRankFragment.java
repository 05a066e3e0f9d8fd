/*
 * Shows a competition's red and yellow card ranking: onLoad fetches it for the host activity's
 * "compeId" extra, turning an exception into the error state and a missing or empty list into the
 * empty state. On success onCreateSuccessedView lays the rows out in the fragment_integralcup
 * layout through RedYellowCardRankAdapter.
 */
package cn.evtevel.footballbrother.fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import cn.evtevel.footballbrother.R;
import cn.evtevel.footballbrother.base.BaseFragment;
import cn.evtevel.footballbrother.bean.RedYellowCardRank;
import cn.evtevel.footballbrother.protocol.RedYellowCardRankProtocol;
import cn.evtevel.footballbrother.utils.Constant;
import cn.evtevel.footballbrother.utils.ViewUtils;
import cn.evtevel.footballbrother.widget.LoadingPage;

/**
 * 红黄牌榜Fragment: 赛事Id取自宿主Activity的"compeId"
 */
public class RedYellowCardRankFragment extends BaseFragment {

	private RedYellowCardRankProtocol protocol;
	private RedYellowCardRank cardRank;
	private ListView listView;
	private View rootView;

	@Override
	public View onCreateSuccessedView() {
		rootView = ViewUtils.inflate(R.layout.fragment_integralcup);
		listView = (ListView) rootView.findViewById(R.id.integralcup_listview);
		LinearLayout emptyView = (LinearLayout) rootView.findViewById(R.id.integralcup_empty_layout);
		// The layout's own empty view is hidden because this view is built only after onLoad found
		// at least one row; the empty case is the LoadingPage's empty state instead.
		emptyView.setVisibility(View.GONE);
		listView.setAdapter(new RedYellowCardRankAdapter(this, mActivity, cardRank.data));
		return rootView;
	}

	@Override
	public LoadingPage.ResultState onLoad() {
		try {
			String compeId = mActivity.getIntent().getStringExtra("compeId");
			protocol = new RedYellowCardRankProtocol(compeId);
			cardRank = (RedYellowCardRank) protocol.getData(Constant.CACHE_TIME_NO);
		} catch (Exception e) {
			e.printStackTrace();
			return LoadingPage.ResultState.STATE_ERROR;
		}
		// A null reply, a null list and an empty list are all treated as empty.
		if (cardRank == null || cardRank.data == null || cardRank.data.size() <= 0) {
			return LoadingPage.ResultState.STATE_EMPTY;
		}
		return LoadingPage.ResultState.STATE_SUCCESSED;
	}

	/**
	 * A non-static inner class, so a holder can only be created together with a fragment instance.
	 */
	public class ViewHolder {
		public TextView redyellowcard_ranking;
		public TextView redyellowcard_rank_rednum;
		public TextView redyellowcard_rank_yellownum;
		public TextView redyellowcard_rank_tname;
		public ImageView redyellowcard_rank_tlogo;
	}
}
