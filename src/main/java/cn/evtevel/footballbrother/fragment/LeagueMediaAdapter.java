/*
 * Fills LeagueMediaFragment's grid cells from item_league_media. Each cell shows a cover image, an
 * optional tab title, a "home team, score:score, away team" line and the match date. For example,
 * team1_name A, myteamnum 2, oppnum 1 and team2_name B give "A2:1B". Cells are recycled through
 * the fragment's inner ViewHolder kept in the view tag. The list reference is the one passed in,
 * so changes the fragment makes to that list show after notifyDataSetChanged.
 */
package cn.evtevel.footballbrother.fragment;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import cn.evtevel.footballbrother.R;
import cn.evtevel.footballbrother.bean.LeagueMediaBean.LeagueMedia;
import cn.evtevel.footballbrother.utils.ViewUtils;

import com.nostra13.universalimageloader.core.ImageLoader;

import java.util.List;

/**
	 * GridView适配器类
	 * */
	class LeagueMediaAdapter extends BaseAdapter 
	{
		/**
		 * Required to construct the fragment's inner ViewHolder class.
		 */
		final LeagueMediaFragment leagueMediaFragment;
		private Context context;
		/**
		 * May be null; getCount then reports no cells.
		 */
		private List<LeagueMedia> mediaList;

		public LeagueMediaAdapter(LeagueMediaFragment leagueMediaFragment, Context context ,List mediaList)
		{
			this.leagueMediaFragment = leagueMediaFragment;
			this.context = context;
			this.mediaList = mediaList;
		}
		
		@Override
		public int getCount() 
		{
			return mediaList == null ? 0 : mediaList.size();
		}

		@Override
		public Object getItem(int position) {
			return mediaList.get(position);
		}

		@Override
		public long getItemId(int position) {
			return position;
		}

		
		@Override
		public View getView(int position, View convertView, ViewGroup parent) 
		{
			LeagueMediaFragment.ViewHolder holder;
			if (convertView == null) 
			{
				holder = leagueMediaFragment.new ViewHolder();
				convertView = ViewUtils.inflate(R.layout.item_league_media);
				holder.tv_tab = (TextView) convertView.findViewById(R.id.tv_tab);
				holder.tv_title = (TextView) convertView.findViewById(R.id.tv_title);
				holder.tv_date = (TextView) convertView.findViewById(R.id.tv_date);
				holder.iv_img = (ImageView) convertView.findViewById(R.id.iv_img);
				holder.iv_img_media = (ImageView) convertView.findViewById(R.id.iv_img_media);
				holder.iv_img_fl = (FrameLayout) convertView.findViewById(R.id.iv_img_fl);
				convertView.setTag(holder);
				
			} else {
				holder = (LeagueMediaFragment.ViewHolder) convertView.getTag();
			}
			
			//设置本页面的数据
				//加图片
			if(!TextUtils.isEmpty(mediaList.get(position).coverImg))
			{ 
				ImageLoader.getInstance().displayImage(mediaList.get(position).coverImg, holder.iv_img);
			}else{
				// With no cover, any pending load for this recycled ImageView is cancelled and the
				// drawable cleared. This stops an earlier entry's picture from staying or arriving
				// late.
				ImageLoader.getInstance().cancelDisplayTask(holder.iv_img);
				holder.iv_img.setImageDrawable(null);
			}
				//tab标题
			if(!TextUtils.isEmpty(mediaList.get(position).title))
			{
				holder.tv_tab.setText(mediaList.get(position).title);
				// Visibility is restored on each bind because a recycled cell may have been hidden
				// for an entry without a title.
				holder.tv_tab.setVisibility(View.VISIBLE);
			}else{
				holder.tv_tab.setVisibility(View.GONE);
			}
				
				//title：主队+比分+客队
			holder.tv_title.setText(mediaList.get(position).team1_name+mediaList.get(position).myteamnum
					+":"+mediaList.get(position).oppnum+mediaList.get(position).team2_name);
				
				//日期
			holder.tv_date.setText(mediaList.get(position).compedate);
			
			return convertView;
		}
	}
