/*
 * Refreshes the local table of cities that have venues. When the response has retcode "0", each
 * entry becomes an ExistPlaceCity. The table is then cleared and refilled through the fragment's
 * database, and the fragment reloads its view from local data. A failure, a non-zero retcode,
 * malformed JSON and a blank body each stop the progress bar. All of these except the blank body
 * also show a toast.
 */
package cn.evtevel.footballbrother.fragment;

import cn.evtevel.footballbrother.bean.ExistPlaceCity;
import cn.evtevel.footballbrother.utils.Util;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;
import org.kymjs.aframe.http.HttpCallBack;

class ExistPlaceCityCallback extends HttpCallBack
{
    final VenueMapFragment fragment;

    ExistPlaceCityCallback(VenueMapFragment f)
    {
        super();
        fragment = f;
    }

    public void onFailure(Throwable error, int statusCode, String message)
    {
        Util.stopProgressBar();
        Util.ToastShort(fragment.context, "无法连接服务器");
    }

    public void onLoading(long count, long current)
    {
    }

    public void onSuccess(Object obj)
    {
        // A null or whitespace-only body skips parsing and only stops the progress bar in the
        // trailing else.
        if (obj != null && !obj.toString().trim().equals(""))
            try
            {
                JSONObject object = new JSONObject(obj.toString());
                if(object.getString("retcode").equals("0")) {
                    fragment.objects = new ArrayList<Object>();
                    JSONArray array = object.getJSONArray("data");
                    // An empty data array still falls through to the delete and save, so the local
                    // table ends up cleared with nothing new added.
                    if(array != null && array.length() > 0) {
                        for (int i = 0; i < array.length(); i++) {
                            ExistPlaceCity existPlaceCity = new ExistPlaceCity();
                            JSONObject json = array.getJSONObject(i);
                            existPlaceCity.setCityId(json.getString("id"));
                            existPlaceCity.setCityName(json.getString("name"));
                            fragment.objects.add(existPlaceCity);
                        }
                    }
                    // The delete keeps only rows whose id is 0; everything else is replaced by the
                    // freshly parsed cities saved on the next line.
                    fragment.database.deleteByWhere(ExistPlaceCity.class, "id!=0");
                    fragment.database.save(fragment.objects);
                    // Called after the save so the fragment reads the new rows, not the old ones.
                    fragment.loadLocalPlaceCities();
                    Util.ToastShort(fragment.context, "数据已更新");
                    Util.stopProgressBar();
                } else {
                    Util.stopProgressBar();
                    Util.ToastShort(fragment.context, "数据更新失败");
                }
            } catch (JSONException e){
                Util.stopProgressBar();
                Util.ToastShort(fragment.context, "服务器返回数据格式有误");
            }
            else
                Util.stopProgressBar();
    }
}
