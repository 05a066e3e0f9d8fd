/*
 * Opens LeagueVideoActivity for a tapped media row and passes that match's videourl as the
 * "videourl" extra.
 */
package cn.evtevel.footballbrother.activity;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;

import cn.evtevel.footballbrother.bean.LeagueMediaBean.LeagueMedia;

/**
 * 视频列表项点击事件监听器
 *
 */
class LeagueMediaItemClickListener implements AdapterView.OnItemClickListener {

    final LeagueMediaActivity activity;

    LeagueMediaItemClickListener(LeagueMediaActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position,
                            long id) {
        // 有头布局的时候，item从1开始
        if (((ListView) activity.listView.getRefreshableView())
                .getHeaderViewsCount() > 0) {
            // Positions from the list count header rows, so the header count is subtracted to
            // index mediaList. With one header, position 1 becomes index 0.
            position -= ((ListView) activity.listView.getRefreshableView())
                    .getHeaderViewsCount();
        }
        Intent intent = new Intent(activity, LeagueVideoActivity.class);
        intent.putExtra("videourl", ((LeagueMedia) activity.mediaList.get(position)).videourl);
        activity.startActivity(intent);
    }
}
