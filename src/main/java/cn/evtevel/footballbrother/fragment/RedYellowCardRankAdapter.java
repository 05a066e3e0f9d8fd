/*
 * Adapter for a card ranking list: each row shows the rank, the red and yellow card counts, the
 * team name and the team logo from the list given at construction. Rows are recycled through the
 * fragment's inner ViewHolder, and the first three rows get highlight colours that must be undone
 * when such a view is reused further down.
 */
package cn.evtevel.footballbrother.fragment;

import android.content.Context;
import android.content.res.ColorStateList;
import android.graphics.Color;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import cn.evtevel.footballbrother.R;
import cn.evtevel.footballbrother.bean.RedYellowCardRank;
import cn.evtevel.footballbrother.utils.ViewUtils;

import java.util.List;

import org.kymjs.aframe.bitmap.KJBitmap;

class RedYellowCardRankAdapter extends BaseAdapter{
	/**
	 * Needed both to create the fragment's inner ViewHolder instances and to reach its resources
	 * for the highlight colours.
	 */
	final RedYellowCardRankFragment fragment;
	private Context context;
	private List<RedYellowCardRank.RedYellowCard> items;
	
	public RedYellowCardRankAdapter(RedYellowCardRankFragment fragment, Context context, List<RedYellowCardRank.RedYellowCard> items){
		this.fragment=fragment;
		this.context=context;
		this.items=items;
	}	
	
	@Override
	public int getCount() {		
		// A null list gives zero rows; getItem and getView index into the list without this check.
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
		RedYellowCardRankFragment.ViewHolder holder;
		if(convertView==null){//说明还没有加载过布局
			holder=fragment.new ViewHolder();
			convertView=ViewUtils.inflate(R.layout.yiscard_rank_item);	
			holder.redyellowcard_ranking=(TextView)convertView.findViewById(R.id.redyellowcard_ranking);
			holder.redyellowcard_rank_rednum=(TextView)convertView.findViewById(R.id.redyellowcard_rank_rednum);
			holder.redyellowcard_rank_yellownum=(TextView)convertView.findViewById(R.id.redyellowcard_rank_yellownum);
			holder.redyellowcard_rank_tname=(TextView)convertView.findViewById(R.id.redyellowcard_rank_tname);
			holder.redyellowcard_rank_tlogo=(ImageView)convertView.findViewById(R.id.redyellowcard_rank_tlogo);
			// Each text view keeps its layout text colours as its tag, so rows below rank 3 can be reset.
			holder.redyellowcard_ranking.setTag(holder.redyellowcard_ranking.getTextColors());
			holder.redyellowcard_rank_rednum.setTag(holder.redyellowcard_rank_rednum.getTextColors());
			holder.redyellowcard_rank_yellownum.setTag(holder.redyellowcard_rank_yellownum.getTextColors());
			
			convertView.setTag(holder);
		}else{
			holder=(RedYellowCardRankFragment.ViewHolder)convertView.getTag();
		}
		// Positions 0, 1 and 2, shown as ranks 1 to 3, get the highlight colours.
		if(position<3){
			holder.redyellowcard_ranking.setTextColor(fragment.getResources().getColor(R.color.sold));
			holder.redyellowcard_rank_rednum.setTextColor(Color.RED);
			holder.redyellowcard_rank_yellownum.setTextColor(fragment.getResources().getColor(R.color.yellow));
		}else{
			// Restoring the stored layout colours is needed because a recycled view may come from
			// a top-three row and would otherwise keep its highlight.
			holder.redyellowcard_ranking.setTextColor((ColorStateList)holder.redyellowcard_ranking.getTag());
			holder.redyellowcard_rank_rednum.setTextColor((ColorStateList)holder.redyellowcard_rank_rednum.getTag());
			holder.redyellowcard_rank_yellownum.setTextColor((ColorStateList)holder.redyellowcard_rank_yellownum.getTag());
		}
		// The rank is the list position plus one, so position 4 shows 5, and the order of the list
		// alone decides the ranking.
		int ranking=position+1;
		KJBitmap kjb=KJBitmap.create();
		// A missing logo URL is passed as an empty string rather than null.
		kjb.display(holder.redyellowcard_rank_tlogo, items.get(position).flagurl==null?"":items.get(position).flagurl);
		
		holder.redyellowcard_ranking.setText(ranking+"");	
		holder.redyellowcard_rank_rednum.setText(items.get(position).redcard);
		holder.redyellowcard_rank_yellownum.setText(items.get(position).yellowcard);
		holder.redyellowcard_rank_tname.setText(items.get(position).tname);
		return convertView;
	}

}
