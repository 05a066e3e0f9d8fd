package cn.evtevel.footballbrother.activity;

import android.graphics.Color;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import cn.evtevel.footballbrother.R;
import cn.evtevel.footballbrother.bean.XiTongNewsBean$NewsListBean;
import cn.evtevel.footballbrother.utils.ViewUtils;

/**
 * Reads rows straight from activity.newsBean.data. newsBean and its data list must be non-null
 * before the list asks for rows. Any change to that list needs notifyDataSetChanged to show.
 */
public class XiTongXiaoXiActivity$XiTongAdapter extends BaseAdapter{
		
		public XiTongXiaoXiActivity$XiTongAdapter(XiTongXiaoXiActivity xitongxiaoxiActivity) {
			
			this.activity = xitongxiaoxiActivity;
		}

		final XiTongXiaoXiActivity activity;
		@Override
		public int getCount() {
			return activity.newsBean.data.size();
		}

		@Override
		public Object getItem(int position) {
			XiTongNewsBean$NewsListBean newsListBean = activity.newsBean.data.get(position);
			return newsListBean;
		}

		@Override
		public long getItemId(int position) {
			// Every row reports id 0, so ids cannot tell rows apart; item clicks use
			// getItemAtPosition instead.
			return 0;
		}

		@Override
		public View getView(int position, View convertView, ViewGroup parent) {
			XiTongXiaoXiActivity$XiTongAdapter$ViewHolder holder = null;
			// Only a new row inflates and looks up its views. A recycled row brings its holder in
			// its tag.
			if(convertView==null){
				holder = new XiTongXiaoXiActivity$XiTongAdapter$ViewHolder(this);
				convertView = ViewUtils.inflate(R.layout.item_xitong_news);

				holder.iv_xitongnews_logo = (ImageView) convertView.findViewById(R.id.iv_xitongnews_logo);
				holder.tv_xitongnews_title = (TextView) convertView.findViewById(R.id.tv_xitongnews_title);
				holder.tv_xitongnews_content = (TextView) convertView.findViewById(R.id.tv_xitongnews_content);
				holder.tv_xitongnews_time = (TextView) convertView.findViewById(R.id.tv_xitongnews_time);
				
				convertView.setTag(holder);
			}else{holder = (XiTongXiaoXiActivity$XiTongAdapter$ViewHolder) convertView.getTag();}
			
			XiTongNewsBean$NewsListBean newsListBean = activity.newsBean.data.get(position);
			//已读，未读分别给值
			String id = newsListBean.id;
			// An id with no stored flag counts as unread. Both branches set the colours because a
			// recycled row keeps the previous row's colours.
			boolean read = ViewUtils.getPreferences().getBoolean(id, false);
			if(read){
				System.out.println("===========true");
				holder.tv_xitongnews_title.setTextColor(Color.GRAY);
				holder.tv_xitongnews_content.setTextColor(Color.GRAY);
			}else{
				System.out.println("===========false");
				holder.tv_xitongnews_title.setTextColor(Color.BLACK);
				holder.tv_xitongnews_content.setTextColor(Color.BLACK);
			}
			holder.tv_xitongnews_title.setText(newsListBean.title);
			holder.tv_xitongnews_content.setText(newsListBean.descr);
			holder.tv_xitongnews_time.setText(newsListBean.addtime);

			return convertView;
		}
		
	}
