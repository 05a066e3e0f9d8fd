/*
 * Renders each impression as a fixed-style tag showing its name and count. Every row gets the same
 * blue rounded background with white text. Rows hold no selection state; the adapter only reads
 * the list it was given.
 */
package cn.evtevel.footballbrother.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cn.evtevel.footballbrother.R;
import cn.evtevel.footballbrother.bean.FriendsListBean;
import cn.evtevel.footballbrother.utils.ViewUtils;

import java.util.List;

/*
 *  显示印象标签的适配器
 */

public class FriendsTagAdapter extends BaseAdapter {

    private Context context;
    private List<FriendsListBean.Impression> impressions;

    /**
     * Keeps the list by reference, so changes to it show once the list redraws.
     */
    public FriendsTagAdapter(Context context, List<FriendsListBean.Impression> impressions) {
        this.context = context;
        this.impressions = impressions;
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
        FriendsTagHolder holder;
        if(convertView == null){
            holder = new FriendsTagHolder(this);
            convertView = ViewUtils.inflate(R.layout.item_select_friends_tags);
            holder.layout = (RelativeLayout) convertView.findViewById(R.id.layout);
            holder.nameView = (TextView) convertView.findViewById(R.id.name);
            holder.numView = (TextView) convertView.findViewById(R.id.num);
            convertView.setTag(holder);
        }else{
            holder = (FriendsTagHolder) convertView.getTag();
        }

        holder.nameView.setText(impressions.get(position).name);
        // The count gets a trailing plus sign, so a num of 12 shows as "12+".
        holder.numView.setText(impressions.get(position).num + "+");
        // Style is reapplied on every bind even though it never varies, so a recycled view always
        // ends in the same state.
        holder.layout.setBackgroundResource(R.drawable.bg_blue_round_tag);
        holder.nameView.setTextColor(context.getResources().getColor(R.color.white));
        holder.numView.setTextColor(context.getResources().getColor(R.color.white));
        // Cleared on each bind, so the tag layout is never a clickable view, whatever the layout
        // file sets.
        holder.layout.setClickable(false);

        return convertView;
    }
}
