/*
 * Shows another player's ability profile from the FriendsListBean it was built with, and lets the
 * signed-in user pick impressions for that player. onLoad reads the viewed user's id from the host
 * activity's intent and the signed-in id from LocalUserInfo. It also fetches the impression
 * catalogue through GetAllFriendsImpressionsProtocol and maps a null result to empty and an
 * exception to error. onCreateSuccessedView then fills position, body data, foot, average, a
 * six-value power chart, the ability grid and the current impression tags. Tapping the impression
 * area queues an ImpressionListLoader; showImpressionDialog builds the multi-select dialog from
 * the catalogue and a starting selection, keeping its state in package-private fields for the
 * helper classes that receive this fragment.
 */
package cn.evtevel.footballbrother.fragment;

import android.app.AlertDialog;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.view.Window;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cn.evtevel.footballbrother.R;
import cn.evtevel.footballbrother.adapter.AbilityAdapter;
import cn.evtevel.footballbrother.adapter.FriendsImpressionAdapter;
import cn.evtevel.footballbrother.adapter.FriendsTagAdapter;
import cn.evtevel.footballbrother.base.BaseFragment;
import cn.evtevel.footballbrother.base.LocalUserInfo;
import cn.evtevel.footballbrother.bean.FriendsImpressionBean;
import cn.evtevel.footballbrother.bean.FriendsListBean;
import cn.evtevel.footballbrother.bean.FriendsListBean.FriendsInfo;
import cn.evtevel.footballbrother.bean.ImpressionListBean;
import cn.evtevel.footballbrother.manager.ThreadPoolHolder;
import cn.evtevel.footballbrother.protocol.GetAllFriendsImpressionsProtocol;
import cn.evtevel.footballbrother.utils.Constant;
import cn.evtevel.footballbrother.utils.ViewUtils;
import cn.evtevel.footballbrother.view.PowerAnalysisView;
import cn.evtevel.footballbrother.widget.LoadingPage.ResultState;
import cn.evtevel.footballbrother.widget.NoScrollGridView;

import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

public class NewMyPowerFragmentOtherSee extends BaseFragment implements View.OnClickListener {
    /**
     * Message codes for handler; none of them is posted anywhere in this class.
     */
    public static final int UPDATE_OTHER_IMPS = 96;
    public static final int MSG_ADD_IMPRESSION = 99;
    public static final int MSG_SELECTED_IMPS = 97;
    private RelativeLayout rootLayout;
    private View rootView;
    private TextView positionText;
    private TextView playTimeText;
    private TextView heightText;
    private TextView weightText;
    private TextView footText;
    private TextView averageText;
    private PowerAnalysisView powerView;
    private NoScrollGridView abilityGrid;
    RelativeLayout impressionLayout;
    GridView impressionGrid;
    private TextView impressionTitle;
    Dialog dialog;
    GridView dialogGrid;
    private TextView dialogTitle;
    private TextView dialogConfirmText;
    private ImageView dialogCloseImage;
    String myId;
    List<FriendsListBean.Impression> impressionItems;
    private String position;
    private String playTime;
    private String height;
    private String weight;
    private String foot;
    private String average;
    private int ability1;
    private int ability2;
    private int ability3;
    private int ability4;
    private int ability5;
    private int ability6;
    private List<FriendsListBean.Ability> abilities;
    List<FriendsListBean.Impression> impressionList;
    private List<FriendsListBean.Impression> unusedImpressions;
    List<FriendsListBean.Impression> otherImpressions;
    List<String> impressionIds;
    /**
     * Paired with impressionIds: the set rejects repeats while the list keeps the first-seen
     * order.
     */
    HashSet<String> impressionIdSet;
    FriendsTagAdapter tagAdapter;
    FriendsImpressionAdapter impressionAdapter;
    private ProgressDialog progressDialog;
    private List<Integer> abilityValues;
    private FriendsImpressionBean impressionBean;
    Handler handler = new ImpressionHandler(this);
    private FriendsListBean friendsBean;
    private String username;
    public String userId;
    ImpressionListBean impressionListBean;

    public NewMyPowerFragmentOtherSee() {
    }

