/*
 * Drives the user's "my" tab, which shows the nickname, avatar, signature and app version and
 * routes each row tap to another screen or action. onCreateView fills the views from LocalUserInfo
 * and registers this fragment as the click listener for every row, and onResume refreshes the
 * new-friend badge, avatar and nickname. The profile detail and signature screens are started for
 * a result with request codes 0 and 12, and onActivityResult writes their answers back into the
 * views. Tapping the update row runs the update flow: checkUpdate shows a progress dialog and
 * starts CheckUpdateThread. From there, UpdateMessageHandler, DownloadProgressHandler and the
 * dialog click listeners, each built with this fragment, share the fields newVersionName, apkUrl,
 * downloadDir and downloadProgress to show dialogs, download and install.
 */
package cn.evtevel.footballbrother.fragment;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import cn.evtevel.footballbrother.R;
import cn.evtevel.footballbrother.activity.LoginActivity;
import cn.evtevel.footballbrother.activity.NewMyDetailMessageActivity2;
import cn.evtevel.footballbrother.activity.NewMyTeamActivity;
import cn.evtevel.footballbrother.activity.OrdersActivity;
import cn.evtevel.footballbrother.activity.PublishManagerActivity;
import cn.evtevel.footballbrother.activity.RenamePasswordActivity;
import cn.evtevel.footballbrother.activity.SignatureActivity;
import cn.evtevel.footballbrother.activity.TechStatisticsActivity;
import cn.evtevel.footballbrother.base.BaseFragment;
import cn.evtevel.footballbrother.base.LocalUserInfo;
import cn.evtevel.footballbrother.im.activity.GroupsActivity;
import cn.evtevel.footballbrother.im.activity.MyFeedbookActivity;
import cn.evtevel.footballbrother.im.activity.MyFriendActivity;
import cn.evtevel.footballbrother.im.activity.MySettingActivity;
import cn.evtevel.footballbrother.im.activity.NewMainActivity;
import cn.evtevel.footballbrother.im.domain.User;
import cn.evtevel.footballbrother.im.fragment.SettingsFragment;
import cn.evtevel.footballbrother.utils.Constant;
import cn.evtevel.footballbrother.utils.DialogUtils;
import cn.evtevel.footballbrother.utils.ImageOptions;
import cn.evtevel.footballbrother.utils.LogUtils;
import cn.evtevel.footballbrother.utils.MiscUtils;
import cn.evtevel.footballbrother.utils.ViewUtils;
import cn.evtevel.footballbrother.widget.CircleImageView;
import cn.evtevel.footballbrother.widget.LoadingPage.ResultState;

import com.nostra13.universalimageloader.core.ImageLoader;
import com.readystatesoftware.viewbadger.BadgeView;

import java.io.File;

