/*
 * Lists impression tags and colours each one by whether its id is among the selected impressions
 * set from outside. Selection is matched by id, not by object, and a null selection draws every
 * tag as unselected. Nothing here redraws rows when the selection changes, so rows already on
 * screen keep their colours until the list binds them again.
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

/**
 * 印象标签的适配器
 * 由于界面需要，该类需要和ItemHolder配置使用，
 * 全局变量selectedImpressions用来保存用户已选的印象标签，
 * 通过在Adapter之外使用setSelectedImpressions来传递数据给该适配器
 * 在getView中完成标签显示样式的修改
 * 
 */
public class FriendsImpressionAdapter extends BaseAdapter {
    private Activity activity;
    private List<FriendsListBean.Impression> impressions;
    /**
     * Scratch list of selected ids, cleared and refilled from selectedImpressions on every getView
     * call.
     */
    private List<String> selectedIds;
    private List<FriendsListBean.Impression> selectedImpressions;

    public FriendsImpressionAdapter(Activity activity,List<FriendsListBean.Impression> impressions) {
        this.activity = activity;
        this.impressions = impressions;
        this.selectedIds = new ArrayList<String>();
    }

    public void setSelectedImpressions(
            List<FriendsListBean.Impression> selectedImpressions) {
        // Only stores the reference; the caller's list is read again on each later getView.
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
        ItemHolder holder;
        if(convertView == null){
            holder = new ItemHolder(this);
            convertView = ViewUtils.inflate(R.layout.item_friends_impression);
            holder.textView = (TextView) convertView.findViewById(R.id.impression_name);
            // Set only when the holder is created; getView never reads or updates it.
            holder.checked = false;
            convertView.setTag(holder);
        }else{
            holder = (ItemHolder) convertView.getTag();
        }

        holder.textView.setText(impressions.get(position).name);
        // Rebuilt per row, so changes made to the caller's list since the last row are picked up.
        selectedIds.clear();
        if(selectedImpressions!=null){
            for(FriendsListBean.Impression impression:selectedImpressions){
                selectedIds.add(impression.id);
            }
        }
        // Every branch sets both the colour and the background, because a recycled view may still
        // carry the other style.
        if(selectedImpressions!=null){
            if(selectedIds.contains(impressions.get(position).id)){
                holder.textView.setTextColor(activity.getResources().getColor(R.color.red));
                holder.textView.setBackgroundResource(R.drawable.bg_gray_edge);
            }else{
                holder.textView.setTextColor(activity.getResources().getColor(R.color.blue_light));
                holder.textView.setBackgroundResource(R.drawable.bg_gray_edge_blue);
            }
        }else{
            holder.textView.setTextColor(activity.getResources().getColor(R.color.blue_light));
            holder.textView.setBackgroundResource(R.drawable.bg_gray_edge_blue);
        }
        return convertView;
    }

}
