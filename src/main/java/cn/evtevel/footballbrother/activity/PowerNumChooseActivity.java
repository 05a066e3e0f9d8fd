/*
 * Lets the user adjust six integer ability values on NumberSeekBars and sends them back to the
 * caller. onLoad copies the six values from the launch intent into fields. onCreateSuccessedView
 * inflates the layout, styles each bar and sets its progress from those fields, then binds a
 * separate touch listener to each bar. The listeners are given this activity. Tapping the back
 * area packs the six fields and their integer average into the result with RESULT_OK. applyValues
 * reads what onLoad stored, so the values must be loaded before the view is built.
 */
package cn.evtevel.footballbrother.activity;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cn.evtevel.footballbrother.R;
import cn.evtevel.footballbrother.base.BaseActivity;
import cn.evtevel.footballbrother.utils.ViewUtils;
import cn.evtevel.footballbrother.view.NumberSeekBar;
import cn.evtevel.footballbrother.widget.LoadingPage;

public class PowerNumChooseActivity extends BaseActivity implements View.OnClickListener{
	 	private TextView hiddenTextView,titleView;
	 	NumberSeekBar jgSeekBar,jsSeekBar , nlSeekBar , fsSeekBar , llSeekBar , sdSeekBar ; 
	 	/**
	 	 * The six values start at 0 and hold whatever is in the fields when the result is packed
	 	 * on back.
	 	 */
	 	int jgValue, jsValue,nlValue,fsValue,llValue,sdValue;
	    private View rootView;
	    private RelativeLayout backLayout;
	    private Intent intent;
	    private Activity activity;
	    
		private void initViews() {
			backLayout=(RelativeLayout)rootView.findViewById(R.id.backLayout);
			// The third header slot is not used on this screen, so it is made invisible.
			hiddenTextView=(TextView)rootView.findViewById(R.id.headthreeContent);
			hiddenTextView.setVisibility(View.INVISIBLE);
			titleView=(TextView)rootView.findViewById(R.id.headTitleContent);
			titleView.setText("综合能力值");
			jgSeekBar=(NumberSeekBar)rootView.findViewById(R.id.jg_seekBar);
			jsSeekBar=(NumberSeekBar)rootView.findViewById(R.id.js_seekBar);
			nlSeekBar=(NumberSeekBar)rootView.findViewById(R.id.nl_seekBar);
			fsSeekBar=(NumberSeekBar)rootView.findViewById(R.id.fs_seekBar);
			llSeekBar=(NumberSeekBar)rootView.findViewById(R.id.ll_seekBar);
			sdSeekBar=(NumberSeekBar)rootView.findViewById(R.id.sd_seekBar);
		}
	    
	    /**
	     * Every bar gets identical text and padding styling; only the progress differs, taken from
	     * its matching field.
	     */
	    private void applyValues(){
			jgSeekBar.setTextSize(20);
			jgSeekBar.setTextColor(Color.WHITE);
			jgSeekBar.setContentPadding(10, 10, 10, 10);
			jgSeekBar.setImageOffset(0, 1);
			jgSeekBar.setTextOffset(0, 0);
			jgSeekBar.setProgress(jgValue);
			
			jsSeekBar.setTextSize(20);
			jsSeekBar.setTextColor(Color.WHITE);
			jsSeekBar.setContentPadding(10, 10, 10, 10);
			jsSeekBar.setImageOffset(0, 1);
			jsSeekBar.setTextOffset(0, 0);
			jsSeekBar.setProgress(jsValue);
			
			nlSeekBar.setTextSize(20);
			nlSeekBar.setTextColor(Color.WHITE);
			nlSeekBar.setContentPadding(10, 10, 10, 10);
			nlSeekBar.setImageOffset(0, 1);
			nlSeekBar.setTextOffset(0, 0);
			nlSeekBar.setProgress(nlValue);
			
			fsSeekBar.setTextSize(20);
			fsSeekBar.setTextColor(Color.WHITE);
			fsSeekBar.setContentPadding(10, 10, 10, 10);
			fsSeekBar.setImageOffset(0, 1);
			fsSeekBar.setTextOffset(0, 0);
			fsSeekBar.setProgress(fsValue);
			
			llSeekBar.setTextSize(20);
			llSeekBar.setTextColor(Color.WHITE);
			llSeekBar.setContentPadding(10, 10, 10, 10);
			llSeekBar.setImageOffset(0, 1);
			llSeekBar.setTextOffset(0, 0);
			llSeekBar.setProgress(llValue);
			
			sdSeekBar.setTextSize(20);
			sdSeekBar.setTextColor(Color.WHITE);
			sdSeekBar.setContentPadding(10, 10, 10, 10);
			sdSeekBar.setImageOffset(0, 1);
			sdSeekBar.setTextOffset(0, 0);
			sdSeekBar.setProgress(sdValue);
	    }
	    
	    
	    private void bindListeners(){
	    	backLayout.setOnClickListener(this);
	    	
	    	// Each bar has its own listener class, each built with this activity.
	    	jgSeekBar.setOnTouchListener(new PowerNumTouchListener1(this));
	    	jsSeekBar.setOnTouchListener(new PowerNumTouchListener2(this));
	    	nlSeekBar.setOnTouchListener(new PowerNumTouchListener3(this));
	    	fsSeekBar.setOnTouchListener(new PowerNumTouchListener4(this));
	    	llSeekBar.setOnTouchListener(new PowerNumTouchListener5(this));
	    	sdSeekBar.setOnTouchListener(new PowerNumTouchListener6(this));
	    }

		@Override
		public void onClick(View v) {
			switch (v.getId()) {
			case R.id.backLayout:
				Intent intent=new Intent();
				// The keys end in "Str" but carry int extras, so callers must read them back with
				// getIntExtra.
				intent.putExtra("jgStr", this.jgValue);
				intent.putExtra("jsStr", this.jsValue);
				intent.putExtra("nlStr", this.nlValue);
				intent.putExtra("fsStr", this.fsValue);
				intent.putExtra("llStr", this.llValue);
				intent.putExtra("sdStr", this.sdValue);
				// Integer division truncates: values 80, 75, 70, 65, 60 and 55 sum to 405, and
				// 405/6 gives 67, not 67.5.
				intent.putExtra("averageNum", (jgValue+jsValue+nlValue+fsValue+llValue+sdValue)/6);
				// The result has to be set before finish so the caller receives it.
				setResult(Activity.RESULT_OK, intent);
				// activity is assigned in onLoad, so this relies on onLoad having run.
				activity.finish();
				break;

			default:
				break;
			}
		}

		@Override
		public LoadingPage.ResultState onLoad() {
			activity=PowerNumChooseActivity.this;
			intent=getIntent();
			// Each read falls back to the field's current value, which is 0 on first load, when
			// the caller sent no such extra.
			jgValue=intent.getIntExtra("jgStr", jgValue);
			jsValue=intent.getIntExtra("jsStr", jsValue);
			nlValue=intent.getIntExtra("nlStr", nlValue);
			fsValue=intent.getIntExtra("fsStr", fsValue);
			llValue=intent.getIntExtra("llStr", llValue);
			sdValue=intent.getIntExtra("sdStr", sdValue);
			return LoadingPage.ResultState.STATE_SUCCESSED;
		}

		@Override
		public View onCreateSuccessedView() {
			rootView=ViewUtils.inflate(R.layout.activity_powernum_choose);
			initViews();
			applyValues();
			bindListeners();
			return rootView;
		}
}
