/*
 * Gson TypeToken subclass that captures List<Judge> so parsed judges get typed elements; the
 * callback passed in is only stored.
 */
package cn.evtevel.footballbrother.activity;

import cn.evtevel.footballbrother.bean.Judge;

import com.google.gson.reflect.TypeToken;

import java.util.List;

/**
 * 设置数据集合对应的type
 *
 */
class JudgeListTypeToken extends TypeToken<List<Judge>> {
    final JudgeListCallBack callBack;

    JudgeListTypeToken(JudgeListCallBack callBack) {
        this.callBack = callBack;
    }
}
