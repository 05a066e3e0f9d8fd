/*
 * Supplies the bottom menu bar as a fragment whose view is the bar_bottom layout, with no behavior
 * of its own beyond inflating it.
 */
package cn.evtevel.footballbrother.im.fragment;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import cn.evtevel.footballbrother.R;

/**
 * 底部菜单栏类
 *
 */
public class ButtonBarFragment extends Fragment {
    private Button firstButton;
    private Button secondButton;
    private Button thirdButton;

    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
    }

    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Passing false for attachToRoot leaves the attaching to the fragment manager, which adds
        // the returned view to the container itself.
        return inflater.inflate(R.layout.bar_bottom, container, false);
    }

}
