/*
 * Members tab of a team for non-captains: onCreate restores role and teamId from the arguments,
 * onLoad fetches the team's players and merges the captain, leader and player lists into one list
 * without repeats, and onCreateSuccessedView puts that list in a grid and shows the quit button
 * only for role "2". Leaving goes through a confirm dialog; quitTeam then shows a progress dialog
 * and runs RoleOtherQuitTask on the shared thread pool.
 */
package cn.evtevel.footballbrother.fragment;

import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.Button;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cn.evtevel.footballbrother.R;
import cn.evtevel.footballbrother.base.BaseFragment;
import cn.evtevel.footballbrother.base.LocalUserInfo;
import cn.evtevel.footballbrother.bean.BaseBean;
import cn.evtevel.footballbrother.bean.TeamPlayInfoListBean;
import cn.evtevel.footballbrother.bean.TeamPlayInfoListBean.TeamPlayerInfo;
import cn.evtevel.footballbrother.manager.ThreadPoolHolder;
import cn.evtevel.footballbrother.protocol.TeamPlayInfoProtocol;
import cn.evtevel.footballbrother.utils.Constant;
import cn.evtevel.footballbrother.utils.ViewUtils;
import cn.evtevel.footballbrother.widget.CircleImageView;
import cn.evtevel.footballbrother.widget.LoadingPage.ResultState;

import java.util.ArrayList;
import java.util.List;

/**
 * The members tab of a team for everyone but its captain: captain, leader and players in one grid
 * (a tap opens the player). A member ("2") can also leave the team.
 */
public class NewTeamPlayersRoleOtherFragment extends BaseFragment implements View.OnClickListener {

	/** One grid cell's views. */
	static class ViewHolder {
		RelativeLayout rl_item;
		CircleImageView item_logo;
		TextView item_name;
		TextView item_position;
		TextView item_number;
		ImageView add_icon;

		ViewHolder(NewTeamPlayersRoleOtherFragment fragment) {
		}
	}

	private String role;
	/** The team's chat group id, as the server knows the team's players by it. */
	String teamId;
	String userId;
	String easeGroupId;
	List<String> positionNames = new ArrayList<String>();
	Intent intent;
	BaseBean baseBean;
	ProgressDialog progressDialog;
	Handler handler = new RoleOtherHandler(this);
	private List<TeamPlayerInfo> players;

	public NewTeamPlayersRoleOtherFragment() {
	}

	public NewTeamPlayersRoleOtherFragment(String role, String teamId) {
		this.role = role;
		this.teamId = teamId;
		// Kept as arguments too, so that a fragment the system recreates gets them back in onCreate.
		Bundle args = new Bundle();
		args.putString("role", role);
		args.putString("teamId", teamId);
		setArguments(args);
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// Read back on every creation, so a fragment the system rebuilds with the no-argument
		// constructor regains the values the other constructor stored.
		role = getArguments().getString("role");
		teamId = getArguments().getString("teamId");
	}

	@Override
	public ResultState onLoad() {
		userId = LocalUserInfo.getInstance().getUserInfo(Constant.ID);
		// The group id comes from the host activity's intent and is read again on each load.
		easeGroupId = mActivity.getIntent().getStringExtra(Constant.EASEGROUPID);
		TeamPlayInfoListBean info = (TeamPlayInfoListBean) new TeamPlayInfoProtocol(teamId).getData(Constant.CACHE_TIME_NO);
		// A null result shows the error state; a team with no members still succeeds and shows an
		// empty grid.
		if (info == null) {
			return ResultState.STATE_ERROR;
		}
		players = new ArrayList<TeamPlayerInfo>();
		// Captain first, then leader, then players; null parts are skipped. A person already added
		// keeps the first place: cap [A], leader [A], data [A, B] gives [A, B], so each ID appears
		// once in the grid.
		for (List<TeamPlayerInfo> part : new List[] { info.cap, info.leader, info.data }) {
			if (part == null) {
				continue;
			}
			for (TeamPlayerInfo player : part) {
				boolean listed = false;
				// Compares against every player added so far by ID, so merging n players takes
				// about n²/2 comparisons.
				for (TeamPlayerInfo p : players) {
					listed |= p.ID.equals(player.ID);
				}
				if (!listed) {
					players.add(player);
				}
			}
		}
		return ResultState.STATE_SUCCESSED;
	}

	@Override
	public View onCreateSuccessedView() {
		View view = ViewUtils.inflate(R.layout.fragment_team_players_other);
		GridView grid = (GridView) view.findViewById(R.id.gv_team_players);
		grid.setAdapter(new RoleOtherPlayersAdapter(this, players));
		Button quit = (Button) view.findViewById(R.id.btn_quit_team);
		// Only role "2" may leave; for any other role the button is gone, although it keeps its
		// listener.
		quit.setVisibility("2".equals(role) ? View.VISIBLE : View.GONE);
		quit.setOnClickListener(this);
		return view;
	}

	@Override
	public void onClick(View v) {
		// In the shown code this listener is set only on the quit button, so a click here means
		// the user asked to leave; confirming goes to RoleOtherConfirmListener.
		new AlertDialog.Builder(mActivity).setTitle("温馨提示").setMessage("确定退出该球队吗？")
				.setPositiveButton("确定", new RoleOtherConfirmListener(this))
				.setNegativeButton("取消", new RoleOtherDismissListener(this)).show();
	}

	/** Asks the server to take userId out of the team's group; RoleOtherHandler gets the reply. */
	void quitTeam(String teamId, String userId) {
		progressDialog = new ProgressDialog(mActivity);
		progressDialog.setMessage("正在退出球队...");
		progressDialog.setCanceledOnTouchOutside(false);
		progressDialog.show();
		ThreadPoolHolder.getThreadPool().execute(new RoleOtherQuitTask(this, teamId, userId));
	}
}
