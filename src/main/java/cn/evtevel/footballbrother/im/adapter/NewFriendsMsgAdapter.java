/*
 * List adapter for friend requests and team-join requests and replies shown in
 * NewFriendsMsgActivity. getView binds each InviteMessage to a recycled row and picks texts and
 * button states from whether the message has a group id and from its status. acceptInvite and
 * refuseInvite show a progress dialog, or a reason dialog when refusing a team request, and start
 * AcceptInviteTask or RefuseInviteTask on a new thread. The progress dialog and the handler live
 * on the adapter, and those helpers receive the adapter.
 */
package cn.evtevel.footballbrother.im.adapter;

import android.app.ProgressDialog;
import android.content.Context;
import android.graphics.drawable.Drawable;
import android.os.Handler;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.evtevel.footballbrother.R;
import cn.evtevel.footballbrother.dialog.DialogBuilder;
import cn.evtevel.footballbrother.im.activity.NewFriendsMsgActivity;
import cn.evtevel.footballbrother.im.db.InviteMessgeDao;
import cn.evtevel.footballbrother.im.domain.InviteMessage;
import cn.evtevel.footballbrother.im.domain.InviteMessage.InviteMesageStatus;
import cn.evtevel.footballbrother.utils.ImageOptions;

import com.nostra13.universalimageloader.core.ImageLoader;

import java.util.List;

/**
 * 申请与通知adapter
 */
public class NewFriendsMsgAdapter extends ArrayAdapter<InviteMessage> {

    /**
     * The context is cast in the constructor, so the adapter works only inside
     * NewFriendsMsgActivity; any other context throws ClassCastException.
     */
    NewFriendsMsgActivity activity;
    InviteMessgeDao inviteMessgeDao;
    /**
     * Each accept or friend-refuse call replaces this with a new dialog.
     */
    ProgressDialog progressDialog;
    public Handler handler = new AgreeResultHandler(this);

    public NewFriendsMsgAdapter(Context context, int textViewResourceId,
                                List<InviteMessage> objects) {
        super(context, textViewResourceId, objects);
        this.activity = (NewFriendsMsgActivity) context;
        inviteMessgeDao = new InviteMessgeDao(context);
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        NewFriendViewHolder holder = null;
        // ViewHolder recycling: a fresh row inflates the layout once and caches its views in the
        // tag, and a recycled row reuses them. Every visibility, text and enabled state set below
        // therefore carries over to the next message unless it is reset.
        if (convertView == null) {
            holder = new NewFriendViewHolder();
            convertView = View.inflate(activity, R.layout.row_invite_msg, null);
            holder.avatar = (ImageView) convertView.findViewById(R.id.avatar);
            holder.reasonText = (TextView) convertView.findViewById(R.id.message);
            holder.nameText = (TextView) convertView.findViewById(R.id.name);
            holder.buttonLayout = (LinearLayout) convertView.findViewById(R.id.button);
            holder.acceptButton = (Button) convertView.findViewById(R.id.agree);
            holder.refuseButton = (Button) convertView.findViewById(R.id.refuse);
            // The refuse button's original text and background are saved in tags. A recycled row
            // that last showed an answered request, with its text replaced and its background
            // removed, can then be restored for a pending one.
            holder.refuseButton.setTag(R.id.refuse, holder.refuseButton.getText());
            holder.refuseButton.setTag(R.id.button, holder.refuseButton.getBackground());
            convertView.setTag(holder);
        } else {
            holder = (NewFriendViewHolder) convertView.getTag();
        }
        activity.getResources().getString(R.string.invite_agree);
        final String str_add = activity.getResources().getString(R.string.Add);
        final String str_reason = activity.getResources().getString(
                R.string.invite_reason);
        final String str_apply_apply = activity.getResources().getString(
                R.string.apply_apply);
        final String str4 = activity.getResources().getString(
                R.string.Has_agreed_to);
        final String str5 = activity.getResources().getString(
                R.string.Has_refused_to);
        InviteMessage msg = getItem(position);
        if (msg != null) {
            holder.reasonText.setText(msg.getReason());
            msg.getFrom();
            // 设置用户头像
            ImageLoader.getInstance().displayImage(msg.getTouxiangurl() == null ? "" : msg.getTouxiangurl(), holder.avatar, ImageOptions.getDisplayOptions());
            // A group id marks a team-join message; without one the message is a friend request.
            if (msg.getGroupId() != null) { // 群申请消息
                holder.avatar.setOnClickListener(null);
                // BEREFUSED and BEAGREED are replies to the user's own application. The buttons
                // are hidden and the reason line shows the team's answer, or is cleared when the
                // group name is null.
                if (msg.getStatus() == InviteMesageStatus.BEREFUSED) {
                    holder.buttonLayout.setVisibility(View.INVISIBLE);
                    holder.reasonText.setText((msg.getGroupName() == null ? "" : "“" + msg.getGroupName() + "” 已拒绝您入队的申请(" + msg.getReason() + ")"));
                } else if (msg.getStatus() == InviteMesageStatus.BEAGREED) {
                    holder.buttonLayout.setVisibility(View.INVISIBLE);
                    holder.reasonText.setText((msg.getGroupName() == null ? "" : "“" + msg.getGroupName() + "” 已同意您入队的申请"));
                } else {
                    // 设置详情页面
                    holder.avatar.setOnClickListener(new InviteDetailClickListener(this, msg));
                }
                // Every team message shows this fixed sender title instead of a user name.
                holder.nameText.setText("球队通知");
            } else {
                //判断是否是被拒绝的申请
                if (msg.getStatus() == InviteMesageStatus.BEREFUSED) {
                    holder.buttonLayout.setVisibility(View.INVISIBLE);
                    // The reply text is built from the sender's nickname, and is empty when the
                    // nickname is null.
                    holder.reasonText.setText((msg.getNicheng() == null ? "" : "“" + msg.getNicheng() + "” 拒绝了您的好友申请"));
                }
                if (msg.getStatus() == InviteMesageStatus.BEAGREED) {
                    holder.buttonLayout.setVisibility(View.INVISIBLE);
                    holder.reasonText.setText((msg.getNicheng() == null ? "" : "“" + msg.getNicheng() + "” 同意了您的好友申请"));
                }
                holder.nameText.setText(msg.getNicheng() == null ? "" : msg.getNicheng());
                //设置好友详情
                holder.avatar.setOnClickListener(new InviteAvatarClickListener(this, msg));
            }
            // 设置按钮点击事件
            if (msg.getStatus() == InviteMesageStatus.BEINVITEED
                    || msg.getStatus() == InviteMesageStatus.BEAPPLYED) { // 对方发来的邀请或申请
                // Pending invitation or application: both buttons are fully restored, because this
                // row may last have shown an answered message with a hidden, disabled or blank
                // button.
                holder.buttonLayout.setVisibility(View.VISIBLE);
                holder.refuseButton.setVisibility(View.VISIBLE);
                holder.refuseButton.setEnabled(true);
                holder.refuseButton.setText((CharSequence) holder.refuseButton.getTag(R.id.refuse));
                holder.refuseButton.setBackgroundDrawable((Drawable) holder.refuseButton.getTag(R.id.button));
                holder.acceptButton.setVisibility(View.VISIBLE);
                holder.acceptButton.setEnabled(true);
                holder.acceptButton
                        .setBackgroundResource(R.drawable.btn_send_selector);
                holder.acceptButton.setText(str_add);

                // A null reason is replaced for an invitation. For an application an empty reason
                // is replaced too, with the apply text followed by the group name.
                if (msg.getStatus() == InviteMesageStatus.BEINVITEED) { // 受到对方的邀请

                    if (msg.getReason() == null) {
                        // 如果没写理由
                        holder.reasonText.setText(str_reason);
                    }
                } else if (TextUtils.isEmpty(msg.getReason())) {
                    // 加群申请
                    holder.reasonText
                            .setText(str_apply_apply + msg.getGroupName());
                }
                //同意申请
                final NewFriendViewHolder finalHolder = holder;
                // The listeners get this row's holder and message; when the row is recycled, new
                // listeners replace them.
                final InviteMessage finalMsg = msg;
                holder.acceptButton.setOnClickListener(new InviteAcceptClickListener(this, finalHolder, finalMsg));
                //拒绝好友申请
                holder.refuseButton.setOnClickListener(new InviteRefuseClickListener(this, finalHolder, finalMsg));

            } else {
                // For a request the user already answered, only the matching button remains,
                // showing a status text with no background and disabled.
                holder.buttonLayout.setVisibility(View.VISIBLE);
                if (msg.getStatus() == InviteMesageStatus.AGREED) {
                    // 已经同意
                    holder.acceptButton.setVisibility(View.VISIBLE);
                    holder.acceptButton.setText(str4);
                    holder.refuseButton.setVisibility(View.GONE);
                    holder.acceptButton.setBackgroundDrawable(null);
                    holder.acceptButton.setEnabled(false);
                } else if (msg.getStatus() == InviteMesageStatus.REFUSED) {
                    // 已经拒绝
                    holder.refuseButton.setVisibility(View.VISIBLE);
                    holder.refuseButton.setText(str5);
                    holder.acceptButton.setVisibility(View.GONE);
                    holder.refuseButton.setBackgroundDrawable(null);
                    holder.refuseButton.setEnabled(false);
                }
            }
        }

        return convertView;
    }

