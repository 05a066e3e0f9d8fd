/*
 * Last guide page. It shows an enter button that records in shared preferences that the guide has
 * been seen. The button then opens NewMainActivity and closes the guide activity.
 */
package cn.evtevel.footballbrother.guarde;

import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import cn.evtevel.footballbrother.R;
import cn.evtevel.footballbrother.im.activity.NewMainActivity;
import cn.evtevel.footballbrother.utils.ViewUtils;

public class GuideFinishFragment extends Fragment implements
        View.OnClickListener {

    private TextView enterButton;

    private SharedPreferences preferences;

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

    }

    @Override
    public void onClick(View v) {
        // Writing isFirst as false marks the guide as done; commit writes synchronously, so the
        // flag is stored before the next activity starts.
        preferences.edit().putBoolean("isFirst", false).commit();
        startActivity(new Intent(getActivity(), NewMainActivity.class));
        // Finishing the hosting activity removes the guide from the back stack, so Back from the
        // main screen does not return here.
        getActivity().finish();

    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Fetched here, before the click listener is attached, because onClick uses it without a
        // null check.
        preferences = ViewUtils.getPreferences();
        View view = ViewUtils.inflate(R.layout.guide_enter_layout);
        enterButton = (TextView) view.findViewById(R.id.guide_enter_button);
        // Shown explicitly, whatever visibility the layout gives it.
        enterButton.setVisibility(View.VISIBLE);
        enterButton.setOnClickListener(this);
        return view;
    }
}
