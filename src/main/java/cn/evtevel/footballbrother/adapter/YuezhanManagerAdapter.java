/*
 * Lists a team's match challenges. Each entry's numeric codes become Chinese labels for team kind,
 * match size, fee split, referee and pitch type, plus a coloured status badge. Only entries in
 * state "1" get edit and delete actions: edit goes to EditYuezhanClickListener with the entry's
 * fields, and delete goes to DeleteConfirmListener with the entry id. deleteYuezhan shows a
 * progress dialog and starts DeleteFightThread with that id. handler is a DeleteFightHandler built
 * on this adapter.
 */
package cn.evtevel.footballbrother.adapter;

import android.app.ProgressDialog;
import android.graphics.Color;
import android.os.Handler;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import cn.evtevel.footballbrother.R;
import cn.evtevel.footballbrother.activity.YuezhanManagerActivity;
import cn.evtevel.footballbrother.bean.YuezhanManagerBean;
import cn.evtevel.footballbrother.utils.ImageOptions;
import cn.evtevel.footballbrother.utils.ViewUtils;

import com.nostra13.universalimageloader.core.ImageLoader;

import java.util.ArrayList;
import java.util.List;

import org.apache.http.NameValuePair;
import org.apache.http.message.BasicNameValuePair;

public class YuezhanManagerAdapter extends BaseAdapter {

	YuezhanManagerActivity activity;
	private List<YuezhanManagerBean.YuezhanListBean> yuezhanList;
	ProgressDialog progressDialog;
	// 删除约战线程传递的消息
	public Handler handler = new DeleteFightHandler(this);

	public YuezhanManagerAdapter(YuezhanManagerActivity activity,
			List<YuezhanManagerBean.YuezhanListBean> yuezhanList) {
		this.activity = activity;
		this.yuezhanList = yuezhanList;
	}

	@Override
	public int getCount() {
		// A null list is treated as empty, giving zero rows.
		if (yuezhanList == null) {
			return 0;
		} else {
			return yuezhanList.size();
		}
	}

	@Override
	public Object getItem(int position) {
		// Unlike getCount, this needs a non-null list; the list only asks for positions below
		// getCount.
		return yuezhanList.get(position);
	}

