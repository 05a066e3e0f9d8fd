/*
 * Fills the real-time fixture list from a list of EventsNotice items, one row per item, using a
 * view holder so a recycled row reuses its looked-up child views. Each row shows two team logos,
 * team texts, kickoff time with match name, a date header and an optional media link. The media
 * link opens the news detail screen through RealTimeNewsClickListener. The list is held by
 * reference, so items that callers append and announce with notifyDataSetChanged appear as new
 * rows.
 */
package cn.evtevel.footballbrother.activity;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cn.evtevel.footballbrother.R;
import cn.evtevel.footballbrother.bean.EventsNoticeBean.EventsNotice;
import cn.evtevel.footballbrother.utils.ViewUtils;

import com.baidu.navisdk.util.common.StringUtils;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.kymjs.aframe.bitmap.KJBitmap;

class RealTimeListAdapter extends BaseAdapter {
	final RealTimeActivity activity;
	private List<EventsNotice> items;
	private Context context;
	public RealTimeListAdapter(final RealTimeActivity context, Context _context,
			List<EventsNotice> items) {
		super();
		this.activity = context;
		this.context = _context;
		this.items = items;	
	}

	public int getCount() {
		// A null list counts as empty, so the ListView shows no rows.
		return (items == null) ? 0 : items.size();
	}

	public Object getItem(int position) {
		return items.get(position);
	}

	public long getItemId(int position) {
		// The position doubles as the id, so an item's id changes if items before it are added or
		// removed.
		return position;
	}

	public View getView(final int position, View convertView, ViewGroup parent) {
		final Map<String, Object> row = new HashMap<String, Object>();
		RealTimeActivity.ViewHolder holder;

		// Only a fresh row inflates the layout and looks up its children; the holder stored as the
		// tag lets reuse skip findViewById.
		if (convertView == null) {
			holder = activity.new ViewHolder();
			convertView = ViewUtils.inflate(R.layout.favourite_list_item);
			holder.real_logo1_img = (ImageView) convertView.findViewById(R.id.real_logo1_img);
			holder.real_logo2_img = (ImageView) convertView.findViewById(R.id.real_logo2_img);
			holder.real_teamid1 = (TextView) convertView.findViewById(R.id.real_teamid1);
			holder.real_team2 = (TextView) convertView.findViewById(R.id.real_team2);
			holder.real_watchbegintime_watchname = (TextView) convertView.findViewById(R.id.real_watchbegintime_watchname);
			holder.real_watchdate = (TextView) convertView.findViewById(R.id.real_watchdate);
			holder.date_rl = (RelativeLayout) convertView.findViewById(R.id.date_rl);
			holder.real_time_media = (TextView) convertView.findViewById(R.id.real_time_media);
			convertView.setTag(holder);
		} else {
			holder = (RealTimeActivity.ViewHolder) convertView.getTag();
		}
	
		// A logo loads only for a non-empty URL. Otherwise the ImageView is cleared.
		if (StringUtils.isNotEmpty(items.get(position).logo1)) {
			KJBitmap.create().display(holder.real_logo1_img, items.get(position).logo1);
		} else {
			holder.real_logo1_img.setImageDrawable(null);
		}
		
		if (StringUtils.isNotEmpty(items.get(position).logo2)) {
			KJBitmap.create().display(holder.real_logo2_img, items.get(position).logo2);
		} else {
			holder.real_logo2_img.setImageDrawable(null);
		}
		
		holder.real_teamid1.setText(items.get(position).teamid1);
		holder.real_team2.setText(items.get(position).team2);
		holder.real_watchbegintime_watchname.setText(items.get(position).watchbegintime + "  " + items.get(position).watchname);
		
		holder.real_watchdate.setText(items.get(position).watchdate);
		// The date header shows only on the first row of each date. Row 0 always shows it, and a
		// later row hides it when its watchdate equals the previous row's, so dates A, A, B give
		// headers on rows 0 and 2. Both branches set visibility because a recycled row keeps its
		// old state.
		if (position != 0) {
		    if (items.get(position).watchdate.equals(items.get(position-1).watchdate)) {
				holder.date_rl.setVisibility(View.GONE);
			} else {
				holder.date_rl.setVisibility(View.VISIBLE);
			}
		}else {
		    holder.date_rl.setVisibility(View.VISIBLE);
		}
		
		final EventsNotice notice = items.get(position);
		// Only the exact string "0" hides the media link; any other value, null included, shows it
		// and binds a listener for this row's notice.
		if ("0".equals(notice.havecontent)) {
			holder.real_time_media.setVisibility(View.GONE);
		} else {
			holder.real_time_media.setVisibility(View.VISIBLE);
			holder.real_time_media.setOnClickListener(new RealTimeNewsClickListener(RealTimeListAdapter.this , notice));
		}
		return convertView;
	}

}