    /**
     * Stores the bean for immediate use and also as JSON in the arguments; onCreate replaces it
     * with the decoded copy.
     */
    public NewMyPowerFragmentOtherSee(FriendsListBean friendsBean) {
        this.friendsBean = friendsBean;
        // Kept as arguments too, so that a fragment the system recreates gets them back in onCreate.
        Bundle args = new Bundle();
        args.putString("friendsBean", new Gson().toJson(friendsBean));
        setArguments(args);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // A null bean is written as the JSON literal null and decodes back to null.
        friendsBean = new Gson().fromJson(getArguments().getString("friendsBean"), FriendsListBean.class);
    }

    private void initViews() {
        positionText = (TextView) rootView.findViewById(R.id.my_detail_position_text);
        playTimeText = (TextView) rootView.findViewById(R.id.my_detail_play_time_text);
        heightText = (TextView) rootView.findViewById(R.id.my_detail_individual_height_text);
        weightText = (TextView) rootView.findViewById(R.id.my_detail_weight_text);
        footText = (TextView) rootView.findViewById(R.id.my_detail_foot_text);
        averageText = (TextView) rootView.findViewById(R.id.my_detail_average_score_text);
        powerView = (PowerAnalysisView) rootView.findViewById(R.id.power_analysis_view);
        abilityGrid = (NoScrollGridView) rootView.findViewById(R.id.my_detail_friends_ability_grid);
        impressionLayout = (RelativeLayout) rootView.findViewById(R.id.my_detail_friends_impression_layout);
        impressionGrid = (GridView) rootView.findViewById(R.id.my_detail_friends_impression_grid);
        impressionTitle = (TextView) rootView.findViewById(R.id.my_detail_friends_impression_title);
    }

    private void loadImpressionList(String userId, String teamUserId) {
        // The layout is made unclickable before queueing, so further taps are ignored until
        // something makes it clickable again.
        impressionLayout.setClickable(false);
        ThreadPoolHolder.getThreadPool().execute(new ImpressionListLoader(this, userId, teamUserId));
    }

    /**
     * Needs impressionBean from onLoad; if its retcode is not "0", it returns without building or
     * showing a dialog.
     */
    final void showImpressionDialog(List<FriendsListBean.Impression> initImpressions) {
        if (!"0".equals(impressionBean.retcode)) {
            return;
        }
        impressionList = impressionBean.data;
        impressionIds = new ArrayList<String>();
        impressionIdSet = new HashSet<String>();
        // Collects the starting ids without repeats, e.g. ids a, b, a give impressionIds [a, b].
        for (FriendsListBean.Impression impression : initImpressions) {
            if (!impressionIdSet.contains(impression.id)) {
                impressionIds.add(impression.id);
                impressionIdSet.add(impression.id);
            }
        }
        dialog = new AlertDialog.Builder(getActivity()).create();
        dialog.setCancelable(false);
        View dialogView = ViewUtils.inflate(R.layout.dialog_friends_impression);
        dialogTitle = (TextView) dialogView.findViewById(R.id.dialog_title_text);
        dialogTitle.setText("球友印象：(可多选)");
        dialogGrid = (GridView) dialogView.findViewById(R.id.my_detail_friends_impression_dialog_grid);
        dialogConfirmText = (TextView) dialogView.findViewById(R.id.dialog_status_confirm_text);
        dialogCloseImage = (ImageView) dialogView.findViewById(R.id.dialog_x_image);
        // The adapter lists the whole catalogue and marks the starting impressions as selected
        // before the grid is refreshed.
        impressionAdapter = new FriendsImpressionAdapter(getActivity(), impressionList);
        dialogGrid.setAdapter(impressionAdapter);
        impressionAdapter.setSelectedImpressions(initImpressions);
        // The grid height is adjusted only when the catalogue is non-empty.
        if(impressionList.size() != 0){
            ViewUtils.adjustGridViewHeight(mActivity, dialogGrid, 3, 10);//传值gridview的列在第几列
        }
        impressionAdapter.notifyDataSetChanged();
        // The click listener gets the same starting list that seeded the selection.
        dialogGrid.setOnItemClickListener(new ImpressionItemClickListener(this,initImpressions));
        dialogConfirmText.setOnClickListener(new SubmitImpressionsClickListener(this));
        dialogCloseImage.setOnClickListener(new DismissDialogClickListener(this));
        dialog.show();
        // The content view is set after show(), because AlertDialog installs its own content when
        // it is first shown.
        Window window = dialog.getWindow();
        window.setContentView(dialogView);
    }


