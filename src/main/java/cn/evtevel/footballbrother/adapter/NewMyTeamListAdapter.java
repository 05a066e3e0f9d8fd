/*
 * Lists teams, one row per TeamGroup. Rows are reused through a TeamMsgViewHolder stored in each
 * row's tag. Each bind loads the team flag, shows the name and a campus or society label, and
 * compares the team's captain id with the locally stored user id to decide whether two controls
 * appear. Clicks on those controls go to listener objects built from this adapter and the row
 * position. quitTeam shows the progress dialog made in the constructor and hands a
 * TeamListLoadTask for the team id to the shared thread pool.
 */
package cn.evtevel.footballbrother.adapter;

import android.app.Activity;
import android.app.ProgressDialog;
import android.os.Handler;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cn.evtevel.footballbrother.R;
import cn.evtevel.footballbrother.base.LocalUserInfo;
import cn.evtevel.footballbrother.bean.BaseBean;
import cn.evtevel.footballbrother.im.domain.TeamGroup;
import cn.evtevel.footballbrother.manager.ThreadPoolHolder;
import cn.evtevel.footballbrother.utils.ImageOptions;
import cn.evtevel.footballbrother.utils.ViewUtils;

import com.nostra13.universalimageloader.core.ImageLoader;

import java.util.List;

public class NewMyTeamListAdapter extends BaseAdapter {
	
	Activity activity;
	List<TeamGroup> teams;
	private static final int unusedTeamType = 2;
	/**
	 * Reread from LocalUserInfo on every bind, so a change of stored user shows up the next time a
	 * row is drawn.
	 */
	private String userId;
	/**
	 * Kept as a field and overwritten on each getView, so it always points at the row bound last.
	 */
	private TeamMsgViewHolder holder;
	ProgressDialog progressDialog;
	BaseBean response;
	int position;
	
	public NewMyTeamListAdapter(List<TeamGroup> teams, Activity activity) {
		super();
		this.teams = teams;
		this.activity = activity;
		progressDialog = new ProgressDialog(activity);
		// Created once per adapter and not dismissed by touches outside it.
		progressDialog.setCanceledOnTouchOutside(false);
	}


	@Override
	public int getCount() {
		return teams.size();
	}

	@Override
	public Object getItem(int position) {
		return teams.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(final int position, View convertView, ViewGroup parent) {
		if (convertView == null) {
			holder = new TeamMsgViewHolder(this);
			// Inflated without a parent view.
			convertView = ViewUtils.inflate(R.layout.msg_item);
			holder.container = (RelativeLayout) convertView
					.findViewById(R.id.rl_container);
			holder.avatar = (ImageView) convertView.findViewById(R.id.iv_avatar);
			holder.nameView = (TextView) convertView.findViewById(R.id.tv_name);
			holder.timeView = (TextView) convertView.findViewById(R.id.tv_time);
			holder.lastMsgView = (TextView) convertView
					.findViewById(R.id.tv_last_msg);
			holder.countView = (TextView) convertView
					.findViewById(R.id.tv_count);
			convertView.setTag(holder);
		} else {
			holder = (TeamMsgViewHolder) convertView.getTag();
		}


		ImageLoader.getInstance().displayImage(
				teams.get(position).flagurl, holder.avatar,
				ImageOptions.getDisplayOptions());
		holder.nameView.setText(teams.get(position).tname);
		// Literal match on "2" gives 校园. Any other value, including null, falls to 社会; for example
		// "1" shows 社会.
		if ("2".equals(teams.get(position).teamtype)) {
			holder.timeView.setText("校园");
		} else {
			holder.timeView.setText("社会");
		}

		userId = LocalUserInfo.getInstance().getUserInfo("UserId");

		// The empty check guards the equals call against a null captainid. Every branch sets both
		// visibilities, so recycled rows never keep stale controls. For example, captainid "7"
		// with UserId "7" shows them, and UserId null hides them.
		if (!TextUtils.isEmpty(teams.get(position).captainid)) {
			if (teams.get(position).captainid.equals(userId)) {
				holder.lastMsgView.setVisibility(View.VISIBLE);
				holder.countView.setVisibility(View.VISIBLE);
			} else {
				holder.lastMsgView.setVisibility(View.GONE);
				holder.countView.setVisibility(View.GONE);
			}
		} else {
			holder.lastMsgView.setVisibility(View.GONE);
			holder.countView.setVisibility(View.GONE);
		}
		
		// The listeners get only the index, not the TeamGroup itself.
		holder.lastMsgView.setOnClickListener(new TeamEditClickListener(this,position));
		
		holder.countView.setOnClickListener(new TeamDeleteClickListener(this,position));
		
		

		return convertView;
	}
	
	final void quitTeam(String teamId) {
		
		// Shown before the task is submitted, so it is already up while the task runs on a pool
		// thread.
		progressDialog.show();
		
		// The task receives this adapter along with the team id.
		ThreadPoolHolder.getThreadPool().execute(new TeamListLoadTask(this,teamId));

	}				
	
	/**
	 * Built per adapter with a reference to it.
	 */
	public Handler handler = new TeamDeleteHandler(this);
}
