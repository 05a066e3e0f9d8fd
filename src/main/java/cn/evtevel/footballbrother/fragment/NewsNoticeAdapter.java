/*
 * Binds NewsNotice items into rows of the lv_news_item layout for a list in NewsNoticeFragment,
 * reusing recycled rows through the fragment's ViewHolder kept in each view's tag. Each bind
 * either sets or hides the tab, date and image views, so nothing from a row's previous item stays
 * visible.
 */
package cn.evtevel.footballbrother.fragment;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import cn.evtevel.footballbrother.R;
import cn.evtevel.footballbrother.bean.NewsNoticeBean.NewsNotice;
import cn.evtevel.footballbrother.utils.ImageOptions;
import cn.evtevel.footballbrother.utils.ViewUtils;

import com.baidu.navisdk.util.common.StringUtils;
import com.nostra13.universalimageloader.core.ImageLoader;

import java.util.List;

 class NewsNoticeAdapter extends BaseAdapter{
  final NewsNoticeFragment fragment;
    private Context context;
    private List<NewsNotice> items;

    /**
     * Keeps the caller's list itself, so later changes to that list are what getView reads.
     */
    public NewsNoticeAdapter(NewsNoticeFragment fragment,Context context, List items) {
      this.fragment = fragment;
        this.context = context;
        this.items = items;
    }

    public int getCount() {
        // A null list counts as empty, but getItem and getView index it directly and so need a
        // non-null list.
        return items == null ? 0 : items.size();
    }

    public Object getItem(int position) {
        return items.get(position);
    }

    public long getItemId(int position) {
        return position;
    }

    public View getView(int position, View convertView, ViewGroup parent) {
      NewsNoticeFragment.ViewHolder holder;
        if (convertView == null) {
            // New rows only: inflate once and cache the child views in the holder so later binds
            // skip findViewById.
            holder=new NewsNoticeFragment.ViewHolder(fragment);
            convertView = ViewUtils.inflate(R.layout.lv_news_item);
            holder.tv_tab = (TextView) convertView.findViewById(R.id.tv_notice_tab);
            holder.tv_title = (TextView) convertView.findViewById(R.id.tv_notice_title);
            holder.tv_content = (TextView) convertView.findViewById(R.id.tv_notice_content);
            holder.tv_date = (TextView) convertView.findViewById(R.id.tv_notice_date);
            holder.iv_img = (ImageView) convertView.findViewById(R.id.iv_notice_img);
            convertView.setTag(holder);
        }
        else {
            holder = (NewsNoticeFragment.ViewHolder) convertView.getTag();
        }
      // An empty or null label hides the tab badge instead of showing blank space.
      if(!TextUtils.isEmpty(items.get(position).newsLabel)){
        holder.tv_tab.setVisibility(View.VISIBLE);
        holder.tv_tab.setText(items.get(position).newsLabel);
      }
        else {
          holder.tv_tab.setVisibility(View.GONE);
      }
      holder.tv_title.setText(items.get(position).title);
      holder.tv_content.setText(items.get(position).content);
      if(StringUtils.isNotEmpty(items.get(position).opdate)){
        String date = items.get(position).opdate;
        holder.tv_date.setVisibility(View.VISIBLE);
        // Only the first 16 characters of opdate are shown.
        holder.tv_date.setText(date.substring(0,16));
      }
      else{
        holder.tv_date.setVisibility(View.GONE);
      }
      if (!TextUtils.isEmpty(items.get(position).coverImg)) {
            ImageLoader.getInstance().displayImage(items.get(position).coverImg, holder.iv_img, ImageOptions.getCoverOptions());
        }
        else {
            // Cancelling first stops a load started for this view's earlier item from filling it
            // after it is cleared.
            ImageLoader.getInstance().cancelDisplayTask(holder.iv_img);
            holder.iv_img.setImageDrawable(null);
        }
        return convertView;
    }
}
