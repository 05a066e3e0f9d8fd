/*
 * Loads a game result through GetUserZhiWuProtocol and shows it on a confirm/cancel screen. onLoad
 * runs first, keeps the fetched GameResult and reports error, empty or success.
 * onCreateSuccessedView then inflates the layout and wires three listener objects that receive
 * this activity. The success view reads gameResult, so it depends on onLoad having stored a
 * non-null result.
 */
package cn.evtevel.footballbrother.activity;

import android.view.View;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cn.evtevel.footballbrother.R;
import cn.evtevel.footballbrother.base.BaseActivity;
import cn.evtevel.footballbrother.bean.GameResult;
import cn.evtevel.footballbrother.protocol.GetUserZhiWuProtocol;
import cn.evtevel.footballbrother.utils.Constant;
import cn.evtevel.footballbrother.utils.ViewUtils;
import cn.evtevel.footballbrother.widget.LoadingPage.ResultState;

/**
 * 比赛结果页面
 */
public class GameResultActivity extends BaseActivity {

	private View contentView;
	private TextView titleView;
	private GetUserZhiWuProtocol resultProtocol;
	private GameResult gameResult;
	private String retCode;

	private Button cancelButton;
	private Button confirmButton;
	private RelativeLayout titleBarLayout;// 标题栏

	private void initViews() {
		titleBarLayout = (RelativeLayout) contentView.findViewById(R.id.rl_title_bar);

		titleView = (TextView) contentView.findViewById(R.id.name_tv);
		titleView.setText("比赛结果");

		confirmButton = (Button) contentView.findViewById(R.id.bt_confirm);
		cancelButton = (Button) contentView.findViewById(R.id.bt_cancel);

		// retcode must be non-null, since equals is called on it in the next check.
		retCode = gameResult.retcode;

		// Any code other than the exact string "00", for example "01", hides the confirm button
		// and leaves only cancel.
		if (!retCode.equals("00")) {//返回码不为00时隐藏
			confirmButton.setVisibility(View.GONE);
		}
	}

	private void initListeners() {
		titleBarLayout.setOnClickListener(new GameResultBackListener(GameResultActivity.this));
		confirmButton.setOnClickListener(new GameResultEnterListener(GameResultActivity.this));
		cancelButton.setOnClickListener(new GameResultLookListener(GameResultActivity.this));
	}

	@Override
	public View onCreateSuccessedView() {
		contentView = ViewUtils.inflate(R.layout.activity_regist_apply_team_success);
		initViews();
		initListeners();
		return contentView;
	}

	@Override
	public ResultState onLoad() {
		try {
			resultProtocol = new GetUserZhiWuProtocol();
			// getData is given Constant.CACHE_TIME_SHORT and its result is cast to GameResult; any
			// exception, including a failed cast, becomes STATE_ERROR.
			gameResult = (GameResult) resultProtocol.getData(Constant.CACHE_TIME_SHORT);
		} catch (Exception e) {
			e.printStackTrace();
			return ResultState.STATE_ERROR;
		}
		// A null result maps to STATE_EMPTY and anything else to STATE_SUCCESSED.
		return gameResult == null ? ResultState.STATE_EMPTY : ResultState.STATE_SUCCESSED;
	}
}
