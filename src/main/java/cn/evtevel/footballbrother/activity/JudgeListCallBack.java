/*
 * Handles the HTTP reply for the judge list. A JSON body whose retcode is "0" has its data array
 * parsed by Gson into the activity's judges list before the adapter is refreshed; a parse error
 * shows a toast. Success and failure both end the pull-to-refresh animation.
 */
package cn.evtevel.footballbrother.activity;

import cn.evtevel.footballbrother.utils.Util;

import org.json.JSONArray;
import org.json.JSONObject;
import org.kymjs.aframe.http.HttpCallBack;

/**
 * 请求回调
 *
 */
class JudgeListCallBack extends HttpCallBack {

    final JudgeListActivity activity;

    JudgeListCallBack(JudgeListActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onLoading(long count, long current) {
    }

    @Override
    public void onSuccess(Object t) {
        if (t != null) {
            try {
                JSONObject json = new JSONObject(t.toString());
                String retcode = json.getString("retcode");
                // Any other retcode leaves the current judges list unchanged, with no message
                // shown.
                if (retcode.equals("0")) {
                    JSONArray dataArray = json.getJSONArray("data");
                    // The TypeToken subclass gives Gson the List<Judge> type, so the array
                    // elements are built as Judge objects.
                    activity.judges = activity.gson.fromJson(dataArray.toString(), new JudgeListTypeToken(this).getType());
                    activity.updateAdapter();
                }
            } catch (Exception e) {
                Util.ToastShort(activity, "服务器返回数据格式有误");
            }
        }
        activity.listView.onRefreshComplete();
    }

    @Override
    public void onFailure(Throwable t, int errorNo, String strMsg) {
        activity.listView.onRefreshComplete();
        Util.ToastShort(activity, "无法连接服务器");
    }
}
