/*
 * Click handler for a time slot's reserve button. Without a login it shows a prompt whose two
 * choices are LoginClickListener and DismissClickListener. When logged in, it gathers the place's
 * details and the slot's data into an Intent for CommitBookingActivity. It also stores the slot in
 * the application cache before starting that screen.
 */
package cn.evtevel.footballbrother.adapter;

import android.content.Intent;
import android.view.View;
import android.widget.Spinner;
import android.widget.TextView;

import cn.evtevel.footballbrother.activity.CommitBookingActivity;
import cn.evtevel.footballbrother.application.BaseApplication;
import cn.evtevel.footballbrother.bean.DetailPlaceBean;
import cn.evtevel.footballbrother.bean.PlaceTime;
import cn.evtevel.footballbrother.bean.SpinnerItem;
import cn.evtevel.footballbrother.utils.Util;
import cn.evtevel.footballbrother.utils.ViewUtils;

import com.google.gson.Gson;

class ReserveClickListener implements View.OnClickListener {
	final PlaceTimeAdapter adapter;
	private final PlaceTime time;

	ReserveClickListener(final PlaceTimeAdapter adapter, final PlaceTime time) {
		this.adapter = adapter;
		this.time = time;
	}

	@Override
	public void onClick(View v) {
		// Both prompt listeners get this object so they can reach the adapter and its context.
		if (!ViewUtils.isLogin()) {
			Util.getPopDialog(this.adapter.context, "温馨提示", "您还未登录,是否前往登录?", new LoginClickListener(this), new DismissClickListener(this));
			Util.showPopDialog();
		} else {
			Intent intent= new Intent(this.adapter.context, CommitBookingActivity.class);
			// The views and spinners are read when the button is tapped, so the extras reflect the
			// activity's current date and type selections.
			Spinner dateSpinner= this.adapter.activity.getDateSpinner();
			Spinner typeSpinner= this.adapter.activity.getTypeSpinner();
			TextView placeName= this.adapter.activity.getNameView();
			TextView phoneText= this.adapter.activity.getTimeView();
			TextView addressText= this.adapter.activity.getAddressView();
			TextView instructorText= this.adapter.activity.getPriceView();

			intent.putExtra("pname", placeName.getText().toString());
			intent.putExtra("address", addressText.getText().toString());
			intent.putExtra("placephone", phoneText.getText().toString());
			intent.putExtra("envir", instructorText.getText().toString());
			// Both spinners must hold SpinnerItem objects and have a selection; a null selected
			// item would throw here.
			intent.putExtra("selectdata", ((SpinnerItem)dateSpinner.getSelectedItem()).getText());
			intent.putExtra("placeType", ((SpinnerItem)typeSpinner.getSelectedItem()).getText());
			intent.putExtra("beginTime", this.time.getBegintime());
			intent.putExtra("endTime", this.time.getEndtime());
			intent.putExtra("placetimeId", this.time.getID());
			intent.putExtra("placeId", this.adapter.activity.getPlace().getID());
			// The label rules match those in PlaceTimeAdapter: "0", "1", or the fallback for any
			// other value.
			if ("0".equals(this.time.getFullhalf()))
				intent.putExtra("placeTimeType", "全场");
			else if ("1".equals(this.time.getFullhalf()))
				intent.putExtra("placeTimeType", "半场");
			else {
				intent.putExtra("placeTimeType", "不详");
			}
			intent.putExtra("price", "¥" + this.time.getRental());
			intent.putExtra("placetypeId", this.time.getPlactypeid());
			intent.putExtra("placetype", this.time.getPlacetype());
			// The booking screen takes the slot from the application cache, as a DetailPlaceBean slot.
			((BaseApplication) this.adapter.activity.getApplication()).cache = new Gson().fromJson(new Gson().toJson(this.time), DetailPlaceBean.PlaceTimeList.class);
			this.adapter.context.startActivity(intent);
		}
	}
}
