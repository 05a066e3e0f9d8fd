/*
 * Gives Gson the generic List<Door> type through getType, which a plain class literal would lose;
 * also keeps the creating callback.
 */
package cn.evtevel.footballbrother.activity;

import cn.evtevel.footballbrother.bean.Door;

import com.google.gson.reflect.TypeToken;

import java.util.List;

/**
 * 场门列表参数
 */
class DoorListType extends TypeToken<List<Door>> {
    final BookingListCallBack callback;

    DoorListType(BookingListCallBack bookinglistcallback) {
        super();
        callback = bookinglistcallback;
    }
}
