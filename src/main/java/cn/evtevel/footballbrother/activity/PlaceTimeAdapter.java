/*
 * List adapter for one place's bookable time slots. Each row shows the start and end time, full or
 * half pitch, the rental price and a book button whose state follows ifreserve. getCount and
 * getView read activity.detailPlace each time they are called, so a replaced bean shows up once
 * the list redraws. Rows reuse their views through a PlaceTimeViewHolder kept as the view's tag.
 */
package cn.evtevel.footballbrother.activity;

import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.TextView;

import cn.evtevel.footballbrother.R;
import cn.evtevel.footballbrother.bean.DetailPlaceBean;
import cn.evtevel.footballbrother.utils.DateUtils2;
import cn.evtevel.footballbrother.utils.ViewUtils;

import java.util.List;

public class PlaceTimeAdapter extends BaseAdapter {
	final MyPlaceDetailActivity activity;

	/** The slots shown (activity.detailPlace's list when the adapter was made). */
	List<DetailPlaceBean.PlaceTimeList> placeTimeList;

	public PlaceTimeAdapter(MyPlaceDetailActivity activity) {
		this.activity = activity;
		placeTimeList = activity.detailPlace.data.placeTimeList;
	}

	@Override
	public int getCount() {
		// A null list yields 0 rows, so getView is never asked for a position in it.
		return activity.detailPlace.data.placeTimeList == null ? 0
				: activity.detailPlace.data.placeTimeList.size();
	}

	@Override
	public Object getItem(int position) {
		// getItem and getItemId return placeholders; rows and clicks use the position in the
		// activity's list.
		return null;
	}

	@Override
	public long getItemId(int position) {
		return 0;
	}

	/**
	 * Holds the slot bound most recently by getView. BookButtonClickListener overwrites it with
	 * the slot that was tapped before putting it in the application cache.
	 */
	DetailPlaceBean.PlaceTimeList selectedTime;
	
	@Override
	public View getView(int position, View convertView, ViewGroup parent){
		PlaceTimeViewHolder holder;

		// A recycled row already carries its holder as a tag, so findViewById runs only once for
		// each inflated row.
		if (convertView == null) {
			holder = new PlaceTimeViewHolder(activity);
			convertView = ViewUtils.inflate(R.layout.activity_list_place_time_item);
			holder.beginTimeView = (TextView) convertView
					.findViewById(R.id.activity_list_place_time_item_begin_time);
			holder.endTimeView = (TextView) convertView
					.findViewById(R.id.activity_list_place_time_item_end_time);
			holder.fullHalfView = (TextView) convertView
					.findViewById(R.id.activity_list_place_time_item_full_half);
			holder.rentalView = (TextView) convertView
					.findViewById(R.id.activity_list_place_time_item_rental);
			holder.bookButton = (Button) convertView
					.findViewById(R.id.activity_list_place_time_item_book_button);
			convertView.setTag(holder);
		} else {
			holder = (PlaceTimeViewHolder) convertView.getTag();
		}

		selectedTime = activity.detailPlace.data.placeTimeList.get(position);
		holder.beginTimeView.setText(DateUtils2.formatTime(selectedTime.begintime));
		holder.endTimeView.setText(DateUtils2.formatTime(selectedTime.endtime)+"结束");
		// fullhalf "0" is full pitch and "1" is half pitch.
		if("0".equals(selectedTime.fullhalf)) {
			holder.fullHalfView.setText("全场");
		}else if("1".equals(selectedTime.fullhalf)){
			holder.fullHalfView.setText("半场");
		}
		// Adds the yen sign, so a rental of 80 shows as ¥80.
		holder.rentalView.setText("¥" + selectedTime.rental);
		
		String temp = selectedTime.ifreserve;
		// A new listener is set on every bind, so a recycled button books the slot at this
		// position and not the slot it was first made for.
		holder.bookButton.setOnClickListener(new BookButtonClickListener(this,position));
		if (temp.equals("1")) {//已订
			holder.bookButton.setClickable(false);
			holder.bookButton.setText("已订");
			holder.bookButton.setBackgroundDrawable(ViewUtils.getDrawable(R.drawable.appmsg_startorder_had));
		}else if(temp.equals("0")) {//预订
			holder.bookButton.setClickable(true);
			holder.bookButton.setText("预订");
			holder.bookButton.setBackgroundDrawable(ViewUtils.getDrawable(R.drawable.appmsg_startorder));
		}
		
		return convertView;
	}
}
