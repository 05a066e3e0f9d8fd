/*
 * Loads the next page of video news and appends it to the fragment's list. doInBackground advances
 * the shared page counter before the request. onPostExecute undoes that when nothing came back, so
 * a later pull asks for the same page again.
 */
package cn.evtevel.footballbrother.fragment;

import android.os.AsyncTask;
import android.widget.Toast;

import cn.evtevel.footballbrother.bean.VideoBean;
import cn.evtevel.footballbrother.protocol.NewsVideoProtocol;

import java.util.List;

/**
 * 获取更多的视频新闻（下一页）
 */
public class MediaListLoadMoreTask extends AsyncTask<String, Void, VideoBean>{
    final MediaListFragment fragment;

    public MediaListLoadMoreTask(MediaListFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    protected VideoBean doInBackground(String... params) {
        VideoBean responseBody=null;
        fragment.page = fragment.page+1;
        System.out.println("上拉刷新第==="+fragment.page);
        NewsVideoProtocol protocol = new NewsVideoProtocol(fragment.page+"","2");
        responseBody = protocol.readCache();


        return responseBody;
    }

    @Override
    protected void onPostExecute(VideoBean data) {
        if(data==null){
            fragment.page = fragment.page-1;
            fragment.listView.onRefreshComplete();
            return;
        }
        // An empty page leaves the list unchanged and shows a toast. A non-empty page is appended;
        // for example, 10 loaded videos plus a page of 10 gives 20 rows.
        if(data.data.size()==0){
            fragment.listView.onRefreshComplete();
            Toast.makeText(fragment.mActivity, "没有更多数据..", 0).show();
        }else{
            List<VideoBean.Video> news2 = data.data;
            fragment.videos.addAll(news2);

            fragment.adapter.notifyDataSetChanged();
            fragment.listView.onRefreshComplete();
        }
    }
}
