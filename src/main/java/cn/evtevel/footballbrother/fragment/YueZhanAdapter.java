/*
 * Feeds the fight list to a ListView straight from the fragment's yuezhanBean, so changes to that
 * bean's data list show once notifyDataSetChanged is called. Each row is inflated once from
 * item_yuezhan, with its views cached in a YueZhanViewHolder kept in the view tag. Each row is
 * then filled by turning coded fields into display text.
 */
package cn.evtevel.footballbrother.fragment;

import android.graphics.Color;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import cn.evtevel.footballbrother.R;
import cn.evtevel.footballbrother.bean.YuezhanBean.YuezhanListBean;
import cn.evtevel.footballbrother.utils.ImageOptions;
import cn.evtevel.footballbrother.utils.ViewUtils;

import com.nostra13.universalimageloader.core.ImageLoader;

public class YueZhanAdapter extends BaseAdapter {

	public YueZhanAdapter(YueZhanFragment fragment) {
		this.fragment = fragment;
		
	}

	@Override
	public int getCount() {
		// A bean whose data list is null shows as an empty list; yuezhanBean itself must be set
		// before the list is drawn.
		return fragment.yuezhanBean.data == null ? 0 : fragment.yuezhanBean.data.size();
	}

	@Override
	public Object getItem(int position) {
		return fragment.yuezhanBean.data.get(position);
	}

	@Override
	public long getItemId(int position) {
		// Row ids are list positions, not ids from the data.
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		YueZhanViewHolder holder = null;
		// Only a fresh row pays for inflating and the findViewById lookups; a recycled row reuses
		// the holder stored in its tag.
		if (convertView == null) {
			holder = new YueZhanViewHolder(fragment);
			convertView = ViewUtils
					.inflate(R.layout.item_yuezhan);
			holder.ivLogo = (ImageView) convertView.findViewById(R.id.iv_team);
			holder.tvTeamName = (TextView) convertView.findViewById(R.id.tv_team_name);
			holder.tvTeamType = (TextView) convertView.findViewById(R.id.tv_fight_sex);
			holder.tvFightType = (TextView) convertView.findViewById(R.id.tv_fight_type);
			holder.tvFeeType = (TextView) convertView.findViewById(R.id.tv_fight_fee);
			holder.tvJudgement = (TextView) convertView.findViewById(R.id.tv_fight_judge);
			holder.tvPlaceType = (TextView) convertView.findViewById(R.id.tv_place_type);
			holder.tvFightTime = (TextView) convertView.findViewById(R.id.tv_fight_time);
			holder.tvAddress = (TextView) convertView.findViewById(R.id.tv_fight_place);
			holder.tvState = (TextView) convertView.findViewById(R.id.tv_state);
			convertView.setTag(holder);
		} else {
			holder = (YueZhanViewHolder) convertView.getTag();
		}

		YuezhanListBean item = fragment.yuezhanBean.data.get(position);
		// A null entry leaves the recycled row showing whatever it held before.
		if (item != null) {
			// The logo is loaded asynchronously by the shared ImageLoader instance with the app's
			// common display options.
			ImageLoader.getInstance().displayImage(item.logo, holder.ivLogo,
					ImageOptions.getOptions());
			holder.tvTeamName.setText(item.tname);
			String fighttype = item.fighttype;
			String fightTypeText = "";
			// Codes outside the listed ones map to empty text; for example, fighttype "4" clears
			// the match-size label instead of keeping an old one.
			if ("1".equals(fighttype)) {
				fightTypeText = "5 V 5";
			} else if ("2".equals(fighttype)) {
				fightTypeText = "7 V 7";
			} else if ("3".equals(fighttype)) {
				fightTypeText = "11 V 11";
			}

			String placeTypeText = "";
			String placetype = item.placetype;
			if ("1".equals(placetype)) {
				placeTypeText = "天然草皮";
			} else if ("2".equals(placetype)) {
				placeTypeText = "人工草皮";
			} else if ("3".equals(placetype)) {
				placeTypeText = "室内球场";
			} else if ("4".equals(placetype)) {
				placeTypeText = "沙土球场";
			}

			String feeTypeText = "";
			String feetype = item.feetype;
			// Fee code "1" means an AA split and "2" means the home team pays; any other value
			// blanks the label.
			if ("1".equals(feetype)) {
				feeTypeText = "AA制";
			} else if ("2".equals(feetype)) {
				feeTypeText = "主队承包";
			}

			String judgeText = "";
			String jugement = item.jugement;
			if ("1".equals(jugement)) {
				judgeText = "有裁判";
			} else if ("2".equals(jugement)) {
				judgeText = "无裁判";
			}

			// Only "2" shows the campus label; any other value, null included, shows the society
			// label.
			String teamTypeText = "2".equals(item.teamtype) ? "校园" : "社会";
			holder.tvTeamType.setText(teamTypeText);
			holder.tvFightType.setText(fightTypeText);
			holder.tvFeeType.setText(feeTypeText);
			holder.tvJudgement.setText(judgeText);
			holder.tvPlaceType.setText(placeTypeText);
			// Time and place are shown after fixed labels meaning fight time and fight place.
			holder.tvFightTime.setText("约战时间：" + item.fighttime);
			holder.tvAddress.setText("约战地点：" + item.address);

			// For a state outside "1" to "3", the state text and color are cleared so a recycled
			// row does not keep its previous values.
			if ("1".equals(item.state)) {
				holder.tvState.setText("等待应约");
				holder.tvState.setBackgroundColor(Color.parseColor("#00CCCC"));
			} else if ("2".equals(item.state)) {
				holder.tvState.setText("约战中");
				holder.tvState.setBackgroundColor(Color.parseColor("#999999"));
			} else if ("3".equals(item.state)) {
				holder.tvState.setText("约战成功");
				holder.tvState.setBackgroundColor(Color.parseColor("#CC3300"));
			} else {
				holder.tvState.setText("");
				holder.tvState.setBackgroundColor(Color.TRANSPARENT);
			}

		}

		String teamid = item == null ? null : item.teamid;
		String id = item == null ? null : item.id;
		String logo = item == null ? null : item.logo;

		return convertView;
	}
	final YueZhanFragment fragment;
}
