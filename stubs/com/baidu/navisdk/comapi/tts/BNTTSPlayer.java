// Stand-in for the old Baidu Navi SDK (com.baidu.navisdk): there is no navigation engine; not the vendor's code.
package com.baidu.navisdk.comapi.tts;

/** No speech engine: nothing is played and the state is always 0 (idle). */
public class BNTTSPlayer {

	public static void initPlayer() {
	}

	public static int getTTSState() {
		return 0;
	}

	public static int playTTSText(String text, int type) {
		return 0;
	}
}
