/*
 * Asks the chat SDK to fetch the listener's message on a background thread, then refreshes the
 * listener's adapter on the UI thread. doInBackground and onPostExecute only forward to
 * fetchMessages and onFetchDone.
 */
package cn.evtevel.footballbrother.im.adapter;

import android.os.AsyncTask;

import com.easemob.chat.EMChatManager;

/**
 * Background fetch of message contents.
 */
class FetchMessagesTask extends AsyncTask<Void, Void, Void> {
    final VoicePlayClickListener listener;

    FetchMessagesTask(VoicePlayClickListener listener) {
        this.listener = listener;
    }

    protected Void fetchMessages(Void... params) {
        // 到服务器取message的详情
        EMChatManager.getInstance().asyncFetchMessage(listener.message);
        return null;
    }

    protected void onFetchDone(Void result) {
        // This calls the base class's onPostExecute, not the override in this class, so the call
        // does not loop back here.
        super.onPostExecute(result);
        listener.adapter.notifyDataSetChanged();
    }

    @Override
    protected Void doInBackground(Void... params) {
        return fetchMessages(params);
    }

    @Override
    protected void onPostExecute(Void result) {
        onFetchDone(result);
    }
}
