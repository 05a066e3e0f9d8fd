/*
 * Reloads the video list from page 1. The background step resets the fragment's page counter and
 * reads page 1, and the UI step replaces the whole contents of fragment.videos before ending the
 * refresh and redrawing the list.
 */
package cn.evtevel.footballbrother.fragment;

import android.os.AsyncTask;

import cn.evtevel.footballbrother.bean.VideoBean;
import cn.evtevel.footballbrother.protocol.NewsVideoProtocol;

import java.util.List;

/**
 * 获取视频列表的新闻（从第一页开始）
 */
public  class MediaListLoadTask extends AsyncTask<String, Void, VideoBean> {
    final MediaListFragment fragment;

    public MediaListLoadTask(MediaListFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    protected VideoBean doInBackground(String... params) {
        VideoBean responseBody=null;
        fragment.page=1;
        NewsVideoProtocol protocol = new NewsVideoProtocol(fragment.page+"","2");
        responseBody = protocol.readCache();

        return responseBody;
    }

    @Override
    protected void onPostExecute(VideoBean data) {
        List<VideoBean.Video> news2 = data.data;

        // Clearing first drops rows from earlier pages, so the list stays in step with page being
        // reset to 1.
        fragment.videos.clear();
        fragment.videos.addAll(news2);
        fragment.listView.onRefreshComplete();
        fragment.adapter.notifyDataSetChanged();

    }
}
