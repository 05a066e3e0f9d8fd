/*
 * Gives Gson the generic List<Place> type through getType, which a plain class literal would lose;
 * also keeps the creating BookingPlaceCallback.
 */
package cn.evtevel.footballbrother.activity;

import cn.evtevel.footballbrother.bean.Place;

import com.google.gson.reflect.TypeToken;

import java.util.List;

/**
 * 场馆列表的参数
 */
class PlaceListType extends TypeToken<List<Place>> {
    final BookingPlaceCallback callback;

    PlaceListType(BookingPlaceCallback bookingplacecallback) {
        super();
        callback = bookingplacecallback;
    }
}
