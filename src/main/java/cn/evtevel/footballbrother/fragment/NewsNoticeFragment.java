/*
 * Lists the news of one competition: onLoad reads the "compeId" extra of the host activity's
 * intent, fetches the notices and returns error, empty or success. Only after success does
 * onCreateSuccessedView bind them to the list, whose item clicks go to NewsItemClickListener.
 */
package cn.evtevel.footballbrother.fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import cn.evtevel.footballbrother.R;
import cn.evtevel.footballbrother.base.BaseFragment;
import cn.evtevel.footballbrother.bean.NewsNoticeBean;
import cn.evtevel.footballbrother.protocol.NewsNoticeProtocol;
import cn.evtevel.footballbrother.utils.Constant;
import cn.evtevel.footballbrother.utils.ViewUtils;
import cn.evtevel.footballbrother.widget.LoadingPage;

import java.util.List;

/**
 * 赛事简讯Fragment: 赛事Id取自宿主Activity的"compeId", 点击条目打开新闻详情
 */
public class NewsNoticeFragment extends BaseFragment {

	private NewsNoticeProtocol protocol;
	private NewsNoticeBean noticeBean;
	List<NewsNoticeBean.NewsNotice> notices;
	private ListView listView;
	private View rootView;

	@Override
	public View onCreateSuccessedView() {
		rootView = ViewUtils.inflate(R.layout.fragment_news_notice);
		listView = (ListView) rootView.findViewById(R.id.news_notice_listview);
		// notices is non-empty here, since onLoad reports success only when data has at least one
		// item.
		notices = noticeBean.data;
		listView.setAdapter(new NewsNoticeAdapter(this, mActivity, notices));
		listView.setOnItemClickListener(new NewsItemClickListener(this));
		return rootView;
	}

	@Override
	public LoadingPage.ResultState onLoad() {
		try {
			String compeId = mActivity.getIntent().getStringExtra("compeId");
			protocol = new NewsNoticeProtocol(compeId);
			noticeBean = (NewsNoticeBean) protocol.getData(Constant.CACHE_TIME_NO);
		} catch (Exception e) {
			e.printStackTrace();
			return LoadingPage.ResultState.STATE_ERROR;
		}
		// A null reply, a null list and an empty list all give the empty state, never the error
		// state.
		if (noticeBean == null || noticeBean.data == null || noticeBean.data.size() <= 0) {
			return LoadingPage.ResultState.STATE_EMPTY;
		}
		return LoadingPage.ResultState.STATE_SUCCESSED;
	}

	public static class ViewHolder {
		public TextView tv_tab;
		public TextView tv_title;
		public TextView tv_content;
		public TextView tv_date;
		public ImageView iv_img;
		final NewsNoticeFragment fragment;

		/**
		 * Keeps the fragment so that the holder can reach the fragment that created it.
		 */
		public ViewHolder(NewsNoticeFragment fragment) {
			this.fragment = fragment;
		}
	}
}
