/*
 * Loads a team's details for AddTeamInformationActivity inside the LoadingPage flow. loadData
 * copies the launching intent's extras into the activity's fields, fetches a TeamBean through
 * TeamProtocol and maps the outcome to a result state. createContentView then inflates the team
 * layout and asks the activity to bind and fill it. loadData has to run first, because
 * fillTeamInfo uses the fields it sets.
 */
package cn.evtevel.footballbrother.activity;

import android.content.Context;
import android.view.View;

import cn.evtevel.footballbrother.R;
import cn.evtevel.footballbrother.base.LocalUserInfo;
import cn.evtevel.footballbrother.bean.TeamBean;
import cn.evtevel.footballbrother.protocol.TeamProtocol;
import cn.evtevel.footballbrother.utils.Constant;
import cn.evtevel.footballbrother.utils.ViewUtils;
import cn.evtevel.footballbrother.widget.LoadingPage;

import org.kymjs.aframe.utils.StringUtils;

class AddTeamInfoLoadingPage extends LoadingPage {

	final AddTeamInformationActivity activity;

	AddTeamInfoLoadingPage(AddTeamInformationActivity activity,
			Context context) {
		super(context);
		this.activity = activity;
	}

	public LoadingPage.ResultState loadData() {
		try {
			this.activity.intent = this.activity.getIntent();
			this.activity.pendingId = this.activity.intent.getStringExtra("teamid");
			this.activity.teamName = this.activity.intent.getType();
			this.activity.teamId = this.activity.intent
					.getStringExtra("easegroupid");
			this.activity.logoUrl = this.activity.intent
					.getStringExtra("teamLogo");
			// Without a team id nothing can be fetched, so the page returns the error state before
			// any request is made.
			if (StringUtils
					.isEmpty(this.activity.pendingId)) {
				return ResultState.STATE_ERROR;
			}
			this.activity.teamKey = LocalUserInfo
					.getInstance().getUserInfo(Constant.ID);
			this.activity.teamProtocol = new TeamProtocol(
					this.activity.pendingId);
			// A fetch that throws gives STATE_ERROR through the catch. A fetch that returns a null
			// bean gives STATE_EMPTY below.
			this.activity.teamBean = (TeamBean) this.activity.teamProtocol
					.getData(Constant.CACHE_TIME_SHORT);
		} catch (Exception exception) {
			exception.printStackTrace();
			return ResultState.STATE_ERROR;
		}
		if (this.activity.teamBean == null) {
			return ResultState.STATE_EMPTY;
		}
		return ResultState.STATE_SUCCESSED;
	}

	public View createContentView() {
		this.activity.rootView = ViewUtils.inflate(R.layout.team_information);
		this.activity.bindViews();
		this.activity.fillTeamInfo();
		return this.activity.rootView;
	}
}
