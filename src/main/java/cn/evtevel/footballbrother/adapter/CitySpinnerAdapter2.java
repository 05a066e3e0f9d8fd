/*
 * Spinner adapter that shows each ExistPlaceCity by its city name, centred, at text size 16 in the
 * smallest_text colour. Only the closed spinner view is styled here; the dropdown rows come from
 * ArrayAdapter's default rendering of the same layout.
 */
package cn.evtevel.footballbrother.adapter;

import android.content.Context;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import cn.evtevel.footballbrother.R;
import cn.evtevel.footballbrother.bean.ExistPlaceCity;

import java.util.List;

public class CitySpinnerAdapter2 extends ArrayAdapter<ExistPlaceCity>{
	private List<ExistPlaceCity> items;
	private Context context;
	public CitySpinnerAdapter2(Context context,List<ExistPlaceCity> items){
		super(context, android.R.layout.simple_spinner_item, items);
		this.context = context;
		this.items = items;
	}
	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		
		if(convertView == null){
			
			// Inflating against parent without attaching keeps the parent's layout params; a
			// recycled convertView skips this step and is only rebound below.
			convertView = LayoutInflater.from(context).inflate(android.R.layout.simple_spinner_item, parent, false);
		}
		
		TextView tv = (TextView)convertView.findViewById(android.R.id.text1);
		tv.setText(items.get(position).getCityName());
		tv.setTextSize(16);
		tv.setTextColor(context.getResources().getColor(R.color.smallest_text));
		tv.setGravity(Gravity.CENTER_HORIZONTAL);
		return convertView;
	}
}
