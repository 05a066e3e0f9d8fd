/*
 * Gson TypeToken subclass that fixes the generic type List<Door>, which DoorListCallback passes to
 * fromJson to parse the door array.
 */
package cn.evtevel.footballbrother.fragment;

import cn.evtevel.footballbrother.bean.Door;

import com.google.gson.reflect.TypeToken;

import java.util.List;

class DoorListTypeToken
    extends TypeToken<List<Door>>
{
	final DoorListCallback callback;

    DoorListTypeToken(DoorListCallback callback)
    {
        super();
        this.callback = callback;
    }
}
