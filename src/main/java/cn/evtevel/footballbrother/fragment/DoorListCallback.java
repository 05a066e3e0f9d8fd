/*
 * Handles the HTTP response for a venue map's door list. A successful response is parsed as a JSON
 * envelope, and its data array is converted to Door objects with the fragment's Gson. The doors
 * are then bound to the fragment's list view through a new DoorListAdapter. The fragment's doors,
 * doorAdapter and placeListView fields are written directly, so its context, gson and
 * placeListView must be set before the request finishes. Failures and JSON format errors both stop
 * the progress bar.
 */
package cn.evtevel.footballbrother.fragment;

import cn.evtevel.footballbrother.adapter.DoorListAdapter;
import cn.evtevel.footballbrother.bean.Door;
import cn.evtevel.footballbrother.utils.Util;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;
import org.kymjs.aframe.http.HttpCallBack;

class DoorListCallback extends HttpCallBack
{
    final VenueMapFragment fragment;

    DoorListCallback(VenueMapFragment fragment)
    {
        super();
        this.fragment = fragment;
    }

    public void onFailure(Throwable error, int statusCode, String message)
    {
        Util.ToastShort(fragment.context, message);
        Util.stopProgressBar();
    }

    public void onLoading(long count, long current)
    {
    }

    public void onSuccess(Object obj)
    {
        if (obj != null)
            try
            {
                JSONObject object = new JSONObject(obj.toString());
                // Only status.succeed equal to 1 updates the list; any other value leaves the
                // current list as it is and just stops the progress bar.
                if(object.getJSONObject("status").getInt("succeed") == 1)
                {
                    JSONArray jsonArray = object.getJSONArray("data");
                    fragment.doors = (List)fragment.gson.fromJson(jsonArray.toString(), new DoorListTypeToken(this).getType());
                    // A null or empty parse result is replaced by a new empty list so the adapter
                    // never receives null; both branches then rebuild the adapter and reattach it.
                    if(fragment.doors == null || fragment.doors.size() <= 0) {
                        fragment.doors = new ArrayList<Door>();
                        fragment.doorAdapter = new DoorListAdapter(fragment.context, fragment.doors);
                        fragment.placeListView.setAdapter(fragment.doorAdapter);
                        fragment.doorAdapter.notifyDataSetChanged();
                    }else {
                        fragment.doorAdapter = new DoorListAdapter(fragment.context, fragment.doors);
                        fragment.placeListView.setAdapter(fragment.doorAdapter);
                        fragment.doorAdapter.notifyDataSetChanged();
                    }
                }
            }catch (JSONException e)
            {
                Util.ToastShort(fragment.context, "服务器返回数据格式有误");
            }
        // Runs after the null check and after a JSONException alike, so the spinner stops on those
        // paths.
        Util.stopProgressBar();
    }
}
