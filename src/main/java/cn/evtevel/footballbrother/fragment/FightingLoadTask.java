/*
 * Reloads the fight list from its first page in the background and then puts a fresh adapter on
 * the fragment's list. It shares the fragment's filter fields and page counter with
 * FightingMoreTask, which pages on from the page this task resets.
 */
package cn.evtevel.footballbrother.fragment;

import android.os.AsyncTask;

import cn.evtevel.footballbrother.bean.FightingBean;
import cn.evtevel.footballbrother.protocol.FightingProtocol;
import cn.evtevel.footballbrother.utils.Constant;

public class FightingLoadTask extends AsyncTask<String, Void, FightingBean> {
    final FightingFragment fragment;

    public FightingLoadTask(FightingFragment fragment) {
        this.fragment = fragment;
    }

    protected FightingBean loadData(String... params) {
        // Resetting to page 1 means the next load-more request fetches page 2.
        fragment.page = 1;
        fragment.fightingProtocol = new FightingProtocol(fragment.keyword, fragment.dayRange, fragment.typeId, fragment.cityId, fragment.page);
        return fragment.fightingProtocol.getData(Constant.CACHE_TIME_NO);
    }

    protected void showData(FightingBean fightingBean) {
        fragment.listView.onRefreshComplete();
        fragment.fightingBean = fightingBean;
        // A new adapter is built around the new bean, which drops any rows that earlier load-more
        // calls appended.
        fragment.adapter = new FightingListAdapter(fragment, fightingBean);
        fragment.listView.setAdapter(fragment.adapter);
    }

    @Override
    protected FightingBean doInBackground(String... params) {
        return loadData(params);
    }

    @Override
    protected void onPostExecute(FightingBean fightingBean) {
        showData(fightingBean);
    }

}
