/*
 * Adapter for a shooter ranking list: each row shows the rank, the player nickname, the shot
 * count, the team name and the team logo from the list given at construction. Views are recycled
 * through the fragment's inner ViewHolder, and only the rank text is recoloured for the top three.
 */
package cn.evtevel.footballbrother.fragment;

import android.content.Context;
import android.content.res.ColorStateList;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import cn.evtevel.footballbrother.R;
import cn.evtevel.footballbrother.bean.ShotRank;
import cn.evtevel.footballbrother.utils.ViewUtils;

import java.util.List;

import org.kymjs.aframe.bitmap.KJBitmap;

class ShotRankAdapter extends BaseAdapter{
	final ShotRankFragment fragment;
	private Context context;
	private List<ShotRank.Shot> items;
	public ShotRankAdapter(ShotRankFragment fragment, Context context, List<ShotRank.Shot> items){
		this.fragment=fragment;
		this.context=context;
		this.items=items;
	}	
	@Override
	public int getCount() {		
		// A null list yields no rows.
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
		ShotRankFragment.ViewHolder holder;
		if(convertView==null){//说明还没有加载过布局
			holder=fragment.new ViewHolder();
			convertView=ViewUtils.inflate(R.layout.yizuq_shot_item);	
			holder.shot_ranking=(TextView)convertView.findViewById(R.id.shot_ranking);
			// The layout's own rank colours are kept as the view's tag so that recycled rows below
			// the top three can get them back.
			holder.shot_ranking.setTag(holder.shot_ranking.getTextColors());
			holder.shot_rank_nicheng=(TextView)convertView.findViewById(R.id.shot_rank_nicheng);
			holder.shot_rank_shotnum=(TextView)convertView.findViewById(R.id.shot_rank_shotnum);
			holder.shot_rank_tname=(TextView)convertView.findViewById(R.id.shot_rank_tname);
			holder.shot_rank_tlogo=(ImageView)convertView.findViewById(R.id.shot_rank_tlogo);			
			convertView.setTag(holder);
		}else{
			holder=(ShotRankFragment.ViewHolder)convertView.getTag();
		}	
		int ranking=position+1;
		// Positions 0 to 2, which are ranks 1 to 3, use the highlight colour; any other row
		// restores the stored colours, since its view may have been a top-three row before.
		if(position<3){
			holder.shot_ranking.setTextColor(fragment.getResources().getColor(R.color.sold));
		}else{
			holder.shot_ranking.setTextColor((ColorStateList)holder.shot_ranking.getTag());
		}
		holder.shot_ranking.setText(ranking+"");	
		holder.shot_rank_nicheng.setText(items.get(position).nicheng);
		holder.shot_rank_shotnum.setText(items.get(position).shotnum);
		holder.shot_rank_tname.setText(items.get(position).tname);
		KJBitmap kjb=KJBitmap.create();
		// A null logo URL is passed as an empty string.
		kjb.display(holder.shot_rank_tlogo, items.get(position).flagurl==null?"":items.get(position).flagurl);
		return convertView;
	}

}
