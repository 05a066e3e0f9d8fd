/*
 * Lists technical statistics rows, one per entry in the activity's techStatistics.data, showing
 * the date, the shot count and the card counts. It holds no data of its own and reads the
 * activity's field on every call, so replacing that field and resetting the adapter changes what
 * the list shows.
 */
package cn.evtevel.footballbrother.activity;

import cn.evtevel.footballbrother.R;

import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import cn.evtevel.footballbrother.bean.TechStatistics;

public class TechStatisticsAdapter extends BaseAdapter {
    public TechStatisticsAdapter(TechStatisticsActivity activity) {
        super();
        this.activity=activity;
    }

    public int getCount() {
        return activity.techStatistics.data.size();
    }

    public Object getItem(int i) {
        return null;
    }

    public long getItemId(int i) {
        return 0L;
    }

    /**
     * Rows are recycled. A new row inflates the layout once and caches its four text views in a
     * holder stored as the view tag. A reused row takes its holder back from the tag.
     */
    public View getView(int i, View view, ViewGroup viewgroup) {
        TechStatisticsViewHolder vh;
        if(view == null) {
            vh = new TechStatisticsViewHolder(activity);
            view = activity.getLayoutInflater().inflate(R.layout.item_tech_statistics, null);
            vh.dateText = (TextView)view.findViewById(R.id.tech_compe_date);
            vh.shotNumText = (TextView)view.findViewById(R.id.tech_shot_num);
            vh.redCardText = (TextView)view.findViewById(R.id.tech_red_card);
            vh.yellowCardText = (TextView)view.findViewById(R.id.tech_yellow_card);
            view.setTag(vh);
        } else {
            vh = (TechStatisticsViewHolder)view.getTag();
        }
        TechStatistics.DataList data = activity.techStatistics.data.get(i);
        vh.dateText.setText(data.compedate);
        vh.shotNumText.setText(data.shotnum);
        vh.redCardText.setText(data.redcard);
        vh.yellowCardText.setText(data.yellowcard);
        return view;
    }

    final TechStatisticsActivity activity;
}
