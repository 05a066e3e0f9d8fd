/*
 * Backs a city picker list in which each row shows a city name with a checkbox. A letter heading
 * sits above the first city of each initial letter, and the row at position 0 is headed "当前城市"
 * instead. Headings come from the SectionIndexer methods, which use a city's first-letter
 * character code as its section number. Checkbox states come from a map keyed by row position.
 */
package cn.evtevel.footballbrother.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.CheckBox;
import android.widget.SectionIndexer;
import android.widget.TextView;

import cn.evtevel.footballbrother.R;
import cn.evtevel.footballbrother.bean.ExistPlaceCity;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * @description 有sectionheader 的 listview 的adapter
 */
public class CityListAdapter extends BaseAdapter implements SectionIndexer {

	/**
	 * Stored by reference, not copied, so updateListView clears and refills the caller's own list
	 * object.
	 */
	private List<ExistPlaceCity> cities = null;
	private Context context;

	/**
	 * Static, so all instances share one map and each new adapter replaces it. Keys are row
	 * positions.
	 */
	public static Map<Integer, Boolean> isSelected;

	public CityListAdapter(Context context, List<ExistPlaceCity> users) {
		this.context = context;
		this.cities = users;
		initSelections();
	}

	/**
	 * 取字符串首字母并转为大写，不是A-Z字母时返回#
	 * 
	 * @param str
	 * @return String
	 */
	private String toSectionLetter(String str) {
		// Keeps only the first non-space character, so " beijing" gives "B" and "上海" gives "#". An
		// empty or all-space string makes substring throw.
		str = str.trim().substring(0, 1);
		str = str.toUpperCase();
		if (str.matches("[A-Z]")) {
			return str;
		}
		return "#";
	}

	/**
	 * 初始化选中状态，默认只选中第一项
	 */
	private void initSelections() {
		isSelected = new HashMap<Integer, Boolean>();
		// Three cities give {0=true, 1=false, 2=false}. An empty list leaves the map empty.
		for (int i = 0; i < cities.size(); i++) {
			if (i == 0) {
				isSelected.put(i, true);
			} else {
				isSelected.put(i, false);
			}
		}
	}

	@Override
	public int getCount() {
		return cities.size();
	}

	@Override
	public Object getItem(int position) {
		return cities.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public int getPositionForSection(int section) {
		// Linear scan that returns the first row whose upper-cased first letter equals the section
		// code, or -1 if none matches. Each call walks the list from the start.
		for (int i = 0; i < getCount(); i++) {
			char firstChar = cities.get(i).getFirstLetter().toUpperCase()
					.charAt(0);
			if (firstChar == section) {
				return i;
			}
		}
		return -1;
	}

	@Override
	public int getSectionForPosition(int position) {
		// 返回首字母的字符值
		return cities.get(position).getFirstLetter().charAt(0);
	}

	@Override
	public Object[] getSections() {
		return null;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {

		final ItemHolder2 holder;
		ExistPlaceCity pc = cities.get(position);
		if (convertView == null) {
			holder = new ItemHolder2();
			convertView = LayoutInflater.from(context).inflate(
					R.layout.item_live_place_city, null);
			holder.title = (TextView) convertView.findViewById(R.id.name);
			holder.subtitle = (TextView) convertView.findViewById(R.id.cityname);
			holder.checkBox = (CheckBox) convertView.findViewById(R.id.cb);
			convertView.setTag(holder);
		} else {
			holder = (ItemHolder2) convertView.getTag();
		}
		if (position == 0) {
			holder.title.setVisibility(View.VISIBLE);
			holder.title.setText("当前城市");
		} else {
			// Only the first row of a letter shows a heading. If rows 3 and 4 both start with 'B',
			// both map to section 66 and the scan returns 3. Row 3 then shows "B" and row 4 hides
			// its heading.
			if (position == getPositionForSection(getSectionForPosition(position))) {
				holder.title.setVisibility(View.VISIBLE);
				holder.title.setText(pc.getFirstLetter());
			} else {
				holder.title.setVisibility(View.GONE);
			}
		}

		holder.subtitle.setText(cities.get(position).getCityName());
		holder.checkBox.setChecked(isSelected.get(position));
		return convertView;
	}

	/**
	 * 清除所有选中状态
	 * */
	public void resetSelects() {
		// Clears every position, including position 0, which initSelections had checked. Nothing
		// here triggers a redraw.
		for (int i = 0; i < cities.size(); i++) {
			isSelected.put(i, false);
		}
	}
	/**
	 * 当ListView数据发生变化时,调用此方法来更新ListView
	 * @param list
	 */
	public void updateListView(List<ExistPlaceCity> list){
		cities.clear();
		cities.addAll(list);
		// Makes the attached list rebuild its rows from the refilled contents.
		notifyDataSetChanged();
	}
}
