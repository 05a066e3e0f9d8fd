/*
 * Reads the team groups from TeamGroupUtils and keeps only those whose captain id equals the
 * logged-in user's id. It shows them in a list. onLoad fills teams before the view is built, and
 * onItemClick indexes teams by list position, so the rows must keep teams order. Tapping a row
 * returns the team's id, name, logo, type, captain name and number under the keys above, with
 * RESULT_OK. No matching team gives the empty state instead of the list.
 */
package cn.evtevel.footballbrother.activity;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

import cn.evtevel.footballbrother.R;
import cn.evtevel.footballbrother.base.BaseActivity;
import cn.evtevel.footballbrother.base.LocalUserInfo;
import cn.evtevel.footballbrother.im.domain.TeamGroup;
import cn.evtevel.footballbrother.im.utils.TeamGroupUtils;
import cn.evtevel.footballbrother.utils.Constant;
import cn.evtevel.footballbrother.utils.ViewUtils;
import cn.evtevel.footballbrother.widget.LoadingPage.ResultState;

/**
 * 选择球队：列出当前用户担任队长的球队，点选后把球队信息作为结果返回给发布约战页面。
 */
public class SelectTeamActivity extends BaseActivity implements View.OnClickListener,
		AdapterView.OnItemClickListener {

	/** 返回结果中的键 */
	public static final String TEAMID = "teamId";
	public static final String TEAMNAME = "teamName";
	public static final String TEAMLOGO = "teamLogo";
	public static final String TEAMTYPE = "teamType";
	public static final String CAPTAINNAME = "captainName";
	public static final String TEAMNUMBER = "teamNumber";

	/** 我担任队长的球队 */
	List<TeamGroup> teams;

	@Override
	public ResultState onLoad() {
		String userId = LocalUserInfo.getInstance().getUserInfo(Constant.ID);
		teams = new ArrayList<TeamGroup>();
		for (TeamGroup team : TeamGroupUtils.getTeamGroups(this)) {
			// A missing local user id matches no team, so that case ends in the empty state.
			if (userId != null && userId.equals(team.getCaptainid())) {
				teams.add(team);
			}
		}
		// Example: five groups with two captained by this user gives a success state with two
		// rows.
		return teams.size() > 0 ? ResultState.STATE_SUCCESSED : ResultState.STATE_EMPTY;
	}

	@Override
	public View onCreateSuccessedView() {
		View contentView = ViewUtils.inflate(R.layout.activity_select_team);
		RelativeLayout backLayout = (RelativeLayout) contentView.findViewById(R.id.backLayout);
		TextView titleText = (TextView) contentView.findViewById(R.id.titleText);
		titleText.setText("选择球队");
		// The back bar finishes without setResult, so the caller receives a cancelled result and
		// no extras.
		backLayout.setOnClickListener(this);
		ListView listView = (ListView) contentView.findViewById(R.id.team_list);
		listView.setAdapter(new TeamListAdapter2(this));
		listView.setOnItemClickListener(this);
		return contentView;
	}

	@Override
	public void onClick(View v) {
		if (v.getId() == R.id.backLayout) {
			finish();
		}
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
		// The position is used directly as an index into teams, which onLoad filled in the same
		// order the adapter shows.
		TeamGroup team = teams.get(position);
		Intent data = new Intent();
		data.putExtra(TEAMID, team.getID());
		data.putExtra(TEAMNAME, team.tname);
		data.putExtra(TEAMLOGO, team.flagurl);
		data.putExtra(TEAMTYPE, team.teamtype);
		data.putExtra(CAPTAINNAME, team.captainname);
		data.putExtra(TEAMNUMBER, team.teamNum);
		setResult(RESULT_OK, data);
		finish();
	}
}
