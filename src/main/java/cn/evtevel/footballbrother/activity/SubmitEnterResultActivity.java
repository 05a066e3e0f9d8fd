/*
 * Lets a user enter home and away scores for a match and submit them. onCreateSuccessedView builds
 * the form, reads the match identifiers from the launch Intent and binds the back and submit
 * listeners. onLoad sends RecordTeamResultProtocol only while needLoad is true, using the
 * package-visible homeScore and awayScore fields, which must be set beforehand. The reply is
 * stored in result, which showSubmitResult reads to either open EnterResultActivity or show a
 * failure toast.
 */
package cn.evtevel.footballbrother.activity;

import android.content.Intent;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import cn.evtevel.footballbrother.R;
import cn.evtevel.footballbrother.base.BaseActivity;
import cn.evtevel.footballbrother.bean.SubmitEnterResult;
import cn.evtevel.footballbrother.protocol.RecordTeamResultProtocol;
import cn.evtevel.footballbrother.utils.Constant;
import cn.evtevel.footballbrother.utils.ViewUtils;
import cn.evtevel.footballbrother.widget.LoadingPage;

public class SubmitEnterResultActivity extends BaseActivity {

	/**
	 * Defaults to false, so the first onLoad sends nothing and only lets the form be built.
	 */
	boolean needLoad;
	private View rootView;
	EditText homeScoreEdit;
	EditText awayScoreEdit;
	private Button submitButton;
	private RelativeLayout backLayout;
	private TextView titleText;

	private Intent launchIntent;
	private String inviteGameId;
	private String placeId;
	private String placeTypeId;
	private String placeTimeId;
	private String myTeamId;
	private String appTeamId;
	String homeScore;
	String awayScore;
	private String recordUserId;
	private RecordTeamResultProtocol submitProtocol;
	private SubmitEnterResult result;

	private void initViews() {
		backLayout = (RelativeLayout) rootView.findViewById(R.id.back_layout);
		titleText = (TextView) rootView.findViewById(R.id.title_text);
		titleText.setText("录入");
		homeScoreEdit = (EditText) rootView.findViewById(R.id.home_score_edit);
		awayScoreEdit = (EditText) rootView.findViewById(R.id.away_score_edit);
		submitButton = (Button) rootView.findViewById(R.id.submit_button);
	}

	private void readIntentExtras() {
		launchIntent = getIntent();
		inviteGameId = launchIntent.getStringExtra("inviteGameId");
		placeId = launchIntent.getStringExtra("placeId");
		placeTypeId = launchIntent.getStringExtra("placeTypeId");
		placeTimeId = launchIntent.getStringExtra("placeTimeId");
		myTeamId = launchIntent.getStringExtra("myTeamId");
		appTeamId = launchIntent.getStringExtra("appTeamId");
		// Each extra is read as a string; a missing one stays null and is passed to the protocol
		// as it is.
		recordUserId = launchIntent.getStringExtra("recordUserId");
	}

	private void bindListeners() {
		backLayout.setOnClickListener(new SubmitResultBackClickListener(this));
		submitButton.setOnClickListener(new SubmitScoreClickListener(this));
	}

	/**
	 * A null result shows the failure toast. Retcode "00" opens EnterResultActivity and closes this page;
	 * anything else only shows a failure toast.
	 */
	public void showSubmitResult() {
		if (result != null && result.retcode.equals("00")) {
			Toast.makeText(this, "录入成功", Toast.LENGTH_SHORT).show();
			// EnterResultActivity is opened without extras, and this page finishes after it.
			startActivity(new Intent(this, EnterResultActivity.class));
			finish();
		} else {
			Toast.makeText(this, "录入失败", Toast.LENGTH_SHORT).show();
		}
	}

	@Override
	public View onCreateSuccessedView() {
		rootView = ViewUtils.inflate(R.layout.activity_submit_enter_result);
		initViews();
		readIntentExtras();
		bindListeners();
		return rootView;
	}

	@Override
	public LoadingPage.ResultState onLoad() {
		if (needLoad) {
			try {
				// A new protocol is built on each send, so it always carries the current score
				// fields.
				submitProtocol = new RecordTeamResultProtocol(inviteGameId,
						placeId, placeTypeId, placeTimeId, myTeamId,
						appTeamId, homeScore, awayScore, recordUserId);
				result = (SubmitEnterResult) submitProtocol
						.getData(Constant.CACHE_TIME_NO);
				// Cleared only after getData returns. If it throws, needLoad stays true and the
				// next onLoad sends again.
				needLoad = false;
			} catch (Exception e) {
				e.printStackTrace();
				return LoadingPage.ResultState.STATE_ERROR;
			}
			// A null reply is reported as empty rather than as an error; result stays null, and
			// showSubmitResult treats that as failure.
			if (result == null) {
				return LoadingPage.ResultState.STATE_EMPTY;
			}
			return LoadingPage.ResultState.STATE_SUCCESSED;
		}
		// When there is nothing to send, onLoad reports success so the page keeps showing.
		return LoadingPage.ResultState.STATE_SUCCESSED;
	}
}
