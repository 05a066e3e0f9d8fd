package cn.evtevel.footballbrother.activity;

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

    /**
     * Reads the activity's current result on every call, so techStatistics and its data list must
     * be non-null while this adapter is attached.
     */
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
     * Recycled rows reuse the holder kept in the tag; only new rows inflate and look up their four
     * text views.
     */
    public View getView(int i, View view, ViewGroup viewgroup) {
        TechStatisticsViewHolder vh;
        if(view == null) {
            vh = new TechStatisticsViewHolder(activity);
            view = activity.getLayoutInflater().inflate(0x7f0300f6, null);
            vh.dateText = (TextView)view.findViewById(0x7f0b049d);
            vh.shotNumText = (TextView)view.findViewById(0x7f0b049e);
            vh.redCardText = (TextView)view.findViewById(0x7f0b049f);
            vh.yellowCardText = (TextView)view.findViewById(0x7f0b04a0);
            view.setTag(vh);
        } else {
            vh = (TechStatisticsViewHolder)view.getTag();
        }
        // Position i indexes straight into the same list that getCount sizes.
        TechStatistics.DataList data = activity.techStatistics.data.get(i);
        vh.dateText.setText(data.compedate);
        vh.shotNumText.setText(data.shotnum);
        vh.redCardText.setText(data.redcard);
        vh.yellowCardText.setText(data.yellowcard);
        return view;
    }

    final TechStatisticsActivity activity;
}
