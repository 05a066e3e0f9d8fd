/*
 * Click handler for a voice message row that plays the message's audio file, animates its icon and
 * marks received messages as read and listened. The static isPlaying and currentPlayListener keep
 * one voice playing at a time across all rows. A click first stops the current player, and a click
 * on the message already playing only stops it. ChatActivity.playMsgId records which message is
 * playing, and the activity must be a ChatActivity because it is cast in onClick, playVoice and
 * stopPlayVoice.
 */
package cn.evtevel.footballbrother.im.adapter;

import android.app.Activity;
import android.content.Context;
import android.graphics.drawable.AnimationDrawable;
import android.media.AudioManager;
import android.media.MediaPlayer;
import android.view.View;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.Toast;

import cn.evtevel.footballbrother.R;
import cn.evtevel.footballbrother.im.activity.ChatActivity;
import cn.evtevel.footballbrother.im.helper.ChatHelper;

import com.easemob.chat.EMChatManager;
import com.easemob.chat.EMMessage;
import com.easemob.chat.VoiceMessageBody;
import com.easemob.util.EMLog;

import java.io.File;

public class VoicePlayClickListener implements View.OnClickListener {

    EMMessage message;
    VoiceMessageBody messageBody;
    ImageView voiceIcon;
    ImageView unreadView;
    BaseAdapter adapter;
    Activity activity;
    private EMMessage.ChatType chatType;

    /**
     * Shared by every instance. It is set in playVoice and cleared by stopPlayVoice or by a failed
     * start.
     */
    public static boolean isPlaying = false;
    /**
     * The instance whose player is active; onClick calls stopPlayVoice on it while isPlaying is
     * true.
     */
    public static VoicePlayClickListener currentPlayListener = null;
    private AnimationDrawable voiceAnimation = null;
    MediaPlayer mediaPlayer = null;
    private static final String TAG = "VoicePlayClickListener";

    public VoicePlayClickListener(EMMessage message, ImageView v, ImageView iv_read_status,
                                  BaseAdapter adapter, Activity activity, String username) {
        this.message = message;
        messageBody = (VoiceMessageBody) message.getBody();
        this.unreadView = iv_read_status;
        this.adapter = adapter;
        voiceIcon = v;
        this.activity = activity;
        chatType = message.getChatType();
    }

    /**
     * The animation matches the message direction, and the resource must yield an
     * AnimationDrawable for the cast to succeed.
     */
    private void playVoiceIcon() {
        if (message.direct == EMMessage.Direct.RECEIVE) {
            voiceIcon.setImageResource(R.anim.voice_from_icon);
        } else {
            voiceIcon.setImageResource(R.anim.voice_to_icon);
        }
        voiceAnimation = (AnimationDrawable) voiceIcon.getDrawable();
        voiceAnimation.start();
    }

    @Override
    public void onClick(View v) {
        String st = activity.getResources().getString(R.string.Is_download_voice_click_later);
        if (isPlaying) {
            // A click on the message that is already playing only stops it, so playback toggles
            // off instead of restarting.
            if (((ChatActivity) activity).playMsgId != null && ((ChatActivity) activity).playMsgId.equals(message.getMsgId())) {
                currentPlayListener.stopPlayVoice();
                return;
            }
            currentPlayListener.stopPlayVoice(); // 停止当前正在播放的语音

        }

        // A sent message plays its local file directly; playVoice returns without doing anything
        // if the file is missing.
        if (message.direct == EMMessage.Direct.SEND) {
            // for sent msg, we will try to play the voice file directly
            playVoice(messageBody.getLocalUrl());
        } else {
            // A received voice plays only when its download succeeded and the file exists. While
            // it is still downloading, a toast asks the user to wait. After a failed download the
            // same toast shows and FetchMessagesTask starts.
            if (message.status == EMMessage.Status.SUCCESS) {
                File file = new File(messageBody.getLocalUrl());
                if (file.exists() && file.isFile())
                    playVoice(messageBody.getLocalUrl());
                else
                    EMLog.e(TAG, "file not exist");

            } else if (message.status == EMMessage.Status.INPROGRESS) {
                new String();
                Toast.makeText(activity, st, Toast.LENGTH_SHORT).show();
            } else if (message.status == EMMessage.Status.FAIL) {
                Toast.makeText(activity, st, Toast.LENGTH_SHORT).show();

                new FetchMessagesTask(this).execute();

            }

        }
    }

