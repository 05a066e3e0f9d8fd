/*
 * Holds the nickname and content TextViews of one FavourListAdapter row.
 */
package cn.evtevel.footballbrother.adapter;

import android.widget.TextView;

/**
 * 点赞列表Holder
 */
class FavourHolder {
	TextView nicknameView;
	TextView contentView;
}
