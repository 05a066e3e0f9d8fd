/*
 * Supplies the closed-state view of a city spinner, showing each City's name centred in the
 * platform's simple spinner item layout.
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
import cn.evtevel.footballbrother.bean.City;

import java.util.List;

public class CitySpinnerAdapter extends ArrayAdapter<City> {
    private Context context;
    private List<City> cities;

    public CitySpinnerAdapter(Context context, List<City> cities) {
        // The same list is handed to ArrayAdapter, so getCount and getItem follow it, while the
        // field copy is read only by getView.
        super(context, android.R.layout.simple_spinner_item, cities);
        this.context = context;
        this.cities = cities;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // A recycled view is reused. Only a null convertView is inflated, and attachToRoot is
        // false so the spinner adds the view itself.
        if (convertView == null)
            convertView = LayoutInflater.from(context).inflate(android.R.layout.simple_spinner_item, parent, false);
        TextView textView = (TextView) convertView.findViewById(android.R.id.text1);
        // Only the selected-item view is customised; the dropdown rows still come from
        // ArrayAdapter's default, which shows each City's toString.
        textView.setText(cities.get(position).getName());
        textView.setTextSize(16);
        textView.setTextColor(context.getResources().getColor(R.color.attendance_text));
        textView.setGravity(Gravity.CENTER_HORIZONTAL);
        return convertView;
    }
}
