/*
 * Binds league entries to item_list_league rows in LeagueFragment's list. getView creates or
 * reuses a LeagueFragment.ViewHolder and turns the compeType and placeType codes into fixed
 * labels. It decides from applyenddate whether sign-up has closed, then attaches the fragment's
 * inner click listeners with the row position and that closed flag. The adapter keeps the list
 * reference it was given, so entries the fragment later adds to that same list appear after
 * notifyDataSetChanged.
 */
package cn.evtevel.footballbrother.fragment;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.evtevel.footballbrother.R;
import cn.evtevel.footballbrother.bean.LeagueBean.LeagueInfo;
import cn.evtevel.footballbrother.utils.DateUtils2;
import cn.evtevel.footballbrother.utils.ImageOptions;
import cn.evtevel.footballbrother.utils.ViewUtils;

import com.baidu.navisdk.util.common.StringUtils;
import com.nostra13.universalimageloader.core.ImageLoader;

import java.util.Date;
import java.util.List;

/**
 * LeagueFragment中用于填充数据的Adapter类
 * */
class LeagueAdapter extends BaseAdapter {

	/**
	 * Needed to create the fragment's inner ViewHolder and click-listener classes, which require
	 * an enclosing LeagueFragment instance.
	 */
	final LeagueFragment leagueFragment;
	private Context context;
	/**
	 * May be null; getCount then reports 0 rows.
	 */
	private List<LeagueInfo> leagues;

	public LeagueAdapter(LeagueFragment leagueFragment, Context context ,List leagues)
	{
		this.leagueFragment = leagueFragment;
		this.context = context;
		this.leagues = leagues;
	}
	@Override
	public int getCount() {
		return leagues == null ? 0 : leagues.size();
	}

	@Override
	public Object getItem(int position) {
		return leagues.get(position);
	}

