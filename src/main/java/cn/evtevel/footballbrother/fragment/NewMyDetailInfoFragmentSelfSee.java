/*
 * Shows and edits the signed-in user's own profile. onLoad joins the team names from the
 * FriendsListBean passed in. onCreateSuccessedView then inflates the form, fills it from
 * LocalUserInfo and wires click handling, unless the network type is 0, in which case only the
 * network tip is shown. Taps on the gender, identity and birth rows open a two-option dialog or a
 * date-wheel popup, seeded from the text currently on screen; the team row opens
 * NewNowBelongTeamActivity for userId, and save hands a SaveInfoTask to the shared thread pool.
 * Views and selection state sit in package-private fields, so the helper listener and handler
 * classes, which are given this fragment, can reach them.
 */
package cn.evtevel.footballbrother.fragment;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import cn.evtevel.footballbrother.R;
import cn.evtevel.footballbrother.activity.NewNowBelongTeamActivity;
import cn.evtevel.footballbrother.base.BaseFragment;
import cn.evtevel.footballbrother.base.LocalUserInfo;
import cn.evtevel.footballbrother.bean.FriendsListBean;
import cn.evtevel.footballbrother.bean.FriendsListBean.FriendsInfo;
import cn.evtevel.footballbrother.im.domain.TeamGroup;
import cn.evtevel.footballbrother.manager.ThreadPoolHolder;
import cn.evtevel.footballbrother.utils.Constant;
import cn.evtevel.footballbrother.utils.LogUtils;
import cn.evtevel.footballbrother.utils.MiscUtils;
import cn.evtevel.footballbrother.utils.ViewUtils;
import cn.evtevel.footballbrother.widget.LoadingPage.ResultState;
import cn.evtevel.footballbrother.widget.tools.ScreenInfo;
import cn.evtevel.footballbrother.widget.tools.WheelMain;

import com.google.gson.Gson;

import java.util.Calendar;
import java.util.List;

public class NewMyDetailInfoFragmentSelfSee extends BaseFragment implements View.OnClickListener {
    /**
     * Message codes for handler; none of them is posted anywhere in this class.
     */
    public static final int MSG_UPDATE_MESSAGE = 99;
    public static final int MSG_REALNAME_EMPTY = 97;
    public static final int MSG_NICHENG_EMPTY = 98;
    private View rootView;
    private RelativeLayout networkTipLayout;
    EditText nicknameEdit;
    EditText realNameEdit;
    private RelativeLayout genderLayout;
    TextView genderText;
    private RelativeLayout birthLayout;
    TextView birthText;
    private RelativeLayout identityLayout;
    TextView identityText;
    TextView phoneText;
    private RelativeLayout belongTeamLayout;
    private TextView belongTeamText;
    EditText addressEdit;
    EditText descriptionEdit;
    private TextView saveText;

    Dialog dialog;
    TextView maleText;
    TextView femaleText;
    TextView socialWorkerText;
    TextView studentText;
    private TextView dialogTitle;
    private TextView dialogConfirmText;
    private ImageView dialogCloseImage;
    /** 默认使用这种UI模式显示时间 **/
    private int wheelType = 3;
    /**
     * Holds the stored sex code once fillData runs: "0" is shown as the male label and "1" as the
     * female label.
     */
    String gender = "0";
    WheelMain dateWheel;

    private View popupView;
    private Button confirmButton;
    private Button cancelButton;
    PopupWindow popupWindow;
    String myId;
    String nickname;
    String realName;
    String birthDate;
    String phone;
    /**
     * Starts as a display label, but fillData overwrites it with the stored identity code, which
     * it then maps to a label ("1" social worker, "0" student).
     */
    String identity = "社会人士";
    String address;
    String description;
    private String belongTeam;
    private List<TeamGroup> teamGroups;

    EditText numberEdit;
    String number;
    Handler handler = new SelfInfoHandler(this);
    private FriendsListBean friendsBean;
    String userId;

    public NewMyDetailInfoFragmentSelfSee() {
    }

    /**
     * Keeps the bean and userId in fields for immediate use; onCreate later replaces them with the
     * copies decoded from the arguments.
     */
    public NewMyDetailInfoFragmentSelfSee(FriendsListBean friendsBean, String userId) {
        this.friendsBean = friendsBean;
        this.userId = userId;
        // Kept as arguments too, so that a fragment the system recreates gets them back in onCreate.
        Bundle args = new Bundle();
        args.putString("friendsBean", new Gson().toJson(friendsBean));
        args.putString("userId", userId);
        setArguments(args);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Decodes a fresh copy of the bean from JSON, so a fresh and a recreated fragment read the
        // same data; a null bean is written by Gson as the JSON literal null and decodes back to
        // null, which onLoad accepts.
        friendsBean = new Gson().fromJson(getArguments().getString("friendsBean"), FriendsListBean.class);
        userId = getArguments().getString("userId");
    }

