// Stand-in for the old Baidu Navi SDK (com.baidu.navisdk): there is no navigation engine; not the vendor's code.
package com.baidu.navisdk;

public class BNaviEngineManager {

	public interface NaviEngineInitListener {
		void engineInitSuccess();

		void engineInitStart();

		void engineInitFail();
	}
}
