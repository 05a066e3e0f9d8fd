// Stand-in for the Baidu location SDK (com.baidu.location): delivers one fixed location set by system properties; not the vendor's code.
package com.baidu.location;

/** Options are kept but do not change the fixed location. */
public class LocationClientOption {

	public enum LocationMode {
		Hight_Accuracy
	}

	private LocationMode locationMode = LocationMode.Hight_Accuracy;
	private String coorType = "gcj02";
	private boolean needAddress;
	private boolean openGps;
	private boolean locationNotify;
	private boolean ignoreKillProcess = true;

	public void setLocationMode(LocationMode m) {
		locationMode = m;
	}

	public void setCoorType(String t) {
		coorType = t;
	}

	public void setIsNeedAddress(boolean b) {
		needAddress = b;
	}

	public void setOpenGps(boolean b) {
		openGps = b;
	}

	public void setLocationNotify(boolean b) {
		locationNotify = b;
	}

	public void setIgnoreKillProcess(boolean b) {
		ignoreKillProcess = b;
	}
}