    /**
     * 显示性别选项对话框
     */
    private void showGenderDialog(String genderStr) {
        // Reuses the identity dialog layout and relabels its two options, so maleText and
        // femaleText are the views whose ids name social worker and student.
        dialog = new AlertDialog.Builder(mActivity).create();
        // Back and outside taps cannot close the dialog; it closes only through the listeners on
        // the confirm text and the close image.
        dialog.setCancelable(false);
        View dialogView = ViewUtils.inflate(R.layout.dialog_information_status);
        maleText = (TextView) dialogView.findViewById(R.id.dialog_status_social_worker);
        femaleText = (TextView) dialogView.findViewById(R.id.dialog_status_student);
        dialogTitle = (TextView) dialogView.findViewById(R.id.dialog_title_text);
        dialogTitle.setText("性别");
        maleText.setText("男");
        femaleText.setText("女");
        dialogConfirmText = (TextView) dialogView.findViewById(R.id.dialog_status_confirm_text);
        dialogCloseImage = (ImageView) dialogView.findViewById(R.id.dialog_x_image);
        // Preselects from the label currently shown, not from the gender code; any other text
        // leaves both options unhighlighted.
        if("男".equals(genderStr)){
            selectGenderOption(maleText);
        }else if("女".equals(genderStr)){
            selectGenderOption(femaleText);
        }
        maleText.setOnClickListener(new MaleOptionListener(this));
        femaleText.setOnClickListener(new FemaleOptionListener(this));
        dialogConfirmText.setOnClickListener(new GenderConfirmListener(this));
        dialogCloseImage.setOnClickListener(new GenderDismissListener(this));
        dialog.show();
        // The content view is set after show(), because AlertDialog installs its own content when
        // it is first shown and would replace a view set earlier.
        Window window = dialog.getWindow();
        window.setContentView(dialogView);
    }

    /**
     * Resets both options to the white style and then highlights the given one, so exactly one
     * looks selected; maleText and femaleText must already be assigned by showGenderDialog.
     */
    void selectGenderOption(TextView currentTextView) {
        femaleText.setBackgroundResource(R.drawable.ic_white_round_bg);
        femaleText.setTextColor(getResources().getColor(R.color.black_432c33));
        maleText.setBackgroundResource(R.drawable.ic_white_round_bg);
        maleText.setTextColor(getResources().getColor(R.color.black_432c33));
        currentTextView.setBackgroundResource(R.drawable.ic_blue_round_bg);
        currentTextView.setTextColor(getResources().getColor(R.color.white));
    }

    /**
     * Takes the date as strings with a 1-based month; they must parse as integers.
     */
    private void showDatePicker(String year, String monthOfYear, String dayOfMonth) {
        popupView = ViewUtils.inflate(R.layout.popup_birth_picker);
        initPopup();

        ScreenInfo screenInfo = new ScreenInfo(getActivity());
        dateWheel = new WheelMain(popupView, wheelType);
        dateWheel.screenheight = screenInfo.getHeight();
        // The month is made 0-based for the wheel, e.g. "1990", "05", "12" becomes year 1990,
        // month 4, day 12.
        dateWheel.initDateTimePicker(Integer.parseInt(year), Integer.parseInt(monthOfYear) - 1, 0, Integer.parseInt(dayOfMonth), 0, 0);
        if (popupWindow != null) {
            popupWindow.showAtLocation(birthLayout, Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 0);
        }
        // Must come after initPopup, which assigns the confirm and cancel buttons these listeners
        // are bound to.
        bindPopupListeners();
    }

    private void showIdentityDialog(String identityStr) {
        AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
        dialog = builder.create();
        dialog.setCancelable(false);
        View dialogView = ViewUtils.inflate(R.layout.dialog_information_status);
        socialWorkerText = (TextView) dialogView.findViewById(R.id.dialog_status_social_worker);
        studentText = (TextView) dialogView.findViewById(R.id.dialog_status_student);
        dialogTitle = (TextView) dialogView.findViewById(R.id.dialog_title_text);
        dialogTitle.setText("身份");
        socialWorkerText.setText("社会人士");
        studentText.setText("学生");

        dialogConfirmText = (TextView) dialogView.findViewById(R.id.dialog_status_confirm_text);
        dialogCloseImage = (ImageView) dialogView.findViewById(R.id.dialog_x_image);
        // Preselection follows the shown identity label; as with gender, any other text leaves
        // both options plain.
        if("社会人士".equals(identityStr)){
            selectIdentityOption(socialWorkerText);
        }else if("学生".equals(identityStr)){
            selectIdentityOption(studentText);
        }
        socialWorkerText.setOnClickListener(new SocialWorkerOptionListener(this));
        studentText.setOnClickListener(new StatusOptionListener(this));
        dialogConfirmText.setOnClickListener(new StatusConfirmListener(this));
        dialogCloseImage.setOnClickListener(new DialogDismissListener3(this));
        dialog.show();
        Window window = dialog.getWindow();
        window.setContentView(dialogView);
    }

