/*
 * Fetches the next page of fights in the background and appends it to the list already shown. It
 * depends on FightingLoadTask having set the fragment's bean and adapter first, because new
 * entries are added to that bean's datas list and the adapter is then told to redraw.
 */
package cn.evtevel.footballbrother.fragment;

import android.os.AsyncTask;
import android.widget.Toast;

import cn.evtevel.footballbrother.bean.FightingBean;
import cn.evtevel.footballbrother.bean.FightingBean.PlaceInfo;
import cn.evtevel.footballbrother.protocol.FightingProtocol;
import cn.evtevel.footballbrother.utils.Constant;

import java.util.List;

public class FightingMoreTask extends AsyncTask<String, Void, FightingBean> {
    final FightingFragment fragment;

    public FightingMoreTask(FightingFragment fragment) {
        this.fragment = fragment;
    }

    protected FightingBean loadMoreData(String... params) {
        // The page is advanced before the request, and appendData undoes this only when the
        // request returns nothing.
        fragment.page += 1;
        fragment.fightingProtocol = new FightingProtocol(fragment.keyword, fragment.dayRange, fragment.typeId, fragment.cityId, fragment.page);
        return fragment.fightingProtocol.getData(Constant.CACHE_TIME_NO);
    }

    protected void appendData(FightingBean moreInfos) {
        if (moreInfos == null) {
            // Rolling back lets the next pull retry the same page; for example, a failed page 3
            // leaves the page at 2.
            fragment.page -= 1;
            fragment.listView.onRefreshComplete();
            return;
        }
        // 把更多的数据追加到集合中
        List<PlaceInfo> moreDatas = moreInfos.datas;
        if (moreDatas != null) {
            fragment.fightingBean.datas.addAll(moreDatas);
        } else {
            Toast.makeText(fragment.mActivity, "没有更多的数据了", Toast.LENGTH_SHORT).show();
        }

        fragment.adapter.notifyDataSetChanged();
        fragment.listView.onRefreshComplete();
    }

    @Override
    protected FightingBean doInBackground(String... params) {
        return loadMoreData(params);
    }

    @Override
    protected void onPostExecute(FightingBean result) {
        appendData(result);
    }

}
