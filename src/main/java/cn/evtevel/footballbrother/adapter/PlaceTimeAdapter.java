/*
 * Adapter that lists the bookable time slots of one place, with start and end time, field type,
 * price and a reserve button. It must be built with a PlaceDetailActivity as its context. Each
 * button gets a ReserveClickListener, which reads the activity's current selections through the
 * adapter when it is tapped.
 */
package cn.evtevel.footballbrother.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.TextView;

import cn.evtevel.footballbrother.R;
import cn.evtevel.footballbrother.activity.PlaceDetailActivity;
import cn.evtevel.footballbrother.bean.PlaceTime;

import java.util.List;

public class PlaceTimeAdapter extends BaseAdapter {

	private LayoutInflater inflater;
	private List<PlaceTime> times;
	Context context;
	PlaceDetailActivity activity;

	public PlaceTimeAdapter(Context context, List<PlaceTime> times){
		this.context = context;
		// The cast makes PlaceDetailActivity a precondition; any other context throws
		// ClassCastException here.
		this.activity = (PlaceDetailActivity) context;
		this.inflater = LayoutInflater.from(context);
		this.times = times;
	}

	@Override
	public int getCount() {
		return this.times.size();
	}

	@Override
	public Object getItem(int arg0) {
		return this.times.get(arg0);
	}

	@Override
	public long getItemId(int arg0) {
		return arg0;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		PlaceTimeViewHolder holder;
		if (convertView == null) {
			holder= new PlaceTimeViewHolder(this);
			convertView= this.inflater.inflate(R.layout.item_placetime, null);
			holder.beginText= ((TextView)convertView.findViewById(R.id.beginTime));
			holder.endText= ((TextView)convertView.findViewById(R.id.endTime));
			holder.fullHalfText= ((TextView)convertView.findViewById(R.id.fullHalfType));
			holder.priceText= ((TextView)convertView.findViewById(R.id.reservePrice));
			holder.reserveButton= ((Button)convertView.findViewById(R.id.bt_reserve));
			convertView.setTag(holder);
		} else {
			holder= (PlaceTimeViewHolder)convertView.getTag();
		}
		PlaceTime time= times.get(position);
		holder.beginText.setText(time.getBegintime());
		// String.valueOf turns a null end time into the text "null" instead of throwing.
		holder.endText.setText(new StringBuilder(String.valueOf(time.getEndtime())).append("结束").toString());
		// "0" and "1" map to the two field-type labels; any other value, including null, shows the
		// fallback label.
		if ("0".equals(time.getFullhalf())) {
			holder.fullHalfText.setText("全场");
		} else if ("1".equals(time.getFullhalf())) {
			holder.fullHalfText.setText("半场");
		} else {
			holder.fullHalfText.setText("不详");
		}
		holder.priceText.setText(new StringBuilder("¥").append(time.getRental()).toString());

		String ifreserve= times.get(position).getIfreserve();
		// A new listener is made on each bind so that it captures this row's slot even when the
		// view is recycled.
		holder.reserveButton.setOnClickListener(new ReserveClickListener(this, time));
		// setOnClickListener makes the view clickable, so the clickable state must be set after
		// it. A value of "1" locks the button as already booked. "0" or null leaves it bookable.
		// Any other value changes nothing, so the row keeps whatever state its recycled view had.
		if (ifreserve != null) {
			if (ifreserve.equals("1")) {
				holder.reserveButton.setClickable(false);
				holder.reserveButton.setText("已订");
				holder.reserveButton.setBackgroundDrawable(this.context.getResources().getDrawable(R.drawable.already_reserve_button_selector));
			} else if (ifreserve.equals("0")) {
				holder.reserveButton.setClickable(true);
				holder.reserveButton.setText("预订");
				holder.reserveButton.setBackgroundDrawable(this.context.getResources().getDrawable(R.drawable.commit_booking_selector));
			}
		} else {
			holder.reserveButton.setClickable(true);
			holder.reserveButton.setText("预订");
			holder.reserveButton.setBackgroundDrawable(this.context.getResources().getDrawable(R.drawable.commit_booking_selector));
		}

		return convertView;
	}

}
