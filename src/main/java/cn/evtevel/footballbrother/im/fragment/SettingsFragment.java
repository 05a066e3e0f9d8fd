/*
 * Lets the user switch chat notifications, sound, vibration, speaker playback and the
 * chatroom-owner-leave option, and log out. When the activity is created it binds every row, shows
 * each switch's stored state from the helper's model, and routes clicks to onClick. Each toggle
 * reads its current state from which of its two icons is visible, then flips the icons. It writes
 * the new value into the shared chat options, sets those options back on the chat manager, and
 * stores the value in the model. Logout shows a progress dialog and passes it, with this fragment,
 * to the application's logout routine.
 */
package cn.evtevel.footballbrother.im.fragment;

import android.app.ProgressDialog;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cn.evtevel.footballbrother.R;
import cn.evtevel.footballbrother.application.BaseApplication;
import cn.evtevel.footballbrother.im.helper.ChatHelper;
import cn.evtevel.footballbrother.im.activity.NewMainActivity;
import cn.evtevel.footballbrother.im.demo.DemoHXSDKModel;

import com.easemob.chat.EMChatManager;
import com.easemob.chat.EMChatOptions;

/**
 * 环信设置类
 *
 */
public class SettingsFragment extends Fragment implements View.OnClickListener {
    /**
     * Clickable rows for the four message switches; the sound and vibrate rows are hidden whenever
     * notifications are turned off from this screen.
     */
    private RelativeLayout notificationRow;
    private RelativeLayout soundRow;
    private RelativeLayout vibrateRow;
    private RelativeLayout speakerRow;
    /**
     * Each switch has an "on" and an "off" icon. Only one of each pair is visible at a time, and
     * that visibility is the state onClick reads to decide which way to toggle.
     */
    private ImageView notificationOnIcon;
    private ImageView notificationOffIcon;
    private ImageView soundOnIcon;
    private ImageView soundOffIcon;
    private ImageView vibrateOnIcon;
    private ImageView vibrateOffIcon;
    private ImageView speakerOnIcon;
    private ImageView speakerOffIcon;
    /**
     * Explanatory texts under the notification switch, hidden and shown together with the sound
     * and vibrate rows.
     */
    private TextView notificationDetail1;
    private TextView notificationDetail2;
    private LinearLayout headerRow;
    private Button logoutButton;
    private RelativeLayout chatroomRow;
    private ImageView chatroomOwnerLeaveOnIcon;
    private ImageView chatroomOwnerLeaveOffIcon;

    /**
     * The chat manager's options object, fetched once in onActivityCreated. Every toggle changes
     * it and then sets it back on the manager so the manager receives the change.
     */
    private EMChatOptions chatOptions;
    private LinearLayout roomRow;
    private LinearLayout aboutRow;

    /**
     * The helper's settings model cast to the demo model type. The initial switch states come from
     * it, and the chatroom toggle writes to it directly.
     */
    DemoHXSDKModel model;

    /**
     * 退出操作
     */
    void logout() {
        // Touching outside the dialog does not close it, so it stays up while logout is in
        // progress.
        final ProgressDialog pd = new ProgressDialog(getActivity());
        String st = getResources().getString(R.string.Are_logged_out);
        pd.setMessage(st);
        pd.setCanceledOnTouchOutside(false);
        pd.show();
        // LogoutRunnable, built around this callback, is what later dismisses the dialog, finishes
        // the host activity and switches to the login screen.
        BaseApplication.getInstance().logout(new TeamLogoClickListener2(this, pd));
    }


    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // When the fragment is restored with the conflict flag saved, setup stops here. No views
        // are bound and no listeners are set, so the fields stay null and the rows do not react to
        // clicks.
        if (savedInstanceState != null && savedInstanceState.getBoolean("isConflict", false))
            return;
        // getView() is non-null here because onCreateView has already returned the inflated
        // settings layout.
        notificationRow = (RelativeLayout) getView().findViewById(R.id.rl_switch_notification);
        soundRow = (RelativeLayout) getView().findViewById(R.id.rl_switch_sound);
        vibrateRow = (RelativeLayout) getView().findViewById(R.id.rl_switch_vibrate);
        speakerRow = (RelativeLayout) getView().findViewById(R.id.rl_switch_speaker);
        notificationOnIcon = (ImageView) getView().findViewById(R.id.iv_switch_open_notification);
        notificationOffIcon = (ImageView) getView().findViewById(R.id.iv_switch_close_notification);
        soundOnIcon = (ImageView) getView().findViewById(R.id.iv_switch_open_sound);
        soundOffIcon = (ImageView) getView().findViewById(R.id.iv_switch_close_sound);
        vibrateOnIcon = (ImageView) getView().findViewById(R.id.iv_switch_open_vibrate);
        vibrateOffIcon = (ImageView) getView().findViewById(R.id.iv_switch_close_vibrate);
        speakerOnIcon = (ImageView) getView().findViewById(R.id.iv_switch_open_speaker);
        speakerOffIcon = (ImageView) getView().findViewById(R.id.iv_switch_close_speaker);
        logoutButton = (Button) getView().findViewById(R.id.btn_logout);
        headerRow = (LinearLayout) getView().findViewById(R.id.ll_settings_header);
        roomRow = (LinearLayout) getView().findViewById(R.id.ll_settings_room);
        aboutRow = (LinearLayout) getView().findViewById(R.id.ll_settings_about);
        chatroomRow = (RelativeLayout) getView().findViewById(R.id.rl_switch_chatroom_owner_leave);
        chatroomOwnerLeaveOnIcon = (ImageView) getView().findViewById(R.id.iv_switch_open_chatroom_owner_leave);
        chatroomOwnerLeaveOffIcon = (ImageView) getView().findViewById(R.id.iv_switch_close_chatroom_owner_leave);

