package cn.evtevel.footballbrother.im.fragment;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

/**
 * 测试类
 *
 */
public class TestFragment extends Fragment {

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Placeholder that shows one fixed text view and no layout resource.
        TextView v = new TextView(getActivity());
        v.setText("我是测试的Fragment");
        return v;
    }

}