    /**
     * Same reset-then-highlight rule as selectGenderOption, but the chosen identity is drawn in
     * orange text instead of white.
     */
    void selectIdentityOption(TextView identityTextView) {
        studentText.setBackgroundResource(R.drawable.ic_white_round_bg);
        studentText.setTextColor(getResources().getColor(R.color.black_432c33));
        socialWorkerText.setBackgroundResource(R.drawable.ic_white_round_bg);
        socialWorkerText.setTextColor(getResources().getColor(R.color.black_432c33));
        identityTextView.setBackgroundResource(R.drawable.ic_blue_round_bg);
        identityTextView.setTextColor(getResources().getColor(R.color.orange_fe975f));
    }

    /**
     * Must run before fillData and bindListeners, which both use the fields assigned here.
     */
    private void initViews() {
        nicknameEdit = (EditText) rootView.findViewById(R.id.my_detail_nickname_edit);
        realNameEdit = (EditText) rootView.findViewById(R.id.my_detail_real_name_edit);
        genderLayout = (RelativeLayout) rootView.findViewById(R.id.my_detail_gender_layout);
        genderText = (TextView) rootView.findViewById(R.id.my_detail_mine_info_gender_text);
        birthLayout = (RelativeLayout) rootView.findViewById(R.id.my_detail_birth_layout);
        birthText = (TextView) rootView.findViewById(R.id.my_detail_birth_text);
        identityLayout = (RelativeLayout) rootView.findViewById(R.id.my_detail_identity_layout);
        identityText = (TextView) rootView.findViewById(R.id.my_detail_position_text);
        phoneText = (TextView) rootView.findViewById(R.id.my_detail_phone_text);
        belongTeamLayout = (RelativeLayout) rootView.findViewById(R.id.my_detail_belong_team_layout);
        belongTeamText = (TextView) rootView.findViewById(R.id.my_detail_belong_team_text);
        addressEdit = (EditText) rootView.findViewById(R.id.my_detail_address_edit);
        descriptionEdit = (EditText) rootView.findViewById(R.id.my_detail_description_edit);
        saveText = (TextView) rootView.findViewById(R.id.my_detail_save_text);
        numberEdit = (EditText) rootView.findViewById(R.id.mine_number_edit);
    }

    /**
     * Every field except the team comes from the locally stored user info, not from friendsBean.
     */
    private void fillData() {
        myId = LocalUserInfo.getInstance().getUserInfo(Constant.ID);
        nickname = LocalUserInfo.getInstance().getUserInfo(Constant.NICHENG);
        realName = LocalUserInfo.getInstance().getUserInfo(Constant.TRUENAME);
        gender = LocalUserInfo.getInstance().getUserInfo(Constant.SEX);
        birthDate = LocalUserInfo.getInstance().getUserInfo(Constant.CHUSHENGDATE);
        identity = LocalUserInfo.getInstance().getUserInfo(Constant.SHENFEN);
        phone = LocalUserInfo.getInstance().getUserInfo(Constant.SHOUJI);
        address = LocalUserInfo.getInstance().getUserInfo(Constant.NOWADDRESS);
        description = LocalUserInfo.getInstance().getUserInfo(Constant.GERENDESC);
        number = LocalUserInfo.getInstance().getUserInfo(Constant.NUMBER);

        nicknameEdit.setText(nickname);
        realNameEdit.setText(realName);
        // Codes other than "0" and "1" leave the gender text as the layout default.
        if (gender.equals("0")) {
            genderText.setText("男");
        } else if (gender.equals("1")) {
            genderText.setText("女");
        }
        birthText.setText(birthDate);
        if (identity.equals("1")) {
            identityText.setText("社会人士");
        } else if (identity.equals("0")) {
            identityText.setText("学生");
        }
        phoneText.setText(phone);
        // belongTeam is set only by onLoad, e.g. teams A, B and C give "A,B,C", shown as
        // "A,B,C..."; with no teams, or no bean, the placeholder text is shown.
        if (TextUtils.isEmpty(belongTeam)){
            belongTeamText.setText("暂无");
        }else {
            LogUtils.v("-------belongTeamStr---------" + belongTeam);
            belongTeamText.setText(belongTeam + "...");
        }
        addressEdit.setText(address);
        descriptionEdit.setText(description);
        numberEdit.setText(number);
    }

