package cn.evtevel.footballbrother.adapter;

import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * Caches a row's child views so recycled rows skip findViewById. owner is the adapter that created
 * it.
 */
public class  MyYueZhanAdapter$ViewHolder{
	
	public ImageView teamLogo;
	public TextView teamName;
	public TextView content;
	public TextView time;
	public TextView operate;
	public LinearLayout ll_button;
	public Button refresue;// 拒绝
	public Button ok;// 同意
	public Button btn_add;//加好友
	public Button btn_chat;//聊天
	final MyYueZhanAdapter owner;

	public MyYueZhanAdapter$ViewHolder(MyYueZhanAdapter owner)
	{
		this.owner = owner;
	}
}
