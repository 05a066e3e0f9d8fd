/*
 * Adapter that lists places with name, address, picture, distance and opening time. Each row is
 * bound from the Place at its position. The picture is loaded through KJBitmap, which shows a
 * default image until the remote one is ready.
 */
package cn.evtevel.footballbrother.adapter;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import cn.evtevel.footballbrother.R;
import cn.evtevel.footballbrother.application.BaseApplication;
import cn.evtevel.footballbrother.bean.Place;
import cn.evtevel.footballbrother.utils.ViewUtils;

import java.text.DecimalFormat;
import java.util.List;

import org.kymjs.aframe.bitmap.KJBitmap;

public class PlaceAdapter extends BaseAdapter {

	private LayoutInflater inflater;
	private List<Place> places;
	private Context context;
	private KJBitmap bitmapLoader;
	private String lon;
	private String lat;

	public PlaceAdapter(Context context, List<Place> places){
		this.context = context;
		this.inflater = LayoutInflater.from(context);
		this.places = places;
		// A single KJBitmap loader is shared by every row of this adapter.
		this.bitmapLoader = KJBitmap.create();
		// Coordinates are read once when the adapter is built, with an empty string when none are
		// stored.
		this.lon = BaseApplication.getSharedPreferences().getString("lon", "");
		this.lat = BaseApplication.getSharedPreferences().getString("lat", "");
	}

	@Override
	public int getCount() {
		return this.places.size();
	}

	@Override
	public Object getItem(int arg0) {
		return this.places.get(arg0);
	}

	@Override
	public long getItemId(int arg0) {
		return arg0;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		PlaceViewHolder holder;
		// A row layout is inflated only when no recycled view is given. The holder cached in the
		// view's tag saves repeated findViewById calls.
		if (convertView == null) {
			holder= new PlaceViewHolder(this);
			convertView= this.inflater.inflate(R.layout.item_place, null);
			holder.nameText= ((TextView)convertView.findViewById(R.id.item_place_name));
			holder.picture= ((ImageView)convertView.findViewById(R.id.item_place_picture));
			holder.addressText= ((TextView)convertView.findViewById(R.id.item_place_address));
			holder.openTimeText= ((TextView)convertView.findViewById(R.id.item_place_opentime));
			holder.distanceText= ((TextView)convertView.findViewById(R.id.item_place_distance));
			convertView.setTag(holder);
		} else {
			holder= (PlaceViewHolder)convertView.getTag();
		}
		Place place= this.places.get(position);
		holder.nameText.setText(place.getPname());
		holder.addressText.setText(place.getAddress());
		// The fallback picture is decoded again on every bind.
		Bitmap mBitmap= BitmapFactory.decodeResource(this.context.getResources(), R.drawable.place_defalt);
		// The image is requested at 80 by 80 dp, turned into pixels for the current screen
		// density.
		this.bitmapLoader.display(holder.picture, place.getPicture(), mBitmap, ViewUtils.dip2px(80), ViewUtils.dip2px(80));
		// The pattern keeps exactly two decimals and at least one integer digit. For example, a
		// length of 2.5 becomes "2.50km" and 0.333 becomes "0.33km".
		DecimalFormat df= new DecimalFormat("#####0.00");
		holder.distanceText.setText(new StringBuilder(String.valueOf(df.format(place.getLen()))).append("km").toString());
		holder.openTimeText.setText(place.getOpentime());

		return convertView;
	}

}