    private void fillData() {
        // Depends on onLoad having set impressionBean; unusedImpressions starts empty and is not
        // filled here.
        impressionList = impressionBean.data;
        unusedImpressions = new ArrayList<FriendsListBean.Impression>();
        FriendsInfo friendsInfo = friendsBean.data.get(0);//视图显示的对象

        Set<String> positions = new HashSet<String>();
        positions.add("前锋");
        positions.add("中场");
        positions.add("后卫");
        positions.add("门将");
        // Any value outside the four known positions, null included since HashSet.contains(null)
        // returns false, falls back to the first label.
        if (!(positions.contains(friendsInfo.shanchangwz))) {
            position = "前锋";
        } else {
            position = friendsInfo.shanchangwz;
        }

        playTime = friendsInfo.tiqiutime;
        height = friendsInfo.tall;
        weight = friendsInfo.weight;
        foot = friendsInfo.masterfoot;
        average = friendsInfo.average;
        // Each of ab1 to ab6 must hold an integer string for parseInt.
        ability1 = Integer.parseInt(friendsInfo.ab1);
        ability2 = Integer.parseInt(friendsInfo.ab2);
        ability3 = Integer.parseInt(friendsInfo.ab3);
        ability4 = Integer.parseInt(friendsInfo.ab4);
        ability5 = Integer.parseInt(friendsInfo.ab5);
        ability6 = Integer.parseInt(friendsInfo.ab6);
        // The chart receives the six values in ab1 to ab6 order.
        abilityValues = new ArrayList<Integer>();
        abilityValues.add(ability1);
        abilityValues.add(ability2);
        abilityValues.add(ability3);
        abilityValues.add(ability4);
        abilityValues.add(ability5);
        abilityValues.add(ability6);

        positionText.setText(position);
        playTimeText.setText(playTime);
        heightText.setText(height + "cm");
        weightText.setText(weight + "kg");
        // Foot codes "0", "1" and "2" map to left, right and both; other values leave the layout
        // text unchanged.
        switch (foot) {
            case "0":
                footText.setText("左脚");
                break;
            case "1":
                footText.setText("右脚");
                break;
            case "2":
                footText.setText("双脚");
                break;
        }
        averageText.setText(average);
        powerView.setValues(abilityValues);
        // The ability grid and the impression tags come from the same first data entry that fills
        // the text fields.
        abilities = friendsBean.data.get(0).ability;
        AbilityAdapter abilityAdapter = new AbilityAdapter(abilities);
        abilityGrid.setAdapter(abilityAdapter);

        // These tags are the player's current impressions, separate from the catalogue the dialog
        // shows.
        impressionItems = friendsInfo.impression;
        tagAdapter = new FriendsTagAdapter(mActivity, impressionItems);
        impressionGrid.setAdapter(tagAdapter);
        // Created here, not shown here, and set so that outside taps do not cancel it.
        progressDialog = new ProgressDialog(mActivity);
        progressDialog.setCanceledOnTouchOutside(false);
    }

    private void bindListeners() {
        impressionLayout.setOnClickListener(this);
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.my_detail_friends_impression_layout:
                // Both ids are the ones onLoad read from the intent and the local store.
                loadImpressionList(userId, myId);
                break;
            default:
                break;
        }
    }

    @Override
    public View onCreateSuccessedView() {
        // Unlike the self-view fragment there is no network check; the views must be found before
        // fillData and bindListeners run.
        rootView = ViewUtils.inflate(R.layout.fragment_power);
        rootLayout = (RelativeLayout) rootView.findViewById(R.id.ll_root_layout);
        initViews();
        fillData();
        bindListeners();
        return rootView;
    }

    @Override
    public ResultState onLoad() {
        // The viewed user's id comes from the host activity's intent, not from the bean.
        userId = mActivity.getIntent().getStringExtra(Constant.CHAXUN_ID);
        myId = LocalUserInfo.getInstance().getUserInfo(Constant.ID);
        try {
            GetAllFriendsImpressionsProtocol protocol = new GetAllFriendsImpressionsProtocol();
            // The catalogue request uses the long cache duration constant.
            impressionBean = (FriendsImpressionBean) protocol.getData(Constant.CACHE_TIME_LONGLONG);
            if (null!=impressionBean) {
                return ResultState.STATE_SUCCESSED;
            } else {
                return ResultState.STATE_EMPTY;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        // Reached only when the fetch throws; a null result returns the empty state instead.
        return ResultState.STATE_ERROR;
    }
}