    private void bindListeners() {
        genderLayout.setOnClickListener(this);
        birthLayout.setOnClickListener(this);
        identityLayout.setOnClickListener(this);
        saveText.setOnClickListener(this);
        belongTeamLayout.setOnClickListener(this);
    }

    /**
     * Builds a new PopupWindow on each call, so popupWindow always refers to the latest one shown.
     */
    protected void initPopup() {
        confirmButton = (Button) popupView.findViewById(R.id.btn_datetime_sure);
        cancelButton = (Button) popupView.findViewById(R.id.btn_datetime_cancel);
        popupWindow = new PopupWindow(popupView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        popupWindow.setFocusable(true);
        popupWindow.update();
        // An empty background drawable is set because older Android releases need a non-null
        // background for outside taps and the back key to dismiss the popup.
        popupWindow.setBackgroundDrawable(new BitmapDrawable(getResources(), (Bitmap) null));
        /** 点击外部popueWindow消失 **/
        popupWindow.setOutsideTouchable(true);
    }

    protected void bindPopupListeners() {
        confirmButton.setOnClickListener(new DateConfirmListener(this));
        cancelButton.setOnClickListener(new DateDismissListener(this));
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.my_detail_gender_layout:
                // These locals shadow the fields and hold the labels on screen, not stored codes.
                String gender = genderText.getText().toString().trim();
                showGenderDialog(gender);
                break;
            case R.id.my_detail_birth_layout:
                String birthStr = birthText.getText().toString().trim();
                // The branch tests the stored birthDate, but the values come from the shown text,
                // e.g. "1990-05-12" splits into "1990", "05", "12".
                String[] birthArr = birthStr.split("-");
                if(!TextUtils.isEmpty(birthDate)){//原来有出生日期
                    showDatePicker(birthArr[0], birthArr[1], birthArr[2]);
                }else{
                    // Calendar months are 0-based, so one is added here and showDatePicker
                    // subtracts it again, e.g. June gives 5, then "6", then 5 on the wheel.
                    Calendar c = Calendar.getInstance();
                    int month = c.get(Calendar.MONTH) + 1;
                    int day = c.get(Calendar.DAY_OF_MONTH);
                    int year = c.get(Calendar.YEAR);
                    showDatePicker(year + "", month + "", day + "");
                }
                break;
            case R.id.my_detail_identity_layout:
                String identity = identityText.getText().toString().trim();
                showIdentityDialog(identity);
                break;
            case R.id.my_detail_belong_team_layout:
                String text = belongTeamText.getText().toString().trim();
                // Compares against the placeholder fillData writes when there is no team.
                if ("暂无".equals(text)) {
                    Toast.makeText(getActivity(), "该用户还没有加入任何球队", Toast.LENGTH_SHORT).show();
                } else {
                    Intent intent = new Intent(mActivity, NewNowBelongTeamActivity.class);
                    // Passes the userId restored from the fragment arguments.
                    intent.putExtra("userId", userId);
                    mActivity.startActivity(intent);
                }
                break;
            case R.id.my_detail_save_text:
                // Saving runs on a pool thread, off the UI thread.
                ThreadPoolHolder.getThreadPool().execute(new SaveInfoTask(this));
                break;

            default:
                break;
        }
    }

    @Override
    public View onCreateSuccessedView() {
        rootView = ViewUtils.inflate(R.layout.fragment_information);
        networkTipLayout = (RelativeLayout) rootView.findViewById(R.id.ll_network_error_tip);
        // With network type 0 the form is never bound, so its fields stay null and no row
        // listeners are set.
        if (MiscUtils.getNetworkType(getActivity()) == 0) {
            networkTipLayout.setVisibility(View.VISIBLE);
        } else {
            networkTipLayout.setVisibility(View.GONE);
            initViews();
            fillData();
            bindListeners();
        }
        return rootView;
    }

    @Override
    public ResultState onLoad() {
        // With no bean, the load still succeeds and the team row shows the placeholder.
        if (friendsBean == null) {
            return ResultState.STATE_SUCCESSED;
        }
        // Only the first data entry is read; team names are joined with commas in list order.
        FriendsInfo friendsInfo = friendsBean.data.get(0);
        if (friendsInfo.teams.size() > 0) {
            if(friendsInfo.teams.size() == 1){
                belongTeam = friendsInfo.teams.get(0).tname;
            }else {
                belongTeam = friendsInfo.teams.get(0).tname;
                for (int i = 1; i < friendsInfo.teams.size(); i++) {
                    belongTeam += ","+friendsInfo.teams.get(i).tname;
                }
            }
        }
        return ResultState.STATE_SUCCESSED;
    }
}