	@Override
	public long getItemId(int position) {
		// Row position doubles as the id, so ids are not stable across changes to the list.
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		LeagueFragment.ViewHolder holder;
		// Only a fresh row is inflated and looked up; a recycled row brings its holder back
		// through the view tag.
		if (convertView == null) 
		{
			holder = leagueFragment.new ViewHolder();
			convertView = ViewUtils.inflate(R.layout.item_list_league);
			holder.league_name = (TextView) convertView
					.findViewById(R.id.league_name);
			holder.league_type = (TextView) convertView
					.findViewById(R.id.league_type);
			holder.league_address = (TextView) convertView
					.findViewById(R.id.league_address);
			holder.league_enddate = (TextView) convertView
					.findViewById(R.id.league_enddate);
			holder.league_place_img = (ImageView) convertView.findViewById(R.id.league_place_img);
			holder.game_notic_normal_img = (ImageView) convertView
					.findViewById(R.id.game_notic_normal_img);
			holder.game_sort_normal_img = (ImageView) convertView
					.findViewById(R.id.game_sort_normal_img);
			holder.game_enroll_img = (ImageView) convertView.findViewById(R.id.game_enroll_img);
			holder.rankLayout = (LinearLayout) convertView
					.findViewById(R.id.rank_layout);
			holder.signupLayout = (LinearLayout) convertView
					.findViewById(R.id.signup_layout);
			holder.noticeLayout = (LinearLayout) convertView
					.findViewById(R.id.notice_layout);
			holder.signup_text = (TextView) convertView
					.findViewById(R.id.league_status);
			// Saves the layout's initial status text in the view's tag so every later bind can
			// restore it, even after this row was switched to the closed text.
			holder.signup_text.setTag(holder.signup_text.getText());
			holder.signup_num = (TextView) convertView.findViewById(R.id.league_signup_num);
			holder.league_info = (TextView) convertView.findViewById(R.id.league_info);
			holder.game_league_media = (ImageView) convertView.findViewById(R.id.game_league_media);
			holder.mediaLayout = (LinearLayout) convertView.findViewById(R.id.media_layout); 
			convertView.setTag(holder);
		} 
		else 
		{
			holder = (LeagueFragment.ViewHolder) convertView.getTag();
		}

		holder.league_name.setText(leagues.get(position).compeName);

		String compType = leagues.get(position).compeType;
		// Code "0" shows the league label and "1" the cup label. Any other value, including null,
		// shows the undecided label.
		if("0".equals(compType))
		{
			holder.league_type.setText("赛事类型：联赛");
		}
		else if("1".equals(compType))
		{
			holder.league_type.setText("赛事类型：杯赛");
		}
		else
		{
			holder.league_type.setText("赛事类型：暂定");
		}

		String placeType = leagues.get(position).placeType;

		// Codes "5", "7" and "11" map to five-, seven- and eleven-a-side labels; anything else,
		// including null, falls to the undecided label.
		if ("5".equals(placeType)) {
			holder.league_address.setText("赛制类型：五人制联赛");
		} else if ("7".equals(placeType)) {
			holder.league_address.setText("赛制类型：七人制联赛");
		} else if ("11".equals(placeType)) {
			holder.league_address.setText("赛制类型：十一人制联赛");
		}else{
			holder.league_address.setText("赛制类型：暂定");
		}


		// Reset on every bind because the row may be recycled. Without this, a row that last
		// showed a closed league would keep its flag and closed text for an open one.
		holder.flag = false;
		holder.signup_text.setText((CharSequence) holder.signup_text.getTag());
		if(StringUtils.isNotEmpty(leagues.get(position).applyenddate))
		{
			// Parses the deadline with pattern yyyy-MM-dd; the flag becomes true when that parsed
			// moment is earlier than the current time. An empty or null applyenddate skips this
			// block and leaves the row open.
			holder.flag = DateUtils2.parse(leagues.get(position).applyenddate, "yyyy-MM-dd").before(new Date());

			String isOutDate = leagues.get(position).isOutDate;
			if(holder.flag){
				// Closed leagues get the status_go background; open ones get status, which must be
				// set explicitly so a recycled row loses the closed background.
				holder.league_enddate.setBackgroundResource(R.drawable.status_go);
				holder.signup_text.setText("报名已截止");
			}else{
				holder.league_enddate.setBackgroundResource(R.drawable.status);
			}
		}
		holder.signup_num.setText("已报名球队："+leagues.get(position).applyCount+"支");
		if(!TextUtils.isEmpty(leagues.get(position).compeDesc)) 
		{
			holder.league_info.setText("简介："+leagues.get(position).compeDesc);
		}else{
			holder.league_info.setText("简介：暂无");
		}

		//设置报名截止日期
		holder.league_enddate.setText(leagues.get(position).applyenddate);

		ImageLoader.getInstance().displayImage(leagues.get(position).logo, holder.league_place_img,
				ImageOptions.getLogoOptions());



		// New listeners are created on every bind and capture this bind's position and closed
		// flag, so a recycled row never acts on the entry it showed before.
		holder.signupLayout.setOnClickListener(leagueFragment.new ClickSignUp(position,holder.flag));




		holder.game_enroll_img.setOnClickListener(leagueFragment.new ClickSignUp(position, holder.flag));


		holder.noticeLayout.setOnClickListener(leagueFragment.new ClickRankList(position, holder.flag,compType));
		holder.game_notic_normal_img.setOnClickListener(leagueFragment.new ClickGameNotice(position, holder.flag));

		holder.rankLayout.setOnClickListener(leagueFragment.new ClickGameNotice(position, holder.flag));

		//排行榜
		holder.game_sort_normal_img.setOnClickListener(leagueFragment.new ClickRankList(position, holder.flag,compType));

		// The image and the whole media layout both open league media for this position.
		holder.game_league_media.setOnClickListener(leagueFragment.new ClickLeagueMedia(position));
		holder.mediaLayout.setOnClickListener(leagueFragment.new ClickLeagueMedia(position));


		return convertView;
	}
}
