/*
 * Text-to-speech listener for the navigation SDK that passes state queries and playback requests
 * straight to BNTTSPlayer's static methods and returns their results; phone call start and end are
 * ignored.
 */
package cn.evtevel.footballbrother.activity;

import com.baidu.navisdk.comapi.tts.BNTTSPlayer;
import com.baidu.navisdk.comapi.tts.IBNTTSPlayerListener;

class NavigatorTtsListener implements IBNTTSPlayerListener {
	
	/** 导航活动引用对象 */
	final BNavigatorActivity activity;
	
	/** 构造器 */
	NavigatorTtsListener(BNavigatorActivity activity2) {
		this.activity = activity2;//引用外部类对象
	}

	@Override
	public void phoneCalling() {
		
	}

	@Override
	public void phoneHangUp() {
		
	}

	@Override
	public int getTTSState() {
		return BNTTSPlayer.getTTSState();
	}

	@Override
	public int playTTSText(String arg0, int arg1) {
		return BNTTSPlayer.playTTSText(arg0, arg1);
	}

}
