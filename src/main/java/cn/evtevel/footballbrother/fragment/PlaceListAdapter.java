/*
 * Adapter that draws each place in fragment.bookingBean.data.placeList as a row with name,
 * address, picture, opening time and distance. It reads the fragment's bean on every call instead
 * of keeping its own list. The load tasks change what it shows by appending to that bean or
 * replacing it and attaching a new adapter. Rows are recycled through a PlaceViewHolder kept in
 * the view tag.
 */
package cn.evtevel.footballbrother.fragment;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import cn.evtevel.footballbrother.R;
import cn.evtevel.footballbrother.bean.MyBookingBean;
import cn.evtevel.footballbrother.utils.ViewUtils;

import java.text.DecimalFormat;

public class PlaceListAdapter extends BaseAdapter {
    final MyBookingFragmengt fragment;

    public PlaceListAdapter(MyBookingFragmengt fragment) {
        this.fragment = fragment;
    }

    @Override
    public int getCount() {
        // A null placeList counts as zero rows; bookingBean and its data must already be non-null.
        int count = fragment.bookingBean.data.placeList == null ? 0
                : fragment.bookingBean.data.placeList.size();
        return count;
    }

    @Override
    public Object getItem(int position) {

        return fragment.bookingBean.data.placeList.get(position);
    }

    @Override
    public long getItemId(int position) {
        // Every row reports id 0, so item ids do not tell places apart.
        return 0;
    }
    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        PlaceViewHolder holder = null;
        if (convertView == null) {
            holder = new PlaceViewHolder(fragment);
            convertView = ViewUtils.inflate(R.layout.lv_myplace_items);
            holder.title = (TextView) convertView.findViewById(R.id.tv_title);
            holder.image = (ImageView) convertView.findViewById(R.id.iv_img);
            holder.address = (TextView) convertView
                    .findViewById(R.id.tv_address);
            holder.openTime = (TextView) convertView
                    .findViewById(R.id.tv_open_time);
            holder.distance = (TextView) convertView
                    .findViewById(R.id.tv_distance);
            convertView.setTag(holder);
        } else {
            holder = (PlaceViewHolder) convertView.getTag();
        }
        MyBookingBean.PlaceList pList = fragment.bookingBean.data.placeList.get(position);
        holder.title.setText(pList.pname);
        holder.address.setText(pList.address);
        // The default logo is decoded on each call and handed to the loader together with the
        // picture URL and an 80dp size.
        Bitmap defaultBitmap = BitmapFactory.decodeResource(
                fragment.mActivity.getResources(), R.drawable.default_logo);
        fragment.bitmapLoader.display(holder.image, pList.picture, defaultBitmap,
                ViewUtils.dip2px(80), ViewUtils.dip2px(80));

        // The pattern keeps two decimals and at least one integer digit: "3.14159" shows as
        // "3.14km" and "0.5" as "0.50km". A null or empty len clears the text, so a recycled row
        // does not keep an old distance.
        DecimalFormat format = new DecimalFormat("#####0.00");
        if (pList.len != null&&!pList.len.equals("")) {
            holder.distance.setText(format.format(Double.valueOf(pList.len))+"km");
        }else{
            holder.distance.setText("");
        }
        holder.openTime.setText(pList.opentime);
        return convertView;
    }
}
