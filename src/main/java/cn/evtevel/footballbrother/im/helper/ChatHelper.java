package cn.evtevel.footballbrother.im.helper;

import android.content.Context;
import android.media.Ringtone;
import android.media.RingtoneManager;
import android.os.Vibrator;

import cn.evtevel.footballbrother.application.BaseApplication;
import cn.evtevel.footballbrother.im.demo.DemoHXSDKModel;

import com.easemob.chat.EMMessage;

/**
 * The chat side of the app: its settings (model) and the notifier for new messages. There is one,
 * the DemoHXSDKHelper the application creates.
 */
public class ChatHelper {
	private static ChatHelper instance;
	private DemoHXSDKModel model;
	private Notifier notifier;

	protected ChatHelper() {
		instance = this;
	}

	public static ChatHelper getInstance() {
		return instance != null ? instance : BaseApplication.hxSDKHelper;
	}

	public synchronized DemoHXSDKModel getModel() {
		if (model == null) {
			model = new DemoHXSDKModel(BaseApplication.getContext());
		}
		return model;
	}

	public synchronized Notifier getNotifier() {
		if (notifier == null) {
			notifier = new Notifier();
		}
		return notifier;
	}

	/** Vibrates and plays the notification tone for a new message, as the settings allow. */
	public class Notifier {
		public void viberateAndPlayTone(EMMessage message) {
			DemoHXSDKModel settings = getModel();
			if (!settings.getSettingMsgNotification()) {
				return;
			}
			Context context = BaseApplication.getContext();
			if (settings.getSettingMsgVibrate()) {
				Vibrator vibrator = (Vibrator) context.getSystemService(Context.VIBRATOR_SERVICE);
				if (vibrator != null) {
					vibrator.vibrate(new long[] { 0, 180, 80, 120 }, -1);
				}
			}
			if (settings.getSettingMsgSound()) {
				Ringtone tone = RingtoneManager.getRingtone(context,
						RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION));
				if (tone != null) {
					tone.play();
				}
			}
		}
	}
}
