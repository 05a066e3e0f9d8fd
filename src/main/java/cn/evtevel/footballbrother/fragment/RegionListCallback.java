/*
 * Handles the response listing the child regions of one parent region. It cleans the JSON text and
 * parses data.regions into City objects. It saves them to the fragment's database only if no
 * cities with that parent are stored yet. It then asks the fragment to show that parent's
 * children. The parentId given at construction ties this response to both the stored query and the
 * later reload.
 */
package cn.evtevel.footballbrother.fragment;

import cn.evtevel.footballbrother.bean.City;
import cn.evtevel.footballbrother.utils.StringUtils2;
import cn.evtevel.footballbrother.utils.Util;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;
import org.kymjs.aframe.http.HttpCallBack;

class RegionListCallback extends HttpCallBack {
    final VenueMapFragment fragment;
    private final int parentId;

    RegionListCallback(VenueMapFragment f, int parentId) {
        super();
        fragment = f;
        this.parentId = parentId;
    }

    public void onFailure(Throwable error, int statusCode, String message) {
        Util.stopProgressBar();
        Util.ToastShort(fragment.context, message);
    }

    public void onLoading(long count, long current) {
    }

    public void onSuccess(Object obj) {
        if (obj != null) {
            // The text is passed through cleanJson before parsing; the parse below expects an
            // object with data.regions.
            String str = StringUtils2.cleanJson(obj.toString());
            try {
                JSONArray array = new JSONObject(str)
                        .getJSONObject("data").getJSONArray("regions");
                List<Object> objects = new ArrayList<Object>();
                for (int i = 0; i < array.length(); i++) {

                    City city = new City();
                    JSONObject json = array.getJSONObject(i);

                    city.setCity_id(json.getInt("id"));
                    city.setName(json.getString("name"));
                    city.setParent_id(json.getInt("parent_id"));

                    objects.add(city);
                }

                // Only a non-empty parse result leads to the lookup; the lookup's result is also
                // kept on fragment.provinceCities.
                if (objects != null && objects.size() > 0) {
                    fragment.provinceCities = fragment.database
                            .findAllByWhere(City.class,
                                    "parent_id=" + parentId);
                    // Saving only when nothing is stored for this parent prevents duplicates. For
                    // example, if three regions already exist for parent 5, the fresh list is
                    // discarded. A null lookup result also skips the save.
                    if (fragment.provinceCities != null
                            && fragment.provinceCities.size() == 0) {
                        fragment.database.save(objects);
                    }
                }

                // Reloads from the database, so the shown children come from stored rows rather
                // than directly from this response.
                fragment.loadChildCities(parentId);
                Util.ToastShort(fragment.context, "数据已更新");
            } catch (Exception e) {
                Util.ToastShort(fragment.context, "服务器返回数据格式有误");
            }

            Util.stopProgressBar();

        } else {
            // A null body still reports the data as updated and stops the progress bar, without
            // reloading the children.
            Util.ToastShort(fragment.context, "数据已更新");
            Util.stopProgressBar();
        }
    }
}
