/*
 * Flattens knockout-stage groups into one ListView list. Each group adds a header row with its
 * stage name, then one row per match showing the time, both team names with the score, and both
 * teams' groups. The header positions are kept in a sorted set, built once in the constructor, and
 * they decide each row's view type and layout. One holder class from the owning fragment serves
 * both layouts, and only the fields for the inflated layout are filled in.
 */
package cn.evtevel.footballbrother.fragment;

import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import cn.evtevel.footballbrother.R;
import cn.evtevel.footballbrother.bean.IntegralOutBean.IntegralOut;
import cn.evtevel.footballbrother.bean.IntegralOutBean.TeamList;
import cn.evtevel.footballbrother.utils.ViewUtils;

import java.util.ArrayList;
import java.util.List;
import java.util.TreeSet;

class IntegralOutAdapter extends BaseAdapter {
    final IntegralRankOutFragment fragment;
    private static final int VIEW_TYPE_ITEM = 0;
    private static final int VIEW_TYPE_GROUP = 1;
    private static final int VIEW_TYPE_OTHER = 2;

    /**
     * Indices in items that act as header rows.
     */
    private TreeSet groupPositions = new TreeSet();
    private List<TeamList> items = new ArrayList<TeamList>();
    private List<IntegralOut> groups;

    public IntegralOutAdapter(IntegralRankOutFragment fragment, List the_groups) {
        this.fragment = fragment;
        groups = the_groups;
        buildItems();
    }

    private void buildItems() {
        items.clear();
        int groupIndex = 0;
        int itemIndex = 0;
        while (groupIndex < groups.size()) {
            groupPositions.add(itemIndex);
            // The header slot reuses the group's first entry so its compeProcess can label the
            // header; a group with no entries makes get(0) throw.
            items.add(itemIndex, groups.get(groupIndex).teamList.get(0));
            items.addAll(itemIndex + 1, groups.get(groupIndex).teamList);
            // Moves past the header and all entries; for example, groups of 2 and 3 entries put
            // headers at 0 and 3 over seven rows.
            itemIndex += (groups.get(groupIndex).teamList.size() + 1);
            groupIndex++;
        }
        this.notifyDataSetChanged();
    }

    public int getCount() {
        return items == null ? 0 : items.size();
    }

    public Object getItem(int position) {
        return items.get(position);
    }

    public long getItemId(int position) {
        return position;
    }

    @Override
    public int getViewTypeCount() {
        return 2;
    }

    public int getItemViewType(int position) {
        // Two types that match getViewTypeCount keep recycled header views and match views apart,
        // so the holder taken from a tag has the fields the current layout needs.
        return (groupPositions.contains(position) ? VIEW_TYPE_GROUP : VIEW_TYPE_ITEM);
    }

    public View getView(int position, View convertView, ViewGroup parent) {

        IntegralRankOutFragment.ViewHolder viewHolder = null;
        int type = getItemViewType(position);
        if (convertView == null) {
            viewHolder = fragment.new ViewHolder();
            switch (type) {
                case VIEW_TYPE_GROUP:
                    convertView = ViewUtils.inflate(R.layout.item_integral_out_group);
                    viewHolder.tv_groupname = (TextView) convertView.findViewById(R.id.cup_group_name);
                    break;
                case VIEW_TYPE_ITEM:
                    convertView = ViewUtils.inflate(R.layout.item_integral_out);
                    viewHolder.integral_out_time = (TextView) convertView.findViewById(R.id.integral_out_time);
                    viewHolder.integral_out_team = (TextView) convertView.findViewById(R.id.integral_out_team);
                    viewHolder.integral_out_teamgroup = (TextView) convertView.findViewById(R.id.integral_out_teamgroup);
                    break;
            }
            // The tag is set once after either branch because both layouts use the same holder
            // class.
            convertView.setTag(viewHolder);
        } else {
            viewHolder = (IntegralRankOutFragment.ViewHolder) convertView.getTag();
        }
        switch (type) {
            case VIEW_TYPE_GROUP:
                viewHolder.tv_groupname.setText(items.get(position).compeProcess);
                break;
            case VIEW_TYPE_ITEM:
                viewHolder.integral_out_time.setText(items.get(position).compeTime);

                // For example, team names A and B with 2 and 1 goals read "A 2-1 B".
                viewHolder.integral_out_team.setText(items.get(position).team1Name + " " + items.get(position).myteamnum + "-"
                        + items.get(position).oppnum + " " + items.get(position).team2Name);
                viewHolder.integral_out_teamgroup.setText(items.get(position).team1Group + "-" + items.get(position).team2Group);
                break;
        }
        return convertView;
    }
}
