/*
 * Opens NewsDetailActivity for a tapped news row, passing a fixed page heading, the row's title
 * and its htmlurl as intent extras.
 */
package cn.evtevel.footballbrother.fragment;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

import cn.evtevel.footballbrother.activity.NewsDetailActivity;
import cn.evtevel.footballbrother.bean.NewsNoticeBean;

class NewsItemClickListener implements AdapterView.OnItemClickListener {
    final NewsNoticeFragment fragment;

    NewsItemClickListener(NewsNoticeFragment fragment) {
        this.fragment = fragment;
    }

    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        NewsNoticeBean.NewsNotice notice = (NewsNoticeBean.NewsNotice) parent.getItemAtPosition(position);
        Intent intent = new Intent(this.fragment.mActivity, NewsDetailActivity.class);
        intent.putExtra("tittle", "新闻详情");
        intent.putExtra("newstitle", notice.title);
        // The url is read from fragment.notices while the title comes from the adapter, so both
        // must hold the same items in the same order at this position.
        intent.putExtra("htmlurl", ((NewsNoticeBean.NewsNotice) this.fragment.notices.get(position)).htmlurl);
        this.fragment.startActivity(intent);
    }
}