    public void playVoice(String filePath) {
        if (!(new File(filePath).exists())) {
            return;
        }
        ((ChatActivity) activity).playMsgId = message.getMsgId();
        AudioManager audioManager = (AudioManager) activity.getSystemService(Context.AUDIO_SERVICE);
        mediaPlayer = new MediaPlayer();
        // With the speaker setting on, audio uses normal mode, the speakerphone and the ring
        // stream. Otherwise in-call mode and the voice-call stream route it to the earpiece.
        if (ChatHelper.getInstance().getModel().getSettingMsgSpeaker()) {
            audioManager.setMode(AudioManager.MODE_NORMAL);
            audioManager.setSpeakerphoneOn(true);
            mediaPlayer.setAudioStreamType(AudioManager.STREAM_RING);
        } else {
            audioManager.setSpeakerphoneOn(false);// 关闭扬声器
            // 把声音设定成Earpiece（听筒）出来，设定为正在通话中
            audioManager.setMode(AudioManager.MODE_IN_CALL);
            mediaPlayer.setAudioStreamType(AudioManager.STREAM_VOICE_CALL);
        }

        try {
            mediaPlayer.setDataSource(filePath);
            // prepare is synchronous, so the file is ready before start. The completion listener
            // is attached before the static state marks this instance as the current player.
            mediaPlayer.prepare();
            mediaPlayer.setOnCompletionListener(new VoicePlayCompletionListener(this));
            isPlaying = true;
            currentPlayListener = this;
            mediaPlayer.start();
            playVoiceIcon();
            // 如果是接收的消息
            if (message.direct == EMMessage.Direct.RECEIVE) {
                try {
                    // isAcked is set before the ack is sent and rolled back if the call throws, so
                    // a later play can retry. Group chats send no read ack.
                    if (!message.isAcked) {
                        message.isAcked = true;
                        // 告知对方已读这条消息
                        if (chatType != EMMessage.ChatType.GroupChat)
                            EMChatManager.getInstance().ackMessageRead(message.getFrom(), message.getMsgId());
                    }
                } catch (Exception e) {
                    message.isAcked = false;
                }
                // Listened is marked only while the unread dot is still visible, and hiding the
                // dot first keeps a replay from marking it again.
                if (!message.isListened() && unreadView != null && unreadView.getVisibility() == View.VISIBLE) {
                    unreadView.setVisibility(View.INVISIBLE);
                    EMChatManager.getInstance().setMessageListened(message);
                }

            }

        } catch (Exception e) {
            // Any setup failure releases the player and clears the playing state and playMsgId, so
            // the next click starts fresh.
            EMLog.e(TAG, "play voice failed: " + e.getMessage());
            if (mediaPlayer != null) {
                mediaPlayer.release();
                mediaPlayer = null;
            }
            isPlaying = false;
            ((ChatActivity) activity).playMsgId = null;
        }
    }

    public void stopPlayVoice() {
        // voiceAnimation is set only by playVoiceIcon, so this instance must have started playing
        // before it is stopped.
        voiceAnimation.stop();
        if (message.direct == EMMessage.Direct.RECEIVE) {
            voiceIcon.setImageResource(R.drawable.chatfrom_voice_playing);
        } else {
            voiceIcon.setImageResource(R.drawable.chatto_voice_playing);
        }
        // stop play voice
        if (mediaPlayer != null) {
            mediaPlayer.stop();
            mediaPlayer.release();
        }
        isPlaying = false;
        ((ChatActivity) activity).playMsgId = null;
        // The list is refreshed so rows redraw their icons and read state.
        adapter.notifyDataSetChanged();
    }

}