        // The logout button shows the button_logout text followed by the chat user in parentheses,
        // such as "(user42)". With no current user, the button keeps its layout text.
        if (!TextUtils.isEmpty(EMChatManager.getInstance().getCurrentUser())) {
            logoutButton.setText(getString(R.string.button_logout) + "(" + EMChatManager.getInstance().getCurrentUser() + ")");
        }
        notificationDetail1 = (TextView) getView().findViewById(R.id.tv_apns_notification_detail1);
        notificationDetail2 = (TextView) getView().findViewById(R.id.tv_apns_notification_detail2);

        // All the rows and the button share this fragment as their listener, and onClick tells
        // them apart by view id.
        headerRow.setOnClickListener(this);
        notificationRow.setOnClickListener(this);
        soundRow.setOnClickListener(this);
        vibrateRow.setOnClickListener(this);
        speakerRow.setOnClickListener(this);
        logoutButton.setOnClickListener(this);
        roomRow.setOnClickListener(this);
        aboutRow.setOnClickListener(this);
        chatroomRow.setOnClickListener(this);

        // Both fields must be set before any click, because every toggle case in onClick uses
        // them.
        chatOptions = EMChatManager.getInstance().getChatOptions();
        model = (DemoHXSDKModel) ChatHelper.getInstance().getModel();

        // For each switch, one icon of the pair is made visible according to the stored setting.
        // INVISIBLE rather than GONE keeps both icons' space, so the row does not shift when
        // toggled.
        if (model.getSettingMsgNotification()) {
            notificationOnIcon.setVisibility(View.VISIBLE);
            notificationOffIcon.setVisibility(View.INVISIBLE);
        } else {
            notificationOnIcon.setVisibility(View.INVISIBLE);
            notificationOffIcon.setVisibility(View.VISIBLE);
        }

        if (model.getSettingMsgSound()) {
            soundOnIcon.setVisibility(View.VISIBLE);
            soundOffIcon.setVisibility(View.INVISIBLE);
        } else {
            soundOnIcon.setVisibility(View.INVISIBLE);
            soundOffIcon.setVisibility(View.VISIBLE);
        }

        if (model.getSettingMsgVibrate()) {
            vibrateOnIcon.setVisibility(View.VISIBLE);
            vibrateOffIcon.setVisibility(View.INVISIBLE);
        } else {
            vibrateOnIcon.setVisibility(View.INVISIBLE);
            vibrateOffIcon.setVisibility(View.VISIBLE);
        }

        if (model.getSettingMsgSpeaker()) {
            speakerOnIcon.setVisibility(View.VISIBLE);
            speakerOffIcon.setVisibility(View.INVISIBLE);
        } else {
            speakerOnIcon.setVisibility(View.INVISIBLE);
            speakerOffIcon.setVisibility(View.VISIBLE);
        }

