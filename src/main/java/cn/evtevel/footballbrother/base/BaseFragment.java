/*
 * Fragment counterpart of BaseActivity: onCreate captures the host activity, and each onCreateView
 * wraps the subclass's onLoad and onCreateSuccessedView in a new LoadingPage and starts it, so
 * every rebuild of the view loads the data again.
 */
package cn.evtevel.footballbrother.base;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import cn.evtevel.footballbrother.widget.LoadingPage;

/** A fragment whose view is a LoadingPage built from onLoad() and onCreateSuccessedView(). */
public abstract class BaseFragment extends Fragment {
	public FragmentActivity mActivity;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// Kept because onCreateView, which the fragment lifecycle calls after onCreate, builds the
		// LoadingPage with it.
		mActivity = getActivity();
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		LoadingPage loadingPage = new LoadingPage(mActivity) {
			@Override
			public ResultState loadData() {
				return onLoad();
			}

			@Override
			public View createContentView() {
				return onCreateSuccessedView();
			}
		};
		loadingPage.show();
		return loadingPage;
	}

	public abstract View onCreateSuccessedView();

	public abstract LoadingPage.ResultState onLoad();
}
