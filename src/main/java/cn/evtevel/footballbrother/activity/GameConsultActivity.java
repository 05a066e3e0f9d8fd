/*
 * Hosts a news fragment inside this activity's own layout. onCreate gets the support
 * FragmentManager first, because commitFragment uses it when showDefaultFragment runs. It then
 * wires the header views and places a NewsPagerFragment in fragmentContainer. The title text and
 * the back button get separate listener classes, each given this activity.
 */
package cn.evtevel.footballbrother.activity;

import android.os.Bundle;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.view.View;
import android.widget.ImageButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import cn.evtevel.footballbrother.R;
import cn.evtevel.footballbrother.base.BaseActivity;
import cn.evtevel.footballbrother.base.BaseFragment;
import cn.evtevel.footballbrother.fragment.NewsPagerFragment;
import cn.evtevel.footballbrother.widget.LoadingPage.ResultState;

/**
 * 比赛资讯
 */
public class GameConsultActivity extends BaseActivity implements
		RadioGroup.OnCheckedChangeListener {

	private BaseFragment fragment;
	private FragmentManager fragmentManager;
	private FragmentTransaction transaction;
	private ImageButton backButton;
	private TextView titleView;

	/**
	 * 添加fragment
	 */
	private void commitFragment() {
		// replace removes whatever fragment is in the container before adding the new one, so
		// repeated calls swap fragments instead of stacking them; commit applies the change
		// asynchronously.
		transaction = fragmentManager.beginTransaction();
		transaction.replace(R.id.fragmentContainer, fragment);
		transaction.commit();
	}

	/**
	 * 添加默认的fragment
	 */
	public void showDefaultFragment() {
		fragment = new NewsPagerFragment();
		commitFragment();
	}

	public void initViews() {
		backButton = (ImageButton) findViewById(R.id.backButton);
		titleView = (TextView) findViewById(R.id.titleTxt);
		back();
	}

	/**
	 * 返回和关闭
	 */
	public void back() {
		// The title text is clickable here and uses a different listener from the back button.
		titleView.setOnClickListener(new GameConsultBackListener(this));
		
		backButton.setOnClickListener(new GameConsultCloseListener(this));
	}

	@Override
	public void onCheckedChanged(RadioGroup group, int checkedId) {
		
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_game_consult);
	
		fragmentManager = GameConsultActivity.this.getSupportFragmentManager();
		
		initViews();
		
		showDefaultFragment();
	}

	@Override
	public View onCreateSuccessedView() {
		return null;
	}

	@Override
	public ResultState onLoad() {
		return null;
	}
}
