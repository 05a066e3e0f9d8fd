/*
 * List adapter that shows each LeagueMedia match as a row with both team names and a match number.
 * A row is inflated from mediaitem only when no view is passed in for reuse, and a ViewHolder kept
 * in the view's tag lets getView just rebind the text on recycled rows.
 */
package cn.evtevel.footballbrother.activity;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import cn.evtevel.footballbrother.R;
import cn.evtevel.footballbrother.bean.LeagueMediaBean.LeagueMedia;
import cn.evtevel.footballbrother.utils.ViewUtils;

import java.util.List;

class LeagueMediaAdapter extends BaseAdapter {

    final LeagueMediaActivity activity;
    private List<LeagueMedia> items = null;
    private Context context;

    /**
     * The raw List is read as LeagueMedia items and kept by reference, so changes to that list
     * appear after notifyDataSetChanged.
     */
    public LeagueMediaAdapter(LeagueMediaActivity activity, Context context, List items) {
        this.activity = activity;
        this.context = context;
        this.items = items;
    }

    @Override
    public int getCount() {
        // A null list counts as empty, so the list view draws no rows.
        return (null == items) ? 0 : items.size();
    }

    @Override
    public Object getItem(int position) {
        return items.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int i, View view, ViewGroup viewgroup) {
        LeagueMediaActivity.ViewHolder holder = null;
        if (view == null) {
            holder = new LeagueMediaActivity.ViewHolder(activity);
            view = ViewUtils.inflate(R.layout.mediaitem);
            holder.league_team1 = (TextView) view.findViewById(R.id.mediaitem_team1);
            holder.league_team2 = (TextView) view.findViewById(R.id.mediaitem_team2);
            holder.center_game_tv = (TextView) view.findViewById(R.id.mediaitem_num);
            view.setTag(holder);
        } else {
            holder = (LeagueMediaActivity.ViewHolder) view.getTag();
        }
        holder.league_team1.setText(items.get(i).team1_name);
        holder.league_team2.setText(items.get(i).team2_name);
        // The match label comes from the row position, not the data: row 0 reads 第1场 and row 4
        // reads 第5场.
        holder.center_game_tv.setText("第" + (i + 1) + "场");

        return view;
    }
}
