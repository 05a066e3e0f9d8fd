package cn.evtevel.footballbrother.activity;

import android.widget.ImageView;
import android.widget.TextView;

/**
 * Holds the four row views so a recycled row skips findViewById.
 */
public class XiTongXiaoXiActivity$XiTongAdapter$ViewHolder {
		public ImageView iv_xitongnews_logo;
		public TextView tv_xitongnews_title;
		public TextView tv_xitongnews_content;
		public TextView tv_xitongnews_time;
		final XiTongXiaoXiActivity$XiTongAdapter adapter;

		public XiTongXiaoXiActivity$XiTongAdapter$ViewHolder(XiTongXiaoXiActivity$XiTongAdapter adapter) {
			this.adapter = adapter;
		}
	}
