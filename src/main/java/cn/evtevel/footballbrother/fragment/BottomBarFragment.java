/*
 * Inflates the bottom button bar layout in onCreateView. The loading-page hooks
 * onCreateSuccessedView and onLoad both return null, so this fragment supplies no loaded view or
 * result state.
 */
package cn.evtevel.footballbrother.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;

import cn.evtevel.footballbrother.R;
import cn.evtevel.footballbrother.base.BaseFragment;
import cn.evtevel.footballbrother.widget.LoadingPage.ResultState;

/**
 * 底部的一排按钮
 */
public class BottomBarFragment extends BaseFragment {

	// 最底部的一排按钮
	private ImageButton firstButton, secondButton, thirdButton;

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		// attachToRoot is false, so the inflater does not add the view to the container; the
		// fragment returns it instead.
		View view = inflater.inflate(R.layout.layout_bottom_bar, container, false);
		return view;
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
