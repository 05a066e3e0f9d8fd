/*
 * Adapter for the news list: each row shows a news title, its content and, when there is one, a
 * title image, all taken from the list passed at construction. Views are recycled through the
 * fragment's inner ViewHolder.
 */
package cn.evtevel.footballbrother.fragment;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import cn.evtevel.footballbrother.R;
import cn.evtevel.footballbrother.bean.NewsnoticBean;
import cn.evtevel.footballbrother.utils.ViewUtils;

import com.baidu.navisdk.util.common.StringUtils;

import java.util.List;

import org.kymjs.aframe.bitmap.KJBitmap;

class TopLineAdapter extends BaseAdapter{
	final TopLineFragment fragment;
	private Context context;
	private List<NewsnoticBean.NewsNotic> items;
	
	public TopLineAdapter(TopLineFragment fragment, Context context, List<NewsnoticBean.NewsNotic> items){
		this.fragment=fragment;
		this.context=context;
		this.items=items;
	}
	
	
	@Override
	public int getCount() {		
		// A null list gives zero rows.
		return items==null?0:items.size();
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
	public View getView(int position, View convertView, ViewGroup parent) {
		TopLineFragment.ViewHolder holder;
		// An inflated row stores its holder as the view tag, and a recycled row gets the holder
		// back from there.
		if(convertView==null){//说明还没有加载过布局
			holder=fragment.new ViewHolder();
			convertView=ViewUtils.inflate(R.layout.topline_new_item);	
			holder.tv_title=(TextView)convertView.findViewById(R.id.topline_item_title);
			holder.tv_pub_date=(TextView)convertView.findViewById(R.id.tv_pub_date);
			holder.tv_content=(TextView)convertView.findViewById(R.id.topline_item_content);
			holder.iv_img=(ImageView)convertView.findViewById(R.id.iv_img);
			
			convertView.setTag(holder);
		}else{
			holder=(TopLineFragment.ViewHolder)convertView.getTag();
		}
		// Clearing the image when there is no URL stops a recycled row from showing the previous
		// item's picture.
		if(StringUtils.isNotEmpty(items.get(position).titleimage)){
			KJBitmap kjb=KJBitmap.create();
			kjb.display(holder.iv_img, items.get(position).titleimage);
		}else{
			holder.iv_img.setImageDrawable(null);
		}		
		// Four leading spaces indent the content text.
		holder.tv_content.setText("    "+items.get(position).content);
		holder.tv_title.setText(items.get(position).newstitle);
		return convertView;
	}

}
