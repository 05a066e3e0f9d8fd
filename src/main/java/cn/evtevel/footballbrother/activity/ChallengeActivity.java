/*
 * Shows a list of challenges for finding an opponent, filtered by city and region. onLoad fetches
 * the first page through InviteChallengeProtocol with caching off and keeps the result in data.
 * onCreateSuccessedView then builds the list adapter and both spinners from that result. The
 * region spinner is built from data.regions, so it depends on onLoad having succeeded first.
 */
package cn.evtevel.footballbrother.activity;

import cn.evtevel.footballbrother.R;

import android.annotation.SuppressLint;
import android.os.Handler;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.Spinner;
import android.widget.TextView;

import cn.evtevel.footballbrother.base.BaseActivity;
import cn.evtevel.footballbrother.bean.ChallengeBean;
import cn.evtevel.footballbrother.bean.ChallengeBean.RegionsInfo;
import cn.evtevel.footballbrother.bean.SpinnerOption;
import cn.evtevel.footballbrother.protocol.InviteChallengeProtocol;
import cn.evtevel.footballbrother.utils.Constant;
import cn.evtevel.footballbrother.utils.ViewUtils;
import cn.evtevel.footballbrother.widget.LoadingPage;

import java.util.ArrayList;
import java.util.List;

/**
 *  <p>找对手列表界面</p>
 */
public class ChallengeActivity extends BaseActivity {
	private ListView listView;
	private Spinner citySpinner;
	private Spinner regionSpinner;
	/**
	 * Empty by default, so the first request goes out with no city filter.
	 */
	String cityId = "";
	private InviteChallengeProtocol challengeProtocol;
	ChallengeListAdapter listAdapter;
	ChallengeBean data;
	/**
	 * Not read or written in the shown code.
	 */
	boolean loaded;
	
	private void bindItemClick(){
		listView.setOnItemClickListener(new ChallengeItemClickListener(this));
	}
	
	private void initCitySpinner(){
		List<String> list = new ArrayList<String>();
		// The city choices are fixed in code, not loaded from the server.
		String[] cityStr={"郑州市","北京市","上海市","深圳市","广州市"};
		for(int i=0;i<cityStr.length;i++){
			list.add(cityStr[i]);
		}
		ArrayAdapter<String> spinnerAdapter=new ArrayAdapter<String>(ViewUtils.getContext(),
				R.layout.spinner_text_item,list);
		spinnerAdapter.setDropDownViewResource(R.layout.spinner_dropdown_item); 
		citySpinner.setAdapter(spinnerAdapter);
		citySpinner.setOnItemSelectedListener(new ChallengeSpinnerSelectedListener(this));
		citySpinner.setOnTouchListener(new ChallengeTouchListener(this));
		citySpinner.setOnFocusChangeListener(new ChallengeFocusChangeListener(this));
	}
	
	private void initRegionSpinner(){
		List<SpinnerOption> teamOptions = new ArrayList<SpinnerOption>();
		// data comes from onLoad, which reports success only when data is non-null.
		List<ChallengeBean.RegionsInfo> teamsList = data.regions;
		// The first option, with an empty id, stands for all regions. Real regions follow in
		// server order.
		teamOptions.add(new SpinnerOption("", "全部"));
		if (teamsList!=null&&teamsList.size()>0) {
			for(int i=0;i<teamsList.size();i++){
				teamOptions.add(new SpinnerOption(teamsList.get(i).region_id, teamsList.get(i).region_name));
			}
		}
		ArrayAdapter<SpinnerOption> spinnerAdapter=new ArrayAdapter<SpinnerOption>(this,
				R.layout.spinner_text_item,teamOptions);
		spinnerAdapter.setDropDownViewResource(R.layout.spinner_dropdown_item); 
		regionSpinner.setAdapter(spinnerAdapter);
		// The listener gets teamOptions so it can map a selected position back to its region id.
		regionSpinner.setOnItemSelectedListener(new ChallengeTeamSelectedListener(this,teamOptions));
		regionSpinner.setOnTouchListener(new ChallengeTouchNoopListener(this));
		regionSpinner.setOnFocusChangeListener(new ChallengeFocusListener(this));
	}
	
	@SuppressLint("NewApi")
	@Override
	public View onCreateSuccessedView() {
		View view = ViewUtils.inflate(R.layout.activity_challenge);
		citySpinner = (Spinner) view.findViewById(R.id.challenge_city_spinner);
		regionSpinner = (Spinner) view.findViewById(R.id.challenge_region_spinner);
		listView = (ListView) view.findViewById(R.id.challenge_list);
		
		listAdapter = new ChallengeListAdapter(this);
		listView.setAdapter(listAdapter);
		
		initCitySpinner();
		initRegionSpinner();
		bindItemClick();
		
		return view;
	}

	@Override
	public LoadingPage.ResultState onLoad() {
		try {			
			// Asks for page 1 for cityId, with every other filter empty.
			challengeProtocol = new InviteChallengeProtocol(cityId, "", "", 1, "", "", "");
			data = (ChallengeBean) challengeProtocol.getData(Constant.CACHE_TIME_NO);			
		} catch (Exception e) {
			e.printStackTrace();
			return LoadingPage.ResultState.STATE_ERROR;
		}
		// A null result shows the empty state; an exception shows the error state.
		return data != null ? LoadingPage.ResultState.STATE_SUCCESSED : LoadingPage.ResultState.STATE_EMPTY;
	}
	
	public Handler handler = new ChallengeHandler(this);


public class ViewHolder {
	
	public ImageView image;

	public TextView desc;

	public TextView team_name;

	final ChallengeActivity activity;
	
	/**
	 * Keeps the owning activity, so a row's views can reach the activity.
	 */
	public ViewHolder(ChallengeActivity activityy){
		activity = activityy;
	}
	/**
	 * The no-argument form binds to the enclosing ChallengeActivity instance.
	 */
	ViewHolder() { this(ChallengeActivity.this); }

}
}
