// Stand-in for the Baidu map SDK (com.baidu.mapapi): a plain View and a map model that keeps its markers; renders nothing; not the vendor's code.
package com.baidu.mapapi.map;

import android.os.Bundle;

public abstract class Overlay {

	Bundle extraInfo;

	public Bundle getExtraInfo() {
		return extraInfo;
	}
}
