/*
 * When playback ends, this releases the listener's MediaPlayer and clears the field so it never
 * points at a released player. It then calls stopPlayVoice.
 */
package cn.evtevel.footballbrother.im.adapter;

import android.media.MediaPlayer;

/**
 * Releases the player and stops voice playback once playback finishes.
 */
class VoicePlayCompletionListener implements MediaPlayer.OnCompletionListener {
    final VoicePlayClickListener listener;

    VoicePlayCompletionListener(VoicePlayClickListener listener) {
        this.listener = listener;
    }

    @Override
    public void onCompletion(MediaPlayer mp) {
        listener.mediaPlayer.release();
        listener.mediaPlayer = null;
        // stopPlayVoice runs after the field has been cleared, so it sees no player.
        listener.stopPlayVoice();
    }
}
