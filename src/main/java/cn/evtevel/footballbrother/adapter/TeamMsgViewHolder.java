/*
 * Caches one team row's container, avatar, name, time, last-message and count views so the team
 * list adapter can rebind recycled rows without lookups.
 */
package cn.evtevel.footballbrother.adapter;

import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

/**
 * 球队消息视图持有者
 */
public class TeamMsgViewHolder {
    RelativeLayout container;
    ImageView avatar;
    TextView nameView;
    TextView timeView;
    TextView lastMsgView;
    TextView countView;
    final NewMyTeamListAdapter adapter;

    public TeamMsgViewHolder(NewMyTeamListAdapter adapter) {
        this.adapter = adapter;
    }
}
