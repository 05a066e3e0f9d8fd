/*
 * Binds a list of nearby users to rows that show avatar, nickname, self-description and distance
 * in kilometres. getView reuses rows through a NearByPeopleViewHolder kept in the view tag and
 * loads avatars asynchronously with Universal Image Loader. When a row belongs to the signed-in
 * user, it takes the description from the local profile.
 */
package cn.evtevel.footballbrother.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import cn.evtevel.footballbrother.R;
import cn.evtevel.footballbrother.base.LocalUserInfo;
import cn.evtevel.footballbrother.bean.NearByPeopleBean.NearByPeopleList;
import cn.evtevel.footballbrother.utils.Constant;
import cn.evtevel.footballbrother.utils.ImageOptions;
import cn.evtevel.footballbrother.widget.RoundCornerImageView;

import com.nostra13.universalimageloader.core.ImageLoader;

import java.text.DecimalFormat;
import java.util.List;

public class NearByPeopleAdapter extends BaseAdapter {
	private String defaultDesc;
	private LayoutInflater inflater;
	private List<NearByPeopleList> people;
	private Context context;
	private String currentUserId;

	public NearByPeopleAdapter(Context context, List<NearByPeopleList> people,
			String currentUserId, String defaultDesc) {
		this.context = context;
		inflater = LayoutInflater.from(context);
		this.people = people;
		this.currentUserId = currentUserId;
		this.defaultDesc = defaultDesc;
	}

	@Override
	public int getCount() {
		return people.size();
	}

	@Override
	public Object getItem(int position) {
		return people.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		NearByPeopleViewHolder holder;
		if (convertView == null) {
			holder = new NearByPeopleViewHolder();
			// With a null parent the layout root's own layout params are not applied.
			convertView = inflater.inflate(R.layout.nearby_people_list_item,
					null);
			holder.avatar = (RoundCornerImageView) convertView
					.findViewById(R.id.avatar);
			holder.nameView = (TextView) convertView.findViewById(R.id.name);
			holder.distanceView = (TextView) convertView
					.findViewById(R.id.distance);
			holder.descView = (TextView) convertView.findViewById(R.id.desc);

			// The holder is kept in the tag so recycled rows skip the findViewById lookups.
			convertView.setTag(holder);
		} else {
			holder = (NearByPeopleViewHolder) convertView.getTag();
		}

		NearByPeopleList person = people.get(position);

		holder.nameView.setText(person.nicheng);

		ImageLoader.getInstance().displayImage(person.touxiangurl, holder.avatar,
				ImageOptions.getDefaultOptions());

		// The signed-in user's id comes from LocalUserInfo and is compared with each row's userid
		// below.
		String id = LocalUserInfo.getInstance().getUserInfo(Constant.ID);
		String desc = "";
		// An empty or null description falls back to a fixed placeholder, even on the signed-in
		// user's own row, because this check runs before the id comparison.
		if (TextUtils.isEmpty(person.gerendesc)) {
			desc = "该家伙很懒，什么也没留下。";
		} else {
			// On the signed-in user's row the locally stored description replaces the one in the
			// list data.
			if (id.equals(person.userid))
				desc = LocalUserInfo.getInstance().getUserInfo(
						Constant.GERENDESC);
			else
				desc = person.gerendesc;
		}
		holder.descView.setText(desc);

		// The pattern keeps two decimals and at least one integer digit: a len of "1.2345" shows
		// as "1.23km" and "0.5" as "0.50km". The decimal separator follows the device locale, and
		// a len that is not a number makes Double.valueOf throw.
		DecimalFormat decimalFormat = new DecimalFormat("#####0.00");
		holder.distanceView.setText(String.valueOf(decimalFormat
				.format(Double.valueOf(person.len)))
				+ "km");

		return convertView;
	}
}