        if (model.isChatroomOwnerLeaveAllowed()) {
            chatroomOwnerLeaveOnIcon.setVisibility(View.VISIBLE);
            chatroomOwnerLeaveOffIcon.setVisibility(View.INVISIBLE);
        } else {
            chatroomOwnerLeaveOnIcon.setVisibility(View.INVISIBLE);
            chatroomOwnerLeaveOffIcon.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void onClick(View v) {
        // Every toggle follows the same steps: swap the icon pair, change the option, set the
        // options back on the chat manager, and store the value in the model.
        switch (v.getId()) {
            case R.id.rl_switch_notification:
                // A visible "on" icon means notifications are currently enabled, so this branch
                // turns them off.
                if (notificationOnIcon.getVisibility() == View.VISIBLE) {
                    notificationOnIcon.setVisibility(View.INVISIBLE);
                    notificationOffIcon.setVisibility(View.VISIBLE);
                    // With notifications off, the sound and vibrate rows and both detail texts use
                    // GONE, so their space collapses.
                    soundRow.setVisibility(View.GONE);
                    vibrateRow.setVisibility(View.GONE);
                    notificationDetail1.setVisibility(View.GONE);
                    notificationDetail2.setVisibility(View.GONE);
                    chatOptions.setNotificationEnable(false);
                    EMChatManager.getInstance().setChatOptions(chatOptions);
                    ChatHelper.getInstance().getModel().setSettingMsgNotification(false);

                } else {
                    notificationOnIcon.setVisibility(View.VISIBLE);
                    notificationOffIcon.setVisibility(View.INVISIBLE);
                    // Turning notifications back on restores those rows and texts along with the
                    // option.
                    soundRow.setVisibility(View.VISIBLE);
                    vibrateRow.setVisibility(View.VISIBLE);
                    notificationDetail1.setVisibility(View.VISIBLE);
                    notificationDetail2.setVisibility(View.VISIBLE);
                    chatOptions.setNotificationEnable(true);
                    EMChatManager.getInstance().setChatOptions(chatOptions);
                    ChatHelper.getInstance().getModel().setSettingMsgNotification(true);
                }
                break;
            case R.id.rl_switch_sound:
                if (soundOnIcon.getVisibility() == View.VISIBLE) {
                    soundOnIcon.setVisibility(View.INVISIBLE);
                    soundOffIcon.setVisibility(View.VISIBLE);
                    chatOptions.setNoticeBySound(false);
                    EMChatManager.getInstance().setChatOptions(chatOptions);
                    ChatHelper.getInstance().getModel().setSettingMsgSound(false);
                } else {
                    soundOnIcon.setVisibility(View.VISIBLE);
                    soundOffIcon.setVisibility(View.INVISIBLE);
                    chatOptions.setNoticeBySound(true);
                    EMChatManager.getInstance().setChatOptions(chatOptions);
                    ChatHelper.getInstance().getModel().setSettingMsgSound(true);
                }
                break;
            case R.id.rl_switch_vibrate:
                if (vibrateOnIcon.getVisibility() == View.VISIBLE) {
                    vibrateOnIcon.setVisibility(View.INVISIBLE);
                    vibrateOffIcon.setVisibility(View.VISIBLE);
                    chatOptions.setNoticedByVibrate(false);
                    EMChatManager.getInstance().setChatOptions(chatOptions);
                    ChatHelper.getInstance().getModel().setSettingMsgVibrate(false);
                } else {
                    vibrateOnIcon.setVisibility(View.VISIBLE);
                    vibrateOffIcon.setVisibility(View.INVISIBLE);
                    chatOptions.setNoticedByVibrate(true);
                    EMChatManager.getInstance().setChatOptions(chatOptions);
                    ChatHelper.getInstance().getModel().setSettingMsgVibrate(true);
                }
                break;
            case R.id.rl_switch_speaker:
                if (speakerOnIcon.getVisibility() == View.VISIBLE) {
                    speakerOnIcon.setVisibility(View.INVISIBLE);
                    speakerOffIcon.setVisibility(View.VISIBLE);
                    chatOptions.setUseSpeaker(false);
                    EMChatManager.getInstance().setChatOptions(chatOptions);
                    ChatHelper.getInstance().getModel().setSettingMsgSpeaker(false);
                } else {
                    speakerOnIcon.setVisibility(View.VISIBLE);
                    speakerOffIcon.setVisibility(View.INVISIBLE);
                    chatOptions.setUseSpeaker(true);
                    EMChatManager.getInstance().setChatOptions(chatOptions);
                    ChatHelper.getInstance().getModel().setSettingMsgSpeaker(true);
                }
                break;
            case R.id.rl_switch_chatroom_owner_leave:
                if (chatroomOwnerLeaveOnIcon.getVisibility() == View.VISIBLE) {
                    chatroomOwnerLeaveOnIcon.setVisibility(View.INVISIBLE);
                    chatroomOwnerLeaveOffIcon.setVisibility(View.VISIBLE);
                    chatOptions.allowChatroomOwnerLeave(false);
                    EMChatManager.getInstance().setChatOptions(chatOptions);
                    // This case stores the value through the cached model field instead of
                    // fetching the model from the helper again.
                    model.allowChatroomOwnerLeave(false);
                } else {
                    chatroomOwnerLeaveOnIcon.setVisibility(View.VISIBLE);
                    chatroomOwnerLeaveOffIcon.setVisibility(View.INVISIBLE);
                    chatOptions.allowChatroomOwnerLeave(true);
                    EMChatManager.getInstance().setChatOptions(chatOptions);
                    model.allowChatroomOwnerLeave(true);
                }
                break;
            case R.id.btn_logout:
                // Starts the logout flow with its progress dialog.
                logout();
                break;
            default:
                break;
        }

    }


    /**
     * Inflates the settings layout whose view ids onActivityCreated looks up.
     */
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.setting_fragment, container, false);
    }

    /**
     * Saves flags from the host activity so a recreated fragment can tell why it was rebuilt; only
     * isConflict is read back in onActivityCreated.
     */
    public void onSaveInstanceState(Bundle savedInstanceState) {
        super.onSaveInstanceState(savedInstanceState);
        // The conflict flag takes precedence: when it is set, the account-removed flag is not
        // saved even if the account was also removed.
        if (((NewMainActivity) getActivity()).isConflict)
            savedInstanceState.putBoolean("isConflict", true);
        else if (((NewMainActivity) getActivity()).getCurrentAccountRemoved())
            savedInstanceState.putBoolean("account_removed", true);
    }

}
