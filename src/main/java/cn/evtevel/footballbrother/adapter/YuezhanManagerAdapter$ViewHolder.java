package cn.evtevel.footballbrother.adapter;

import android.widget.ImageView;
import android.widget.TextView;

/**
 * Caches one challenge row's child views. It is stored as the row's tag so recycled rows skip
 * findViewById.
 */
public class YuezhanManagerAdapter$ViewHolder {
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

	public YuezhanManagerAdapter$ViewHolder(YuezhanManagerAdapter adapter) {
		this.adapter = adapter;
	}
}