public class MyInformationFragment extends BaseFragment implements
        View.OnClickListener {
    private RelativeLayout friendsLayout, settingsLayout,
            changePasswordLayout, ordersLayout, techStatsLayout, myTeamLayout,
            teamManageLayout, detailLayout, checkUpdateLayout, signatureLayout;
    private TextView titleText;
    private RelativeLayout backLayout, feedbackLayout, publishLayout;
    private TextView nicknameText, versionText;
    private CircleImageView avatarView;
    /**
     * Checked by the friends and settings rows. When it is false, those rows show a "please log
     * in" toast and open LoginActivity instead.
     */
    private boolean isLoggedIn = true;
    private TextView signatureText, phoneText;
    private ImageView callIcon;
    private LinearLayout contentLayout;
    private BadgeView badgeView;
    private static final int REQUEST_NICKNAME = 1;
    private static final int REQUEST_SIGNATURE = 2;

    @Override
    public View onCreateSuccessedView() {
        return null;
    }

    @Override
    public ResultState onLoad() {
        return null;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View v = ViewUtils.inflate(R.layout.fragment_my_inforamtion);
        contentLayout = (LinearLayout) v.findViewById(R.id.content_layout);
        // The content layout starts hidden, and nothing in this class makes it visible again.
        contentLayout.setVisibility(View.GONE);
        backLayout = (RelativeLayout) v.findViewById(R.id.back_layout);
        titleText = (TextView) v.findViewById(R.id.title_text);
        titleText.setText("我的");
        friendsLayout = (RelativeLayout) v.findViewById(R.id.my_friends);
        publishLayout = (RelativeLayout) v.findViewById(R.id.my_publish_manage);
        settingsLayout = (RelativeLayout) v.findViewById(R.id.settings);
        feedbackLayout = (RelativeLayout) v.findViewById(R.id.feedback);
        changePasswordLayout = (RelativeLayout) v
                .findViewById(R.id.modify_password);
        detailLayout = (RelativeLayout) v.findViewById(R.id.layout_my_detail);
        avatarView = (CircleImageView) v.findViewById(R.id.avatar);
        nicknameText = (TextView) v.findViewById(R.id.nickname);
        // Nickname, avatar and signature are read from locally stored user info. onResume and
        // onActivityResult refresh the first two, and onActivityResult refreshes the signature.
        nicknameText.setText(LocalUserInfo.getInstance().getUserInfo(
                Constant.NICHENG));
        ImageLoader
                .getInstance()
                .displayImage(
                        LocalUserInfo.getInstance().getUserInfo(
                                Constant.TOUXIANGURL), avatarView,
                        ImageOptions.getDisplayOptions());

        ordersLayout = (RelativeLayout) v.findViewById(R.id.orders);
        techStatsLayout = (RelativeLayout) v.findViewById(R.id.tech_stats);
        myTeamLayout = (RelativeLayout) v.findViewById(R.id.my_team);
        teamManageLayout = (RelativeLayout) v.findViewById(R.id.team_manage);
        checkUpdateLayout = (RelativeLayout) v.findViewById(R.id.update);
        callIcon = (ImageView) v.findViewById(R.id.call_icon);
        phoneText = (TextView) v.findViewById(R.id.phone_number);
        signatureLayout = (RelativeLayout) v.findViewById(R.id.my_signature);
        signatureText = (TextView) v.findViewById(R.id.signature_text);
        signatureText.setText(LocalUserInfo.getInstance().getUserInfo("gerendesc"));
        versionText = (TextView) v.findViewById(R.id.version_name_text);
        PackageManager manager = mActivity.getPackageManager();
        PackageInfo info;
        try {
            // If the package lookup fails, the stack trace is printed and versionText keeps
            // whatever text the layout gives it.
            info = manager.getPackageInfo(mActivity.getPackageName(), 0);
            versionText.setText("当前版本号为：" + info.versionName);
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }

        detailLayout.setOnClickListener(this);
        friendsLayout.setOnClickListener(this);
        settingsLayout.setOnClickListener(this);
        changePasswordLayout.setOnClickListener(this);
        ordersLayout.setOnClickListener(this);
        techStatsLayout.setOnClickListener(this);
        myTeamLayout.setOnClickListener(this);
        teamManageLayout.setOnClickListener(this);
        feedbackLayout.setOnClickListener(this);
        backLayout.setOnClickListener(this);
        checkUpdateLayout.setOnClickListener(this);
        callIcon.setOnClickListener(this);
        phoneText.setOnClickListener(this);
        signatureLayout.setOnClickListener(this);
        publishLayout.setOnClickListener(this);
        // Chat settings has no field; it is wired directly, and onClick swaps in a
        // SettingsFragment for it.
        v.findViewById(R.id.chat_settings).setOnClickListener(this);

        Button button = (Button) v.findViewById(R.id.unread_msg_number);
        // The badge is attached to the unread_msg_number button. It uses white 9-size text on red
        // with a margin of 3, and stays hidden until updateUnreadAddressLable decides to show it.
        badgeView = new BadgeView(mActivity, button);
        badgeView.setBadgePosition(2);
        badgeView.setTextColor(Color.WHITE);
        badgeView.setBadgeBackgroundColor(Color.RED);
        badgeView.setTextSize(9);
        badgeView.setBadgeMargin(3);
        return v;
    }

    /**
     * Returns null when the package lookup throws, so callers must handle a null name.
     */
    final String getAppVersionName() {
        String versionName = null;
        try {
            versionName = mActivity.getPackageManager().getPackageInfo(
                    mActivity.getPackageName(), 0).versionName;
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        return versionName;
    }

    private void checkUpdate() {
        // Any network type other than 0 counts as connected. The dialog cannot be dismissed by
        // touching outside it, and it is shown before the check thread starts.
        if (MiscUtils.getNetworkType(ViewUtils.getContext()) != 0) {
            progressDialog = new ProgressDialog(mActivity);
            progressDialog.setMessage("正在检查更新中...");
            progressDialog.setCanceledOnTouchOutside(false);
            progressDialog.show();
            new CheckUpdateThread(this).start();
        } else {
            Toast.makeText(mActivity, "无网络，请检查网络连接！",
                    Toast.LENGTH_SHORT).show();
        }
    }

    final void showDownloadDialog() {
        // The percentage is built from downloadProgress at the moment of the call. Later changes
        // reach the dialog through updateDownloadProgress.
        DialogUtils.showProgressDialog(mActivity, "取消下载", "正在下载，已完成"
                + downloadProgress + "%", new DismissUpdateClickListener(this));
    }

    final void startDownload() {
        new ApkDownloadThread(this).start();
    }

    final void installApk() {
        // Expects the download to have been saved as a file named "zqxd" in downloadDir. If the
        // file is not there, the method does nothing.
        File downloadedApkFile = new File(downloadDir, "zqxd");
        if (downloadedApkFile.exists()) {
            Intent installApk = new Intent(Intent.ACTION_VIEW);
            // FLAG_ACTIVITY_NEW_TASK is added, and the file URI is given the Android
            // package-archive MIME type so the system installer handles it.
            installApk.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            installApk.setDataAndType(
                    Uri.parse("file://" + downloadedApkFile.toString()),
                    "application/vnd.android.package-archive");
            getActivity().startActivity(installApk);
        }
    }

    protected void showUpdateDialog() {
        // The dialog shows newVersionName as its message, so that field must be set before this is
        // called. The two buttons start the download or dismiss it.
        DialogUtils.showDialog(mActivity, "发现新版本",
                newVersionName, "下载升级",
                new StartDownloadClickListener(this), "下次再说",
                new CancelDownloadClickListener(this));
    }

    /**
     * The download percentage shared with the download thread and handlers, shown in the dialog
     * text and progress bar.
     */
    int downloadProgress = 0;
    public Handler handler = new UpdateMessageHandler(this);
    /**
     * newVersionName, apkUrl and downloadDir are filled by the update and download helpers built
     * with this fragment, not by code in this class.
     */
    String newVersionName = null;
    String apkUrl = null;
    String downloadDir;
    String savePath;
    Handler downloadHandler = new DownloadProgressHandler(this);
    ProgressDialog progressDialog;
    boolean autoCheck = false;

    /**
     * The dialog shows the field downloadProgress, not the progress argument, so the field must be
     * updated before this is called.
     */
    protected void updateDownloadProgress(int progress) {
        DialogUtils.setProgressMessage("正在下载，已完成" + downloadProgress + "%");
        DialogUtils.setProgress(downloadProgress);
    }

    protected void dismissDownloadDialog() {
        DialogUtils.dismissDialog();
    }

    @Override
    public void onResume() {
        super.onResume();
        // The badge is refreshed before the avatar and nickname. The avatar is reloaded only once
        // onCreateView has assigned avatarView.
        updateUnreadAddressLable();
        if (avatarView != null) {
            ImageLoader
                    .getInstance()
                    .displayImage(
                            LocalUserInfo.getInstance().getUserInfo(
                                    Constant.TOUXIANGURL), avatarView,
                            ImageOptions.getDisplayOptions());
        }
        nicknameText.setText(LocalUserInfo.getInstance().getUserInfo(
                Constant.NICHENG));
    }

    /**
     * Reads the unread count from the "item_new_friends" entry of the contact list, which must be
     * a User. If that entry is absent, the count is 0.
     */
    public int getUnreadAddressCountTotal() {
        int unreadAddressCountTotal = 0;
        if (ViewUtils.getContactList().get("item_new_friends") != null)
            unreadAddressCountTotal = ((User) ViewUtils.getContactList()
                    .get("item_new_friends")).getUnreadMsgCount();
        return unreadAddressCountTotal;
    }

    public void updateUnreadAddressLable() {
        if (getUnreadAddressCountTotal() > 0) {
            // Any count above zero shows the same "NEW" text instead of the number. A count of
            // zero hides the badge.
            badgeView.setText(String.valueOf("NEW"));
            badgeView.show();
        } else {
            badgeView.hide();
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Request code 12 is the signature screen. The result Intent must carry a "gerendesc"
        // extra, because equals is called on it directly.
        if (resultCode == Activity.RESULT_OK && requestCode == 12) {
            Log.i(">>>>>>>>>>>>>>>>>", data.toString());
            String gerendesc = data.getStringExtra("gerendesc").equals("") ? ""
                    : data.getStringExtra("gerendesc");
            signatureText.setText(gerendesc);
        } else if (resultCode == Activity.RESULT_OK && requestCode == 0) {
            String nicheng;
            if (TextUtils.isEmpty(data.getStringExtra("nicheng"))) {
                nicheng = LocalUserInfo.getInstance().getUserInfo(
                        Constant.NICHENG);
            } else {
                nicheng = data.getStringExtra("nicheng");
            }
            String touxiangUrl;
            if (TextUtils.isEmpty(data.getStringExtra("touxiangurl"))) {
                touxiangUrl = LocalUserInfo.getInstance().getUserInfo(
                        Constant.TOUXIANGURL);
            } else {
                touxiangUrl = data.getStringExtra("touxiangurl");
            }
            nicknameText.setText(nicheng);
            ImageLoader.getInstance().displayImage(touxiangUrl, avatarView,
                    ImageOptions.getDisplayOptions());
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.back_layout:
                mActivity.finish();
                break;
            case R.id.my_friends:
                // Friends and settings are the only rows that check isLoggedIn; the other rows
                // open their screens without it.
                if (isLoggedIn) {
                    Intent intent = new Intent(mActivity, MyFriendActivity.class);
                    startActivity(intent);
                } else {
                    Toast.makeText(mActivity, "请登录", Toast.LENGTH_SHORT).show();
                    Intent intent = new Intent(mActivity, LoginActivity.class);
                    startActivity(intent);
                }
                break;
            case R.id.my_publish_manage:
                Intent intent = new Intent(mActivity,
                        PublishManagerActivity.class);
                startActivity(intent);
                LogUtils.v("发布管理=====");
                break;
            case R.id.settings:
                if (isLoggedIn) {
                    intent = new Intent(mActivity, MySettingActivity.class);
                    startActivity(intent);

                } else {
                    Toast.makeText(mActivity, "请登录", Toast.LENGTH_SHORT).show();
                    intent = new Intent(mActivity, LoginActivity.class);
                    startActivity(intent);
                }
                break;
            case R.id.chat_settings:
                // The chat's notification settings take the tab's place on the main screen.
                ((NewMainActivity) mActivity).showPage(new SettingsFragment());
                break;
            case R.id.feedback:
                startActivity(new Intent(mActivity, MyFeedbookActivity.class));// 我的反馈
                break;
            case R.id.modify_password:
                intent = new Intent(mActivity, RenamePasswordActivity.class);
                startActivity(intent);
                break;
            case R.id.orders:
                intent = new Intent(mActivity, OrdersActivity.class);
                startActivity(intent);
                break;
            case R.id.tech_stats:
                intent = new Intent(mActivity, TechStatisticsActivity.class);
                startActivity(intent);
                break;
            case R.id.my_team:
                // My team opens GroupsActivity, while team management opens NewMyTeamActivity.
                System.out.println("点击了我的球队");
                Intent intent1 = new Intent(mActivity, GroupsActivity.class);
                startActivity(intent1);
                break;
            case R.id.team_manage:
                System.out.println("点击了球队管理");
                Intent intent2 = new Intent(mActivity, NewMyTeamActivity.class);
                startActivity(intent2);
                break;
            case R.id.update:
                // Runs the whole update flow, starting with the network check in checkUpdate.
                checkUpdate();
                break;
            // 用户资料
            case R.id.layout_my_detail:
                Intent detailIntent = new Intent(mActivity,
                        NewMyDetailMessageActivity2.class);
                // The detail screen gets the user id, nickname and avatar URL. It is started for a
                // result so that onActivityResult can pick up an edited nickname or avatar.
                detailIntent
                        .putExtra(Constant.CHAXUN_ID, LocalUserInfo.getInstance()
                                .getUserInfo(Constant.ID));
                detailIntent
                        .putExtra("nicheng", LocalUserInfo
                                .getInstance()
                                .getUserInfo(
                                        Constant.NICHENG));
                detailIntent.putExtra("touxiangurl",
                        LocalUserInfo.getInstance()
                                .getUserInfo(Constant.TOUXIANGURL));
                detailIntent
                        .putExtra(Constant.CHAXUN_ID, LocalUserInfo
                                .getInstance()
                                .getUserInfo(
                                        Constant.ID));
                // setType stores "chakan" as the Intent's type; on Android this also clears any
                // data URI set on the Intent.
                detailIntent.setType("chakan");
                startActivityForResult(detailIntent, 0);
                break;
            // 跳转到编辑个性签名界面
            case R.id.my_signature:
                Intent signatureIntent = new Intent(mActivity,
                        SignatureActivity.class);
                // Request code 12 must match the signature branch in onActivityResult.
                startActivityForResult(signatureIntent, 12);
                break;
            case R.id.phone_number:
            case R.id.call_icon:
                // The number is whatever phoneText currently shows. ACTION_CALL dials straight
                // away rather than opening the dialer, and Android requires the CALL_PHONE
                // permission for it.
                String phoneNumber = phoneText.getText().toString();
                Intent phoneIntent = new Intent(Intent.ACTION_CALL,
                        Uri.parse("tel:" + phoneNumber));
                startActivity(phoneIntent);
                break;
            default:
                break;
        }
    }
}
