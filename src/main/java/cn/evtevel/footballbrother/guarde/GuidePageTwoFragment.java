/*
 * Inflates the second guide page's layout as this fragment's whole view; the fragment keeps no
 * state of its own.
 */
package cn.evtevel.footballbrother.guarde;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import cn.evtevel.footballbrother.R;

/** Second guide page: a picture. */
public class GuidePageTwoFragment extends Fragment {
	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		// Passing false leaves attaching the view to the fragment manager.
		return inflater.inflate(R.layout.guide_page_two, container, false);
	}
}
