/*
 * Receives distance-based location notifications from the Baidu location SDK for a
 * BaiduMapActivity; onNotify has an empty body, so each notification changes nothing.
 */
package cn.evtevel.footballbrother.im.activity;

import com.baidu.location.BDLocation;
import com.baidu.location.BDNotifyListener;

public class BaiduMapNotifyListener extends BDNotifyListener {

	/**
	 * 幕后声明外部类成员变量
	 */
	final BaiduMapActivity activity;

	/**
	 * 仅仅是一个内部类的构造方法为幕后的成员变量赋值
	 */
	public BaiduMapNotifyListener(BaiduMapActivity instance) {
		this.activity = instance;
	}

	/**
	 * 真正的地图探测执行 根据需要重写（增强）
	 */
	@Override
	public void onNotify(BDLocation mlocation, float distance) {
        
    }
	
	
}
