/*
 * Turns the booking thread's result messages into UI feedback on the handler's thread. Each
 * handled case first dismisses the activity's progress dialog. It then shows a failure toast or,
 * on a good reply, opens PayOrderActivity with the booking details. What 99 carries the response
 * body as a String in obj; 101 and 102 carry nothing.
 */
package cn.evtevel.footballbrother.activity;

import android.content.Intent;
import android.os.Handler;
import android.os.Message;
import android.widget.Toast;

import cn.evtevel.footballbrother.utils.DateUtils2;

import org.json.JSONException;
import org.json.JSONObject;

class BookingCommitHandler extends Handler {
	
	final CommitBookingActivity activity;
	
	/**
	 * The no-argument Handler constructor binds to the creating thread's looper, so this must be
	 * built on the UI thread for the dialog and toast calls.
	 */
	BookingCommitHandler(CommitBookingActivity activity) {
		super();
		this.activity = activity;
	}

	@Override
	public void handleMessage(Message msg) {
		String data = (String) msg.obj;
		switch (msg.what) {
		case 99:
			activity.progressDialog.dismiss();
			try {
				JSONObject json = new JSONObject(data);
				// Success is retcode "00"; any other code gets the failure toast. A missing
				// retcode, data, orderNum or date throws JSONException and reaches the catch,
				// which shows the same toast.
				if (json.getString("retcode").equals("00")) {// 成功
					Toast.makeText(this.activity.self, "预订成功", Toast.LENGTH_SHORT)
							.show();
					JSONObject jdata = json.getJSONObject("data");
					String orderNum = jdata.getString("orderNum");
					String date = jdata.getString("date");
					Intent intent = new Intent(this.activity.self,
							PayOrderActivity.class);
					intent.putExtra("tag", "booking");
					intent.putExtra("pname", this.activity.placeName);
					intent.putExtra("placetype", this.activity.placeType);
					// Fixed at "1". Price is sent twice, as "rental" and "moneynum", and courtType
					// travels as "iffindopp".
					intent.putExtra("fullhalf", "1");
					intent.putExtra("pdate", this.activity.selectedDate);
					// Both ends go through DateUtils2.formatTime and are joined with a hyphen; the
					// raw begin and end times are also passed separately.
					intent.putExtra("time",
							DateUtils2.formatTime(this.activity.placeTime.begintime)
									+ "-"
									+ DateUtils2.formatTime(this.activity.placeTime.endtime));
					intent.putExtra("begintime", this.activity.placeTime.begintime);
					intent.putExtra("endtime", this.activity.placeTime.endtime);
					intent.putExtra("placeAddress", this.activity.address);
					intent.putExtra("rental", this.activity.price);
					intent.putExtra("placeTimeId", this.activity.placeTimeId);
					intent.putExtra("placeTypeId", this.activity.placeTypeId);
					intent.putExtra("placeId", this.activity.placeId);
					intent.putExtra("teamId", this.activity.teamId);
					intent.putExtra("moneynum", this.activity.price);
					intent.putExtra("iffindopp", this.activity.courtType);
					intent.putExtra("color", this.activity.colorCode);
					intent.putExtra("orderNum", orderNum);
					intent.putExtra("xiadandate", date);
					this.activity.startActivity(intent);
				} else {
					Toast.makeText(this.activity.self, "订单生成失败，请重试", Toast.LENGTH_SHORT)
							.show();
				}
			} catch (JSONException e) {
				e.printStackTrace();
				Toast.makeText(this.activity.self, "订单生成失败，请重试", Toast.LENGTH_SHORT)
						.show();
			}
			break;
		case 101:
			activity.progressDialog.dismiss();
			Toast.makeText(this.activity.self, "订单生成失败，请重试", Toast.LENGTH_SHORT)
					.show();
			break;
		case 102:
			activity.progressDialog.dismiss();
			Toast.makeText(this.activity.self, "网路连接失败，请重试", Toast.LENGTH_SHORT)
					.show();
			break;
		}
	}
}
