// Stand-in for the old Baidu Navi SDK (com.baidu.navisdk): there is no navigation engine; not the vendor's code.
package com.baidu.navisdk.comapi.tts;

public interface IBNTTSPlayerListener {

	int playTTSText(String text, int type);

	int getTTSState();

	void phoneCalling();

	void phoneHangUp();
}
