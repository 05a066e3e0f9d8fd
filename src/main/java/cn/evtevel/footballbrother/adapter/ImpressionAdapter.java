/*
 * Lists impression tags as text chips and highlights those in a selected list. getView reuses
 * convertView through a TextItemHolder tag and sets the impression's name. It then chooses green
 * text and background when the selected list contains the item, and gray otherwise. The selected
 * list starts empty and can be replaced with setSelectedImpressions. Colours change only when rows
 * are rebound, for example after notifyDataSetChanged.
 */
package cn.evtevel.footballbrother.adapter;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import cn.evtevel.footballbrother.R;
import cn.evtevel.footballbrother.bean.FriendsListBean;
import cn.evtevel.footballbrother.utils.ViewUtils;

import java.util.ArrayList;
import java.util.List;

public class ImpressionAdapter extends BaseAdapter {

    private Activity activity;
    private List<FriendsListBean.Impression> impressions;
    /**
     * Starts as an empty list, so nothing is highlighted until a caller supplies one.
     */
    private List<FriendsListBean.Impression> selectedImpressions;

    public ImpressionAdapter(Activity activity,
                             List<FriendsListBean.Impression> impressions) {
        this.activity = activity;
        this.impressions = impressions;
        selectedImpressions = new ArrayList<FriendsListBean.Impression>();
    }

    public void setSelectedImpressions(
            List<FriendsListBean.Impression> selectedImpressions) {
        // Stored by reference: later adds or removes in the caller's list change the highlighting
        // on the next bind.
        this.selectedImpressions = selectedImpressions;
    }

    @Override
    public int getCount() {
        return impressions.size();
    }

    @Override
    public Object getItem(int position) {
        return impressions.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        View view = convertView;
        TextItemHolder holder;
        if (view == null) {
            holder = new TextItemHolder(this);
            view = ViewUtils.inflate(R.layout.impression_item);
            holder.text = (TextView) view.findViewById(R.id.text);
            view.setTag(holder);
        } else {
            holder = (TextItemHolder) view.getTag();
        }
        holder.text.setText(impressions.get(position).name);
        // Matching uses Impression's equals, so selected entries must compare equal to the objects
        // in impressions. For example, with impressions [a, b] and selected [b], only the second
        // row turns green.
        if (selectedImpressions.contains(impressions.get(position))) {
            // Both branches set colour and background because a reused view still carries the
            // styling of whatever row it showed before.
            holder.text.setTextColor(activity.getResources().getColor(
                    R.color.green));
            holder.text.setBackgroundResource(R.drawable.text_bg_green);
        } else {
            holder.text.setTextColor(activity.getResources().getColor(
                    R.color.tuhao_black));
            holder.text.setBackgroundResource(R.drawable.text_bg_gray);
        }
        return view;
    }
}