    /**
     * 同意好友请求或者群申请
     */
    final void acceptInvite(final Button button, final Button button2,
                            final InviteMessage inviteMsg) {
        // The success and failure texts are resolved here on the UI thread and handed to
        // AcceptInviteTask, which runs on a new thread.
        progressDialog = new ProgressDialog(activity);
        String stri = activity.getResources().getString(R.string.Is_sending_a_request);
        String str2 = activity.getResources().getString(R.string.Has_agreed_to);
        String str3 = activity.getResources().getString(R.string.Agree_with_failure);
        progressDialog.setMessage(stri);
        progressDialog.setCanceledOnTouchOutside(false);
        progressDialog.show();
        new Thread(new AcceptInviteTask(this, inviteMsg, button, str2, button2, str3)).start();

    }


    /**
     * 拒绝好友请求或群申请
     */
    final void refuseInvite(final Button button, final Button button2,
                            final InviteMessage msg) {
        // A friend request is refused at once behind a progress dialog. A team request first opens
        // an editable DialogBuilder for a reason. Both RefuseInviteTask and
        // DeclineReasonConfirmListener receive the buttons in swapped order, with button2 first.
        if (msg.getGroupId() == null) {//不是群申请,拒绝好友申请
            progressDialog = new ProgressDialog(activity);
            progressDialog.setMessage("正在拒绝...");
            progressDialog.setCanceledOnTouchOutside(false);
            progressDialog.show();
            new Thread(new RefuseInviteTask(this, msg, button2, button)).start();
        } else {//群申请
            final DialogBuilder builder = new DialogBuilder(activity);
            builder.setTitle("拒绝理由");
            builder.setPositiveButton("确定", new DeclineReasonConfirmListener(this, builder, msg, button2, button));
            // Cancelling goes to DeclineCancelListener, which receives only the adapter.
            builder.setNegativeButton("取消", new DeclineCancelListener(this));
            builder.setReadOnly(false).create("").show();
        }

    }

}
