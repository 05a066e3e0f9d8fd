// Stand-in for the old Baidu Navi SDK (com.baidu.navisdk): there is no navigation engine; not the vendor's code.
package com.baidu.navisdk.ui.routeguide;

import com.baidu.navisdk.model.datastruct.LocData;
import com.baidu.navisdk.model.datastruct.SensorData;

public interface IBNavigatorListener {

	void notifyGPSStatusData(int status);

	void notifyLoacteData(LocData d);

	void notifyNmeaData(String nmea);

	void notifySensorData(SensorData d);

	void notifyStartNav();

	void notifyViewModeChanged(int mode);

	void onPageJump(int pageType, Object arg);

	void onYawingRequestStart();

	void onYawingRequestSuccess();
}