	@Override
	public long getItemId(int position) {
		// Every row reports id 0, so ids cannot tell rows apart.
		return 0;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {

		YuezhanManagerAdapter.ViewHolder holder;

		if (convertView == null) {
			convertView = ViewUtils.inflate(R.layout.item_yuezhan_list);
			holder = new YuezhanManagerAdapter.ViewHolder(this);

			holder.logo = (ImageView) convertView.findViewById(R.id.team_logo);
			holder.teamName = (TextView) convertView
					.findViewById(R.id.team_name);
			holder.teamType1 = (TextView) convertView
					.findViewById(R.id.team_type1);
			holder.teamType2 = (TextView) convertView
					.findViewById(R.id.team_type2);
			holder.teamType3 = (TextView) convertView
					.findViewById(R.id.team_type3);
			holder.teamType4 = (TextView) convertView
					.findViewById(R.id.team_type4);
			holder.teamType5 = (TextView) convertView
					.findViewById(R.id.team_type5);
			holder.time = (TextView) convertView.findViewById(R.id.date);
			holder.desc = (TextView) convertView.findViewById(R.id.desc);
			holder.editor = (TextView) convertView.findViewById(R.id.editor);
			holder.delete = (TextView) convertView.findViewById(R.id.delete);
			holder.item_type = (TextView) convertView
					.findViewById(R.id.item_type);

			convertView.setTag(holder);

		} else {
			holder = (YuezhanManagerAdapter.ViewHolder) convertView.getTag();
		}

		YuezhanManagerBean.YuezhanListBean yuezhans = yuezhanList.get(position);

		final String fightid = yuezhans.id;
		String teamlogo = yuezhans.logo;
		ImageLoader.getInstance().displayImage(teamlogo, holder.logo,
				ImageOptions.getOptions());
		holder.teamName.setText(yuezhans.tname);
		String teamType = yuezhans.teamtype;
		String typeTeam;
		// Team kind: "1" shows 社会, "2" shows 校园, and anything else, including null, shows 未知.
		if ("1".equals(teamType)) {
			typeTeam = "社会";
		} else if ("2".equals(teamType)) {
			typeTeam = "校园";
		} else {
			typeTeam = "未知";
		}
		String state = yuezhans.state;
		if ("1".equals(state)) {
			holder.item_type.setText("等待应约");
			holder.item_type.setBackgroundColor(Color.parseColor("#00CCCC"));
		} else if ("2".equals(state)) {
			holder.item_type.setText("约战中");
			holder.item_type.setBackgroundColor(Color.parseColor("#999999"));
		} else if ("3".equals(state)) {
			holder.item_type.setText("约战成功");
			holder.item_type.setBackgroundColor(Color.parseColor("#CC3300"));
		}
		String fightType = yuezhans.fighttype;// 约战类型
		// These labels start empty, so an unknown code for match size, fee, referee or pitch shows
		// a blank tag. For example, fighttype "2" with feetype "3" gives "7 V 7" and an empty fee
		// tag.
		String type = "";
		if ("1".equals(fightType)) {
			type = "5 V 5";
		} else if ("2".equals(fightType)) {
			type = "7 V 7";
		} else if ("3".equals(fightType)) {
			type = "11 V 11";
		}
		String cost = yuezhans.feetype;// 费用类型
		String costType = "";
		if ("1".equals(cost)) {
			costType = "AA制";
		} else if ("2".equals(cost)) {
			costType = "主队承包";
		}
		String jugement = yuezhans.jugement;// 仲裁
		String jugement1 = "";
		if ("1".equals(jugement)) {
			jugement1 = "有裁判";
		} else if ("2".equals(jugement)) {
			jugement1 = "无裁判";
		}
		String placetype = yuezhans.placetype;
		String place = "";
		if ("1".equals(placetype)) {
			place = "天然草皮";
		} else if ("2".equals(placetype)) {
			place = "人工草皮";
		} else if ("3".equals(placetype)) {
			place = "室内球场";
		} else if ("4".equals(placetype)) {
			place = "沙土球场";
		}
		holder.teamType1.setText(typeTeam);
		holder.teamType2.setText(type);
		holder.teamType3.setText(costType);
		holder.teamType4.setText(jugement1);
		holder.teamType5.setText(place);
		// Captured as final values for the edit listener built below.
		final String createtime = yuezhans.createtime;
		final String time = yuezhans.fighttime;
		final String addressName = yuezhans.place;
		// lat holds the address field, the same value the desc line shows.
		final String lat = yuezhans.address;
		final String remark = yuezhans.declaration;
		final String teamid = yuezhans.teamid;
		holder.time.setText("约战时间：" + time);
		holder.desc.setText("约战地点：" + yuezhans.address);

		// Only entries waiting for a reply can be changed; they get both listeners and the active
		// background.
		if ("1".equals(state)) {
			holder.editor.setClickable(true);
			holder.editor.setBackgroundResource(R.drawable.order_state);
			holder.delete.setBackgroundResource(R.drawable.order_state);
			holder.editor.setOnClickListener(new EditYuezhanClickListener(this,
					fightid, teamid, fightType, placetype, cost, jugement,
					time, addressName, lat, remark));
			// 删除约战
			holder.delete.setOnClickListener(new DeleteConfirmListener(this,
					fightid));
		} else {
			// Other states get gray buttons. The delete listener is removed so that a recycled row
			// cannot start a delete for an entry in another state.
			holder.editor.setClickable(false);
			holder.editor.setBackgroundResource(R.drawable.order_gray);
			holder.delete.setBackgroundResource(R.drawable.order_gray);
			holder.delete.setOnClickListener(null);
		}

		return convertView;
	}

	/**
	 * 删除约战请求
	 * 
	 * @param fightid
	 */
	final void deleteYuezhan(String fightid) {
		// Each call creates a new dialog and replaces the field. Touching outside the dialog does
		// not close it while the request runs.
		progressDialog = new ProgressDialog(activity);
		progressDialog.setMessage("正在删除，请稍候");
		progressDialog.setCanceledOnTouchOutside(false);
		progressDialog.show();
		List<NameValuePair> params = new ArrayList<NameValuePair>();
		// The request sends only the entry id, under the key "id".
		params.add(new BasicNameValuePair("id", fightid));

		DeleteFightThread deleteFightThread = new DeleteFightThread(this,
				params);
		// start() runs the request on its own thread, off the UI thread.
		deleteFightThread.start();
	}


/**
 * Row view cache reused across recycled rows. teamType1 to teamType5 hold the kind, size, fee,
 * referee and pitch labels in that order.
 */
public class ViewHolder {
	public ImageView logo;
	public TextView teamName;
	public TextView teamType1;
	public TextView teamType2;
	public TextView teamType3;
	public TextView teamType4;
	public TextView teamType5;
	public TextView time;
	public TextView desc;
	public TextView editor;
	public TextView delete;
	public TextView item_type;
	final YuezhanManagerAdapter adapter;

	public ViewHolder(YuezhanManagerAdapter adapter) {
		this.adapter = adapter;
	}
}
}
