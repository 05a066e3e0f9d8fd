/*
 * Flattens the cup's groups into one list for a ListView. Each group becomes a header row with its
 * group points title, followed by one row per team showing rank, name, count, points,
 * win-draw-loss record and goals. The flat list is built once in the constructor, and the set of
 * header positions decides both each row's view type and the rank shown on team rows. Header rows
 * and team rows use separate layouts and separate holder classes from the owning fragment.
 */
package cn.evtevel.footballbrother.fragment;

import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import cn.evtevel.footballbrother.R;
import cn.evtevel.footballbrother.bean.IntegralCupBean.IntegralCup;
import cn.evtevel.footballbrother.bean.IntegralCupBean.TeamList;
import cn.evtevel.footballbrother.utils.ViewUtils;

import java.util.ArrayList;
import java.util.List;
import java.util.TreeSet;

class IntegralCupAdapter extends BaseAdapter {
    private static final int VIEW_TYPE_ITEM = 0;
    private static final int VIEW_TYPE_GROUP = 1;
    private static final int VIEW_TYPE_OTHER = 2;

    /**
     * Indices in items that are header rows; the set is sorted so that floor() finds the nearest
     * header at or above a team row.
     */
    private TreeSet groupPositions = new TreeSet();
    private List<TeamList> items = new ArrayList<TeamList>();
    private List<IntegralCup> groups;
    /**
     * Holds only the last computed rank; each team row recomputes it from its own position, so the
     * order in which rows are bound does not matter.
     */
    private int rankCounter = 0;
    final IntegralRankCupFragment fragment;

    public IntegralCupAdapter(IntegralRankCupFragment fragment, List the_groups) {
        this.fragment = fragment;
        groups = the_groups;
        buildItems();
    }

    /**
     * For groups of 3 and 2 teams this gives headers at 0 and 4 and teams at 1–3 and 5–6, seven
     * rows in all.
     */
    private void buildItems() {
        items.clear();
        int groupIndex = 0;
        int itemIndex = 0;
        while (groupIndex < groups.size()) {
            groupPositions.add(itemIndex);
            // The header slot holds the group's first team, whose teamGroup supplies the header
            // text, so every group needs at least one team or get(0) throws.
            items.add(itemIndex, groups.get(groupIndex).teamList.get(0));
            items.addAll(itemIndex + 1, groups.get(groupIndex).teamList);
            // Moves past the header and the group's teams so the next header lands right after
            // them.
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
        // Only two types come back, matching getViewTypeCount, so the ListView reuses header rows
        // only at header positions and team rows only at team positions; the tag casts in getView
        // rely on this.
        return (groupPositions.contains(position) ? VIEW_TYPE_GROUP : VIEW_TYPE_ITEM);
    }

    public View getView(int position, View convertView, ViewGroup parent) {
        IntegralRankCupFragment.ViewHolder viewHolder = null;
        IntegralRankCupFragment.ViewHolder1 viewHolder1 = null;
        int type = getItemViewType(position);
        if (convertView == null) {
            switch (type) {
                case VIEW_TYPE_GROUP:
                    viewHolder1 = fragment.new ViewHolder1();
                    convertView = ViewUtils.inflate(R.layout.item_integral_cup_group);
                    viewHolder1.tv_groupname = (TextView) convertView.findViewById(R.id.cup_group_name);
                    convertView.setTag(viewHolder1);
                    break;
                case VIEW_TYPE_ITEM:
                    viewHolder = fragment.new ViewHolder();
                    convertView = ViewUtils.inflate(R.layout.item_integral_cup);
                    viewHolder.integral_ranking = (TextView) convertView.findViewById(R.id.integral_ranking);
                    viewHolder.integral_rank_tname = (TextView) convertView.findViewById(R.id.integral_rank_tname);
                    viewHolder.integral_rank_teamCount = (TextView) convertView.findViewById(R.id.integral_rank_teamCount);
                    viewHolder.integral_rank_integral = (TextView) convertView.findViewById(R.id.integral_rank_integral);
                    viewHolder.integral_rank_winfail = (TextView) convertView.findViewById(R.id.integral_rank_winfail);
                    viewHolder.integral_rank_win = (TextView) convertView.findViewById(R.id.integral_rank_win);
                    viewHolder.integral_rank_goal = (TextView) convertView.findViewById(R.id.integral_rank_goal);
                    viewHolder.integral_rank_oppgoal = (TextView) convertView.findViewById(R.id.integral_rank_oppgoal);
                    convertView.setTag(viewHolder);
                    break;
            }
        } else {
            switch (type) {
                case VIEW_TYPE_GROUP:
                    viewHolder1 = (IntegralRankCupFragment.ViewHolder1) convertView.getTag();
                    break;
                case VIEW_TYPE_ITEM:
                    viewHolder = (IntegralRankCupFragment.ViewHolder) convertView.getTag();
                    break;
            }
        }
        switch (type) {
            case VIEW_TYPE_GROUP:
                viewHolder1.tv_groupname.setText(items.get(position).teamGroup + "组积分");
                // Ranks come from each row's distance to its group header, so rows after a header
                // show 1, 2, 3.
                rankCounter = 0;
                break;
            case VIEW_TYPE_ITEM:
                // With the layout above, position 3 floors to header 0 and shows rank 3, and
                // position 5 floors to header 4 and shows rank 1.
                rankCounter = position - (Integer) groupPositions.floor(position);
                viewHolder.integral_ranking.setText(rankCounter + "");
                viewHolder.integral_rank_tname.setText(items.get(position).tname);
                viewHolder.integral_rank_teamCount.setText(items.get(position).teamCount + "");
                viewHolder.integral_rank_integral.setText(items.get(position).intenum + "");
                // Shown as win-draw-fail, for example "2-1-0".
                viewHolder.integral_rank_winfail.setText(items.get(position).win + "-" + items.get(position).draw + "-" + items.get(position).fail
                        + "");
                viewHolder.integral_rank_goal.setText(items.get(position).goal + "");
                viewHolder.integral_rank_oppgoal.setText(items.get(position).oppgoal + "");
                break;
            default:
                break;
        }
        return convertView;
    }
}
