package cn.evtevel.footballbrother.widget;

import android.content.Context;
import android.os.Handler;
import android.util.AttributeSet;
import android.widget.Button;

import java.util.Timer;

/**
 * A button for getting an SMS code: once a code is asked for, it is disabled and counts down the
 * seconds until another may be asked for ("59s", "58s", ...), then shows its first text again.
 */
public class TimeButton extends Button {

	/** Milliseconds the countdown still has to run. */
	long remainingMillis;
	/** Shown after the seconds left, e.g. "s". */
	String suffix = "";
	/** Shown before and after a countdown. */
	String endText = "";
	/** Shows each tick on the main thread. */
	Handler handler;
	private long length = 60000L;
	private Timer timer;

	public TimeButton(Context context) {
		super(context);
	}

	public TimeButton(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	/** Prepares the countdown; call on the main thread before starting one. */
	public void initTimer() {
		handler = new CountdownHandler(this);
	}

	public TimeButton setTextAfter(String suffix) {
		this.suffix = suffix;
		return this;
	}

	public TimeButton setTextBefore(String text) {
		endText = text;
		setText(text);
		return this;
	}

	/** The countdown's length in milliseconds. */
	public void setLength(long millis) {
		length = millis;
	}

	/** Disables the button and counts down once a second from the length. */
	public void startCountdown() {
		finishCountdown();
		remainingMillis = length;
		setEnabled(false);
		timer = new Timer(true);
		timer.schedule(new CountdownTask(this), 0, 1000);
	}

	/** Stops the ticks (the countdown has run out or the button is released). */
	void finishCountdown() {
		if (timer != null) {
			timer.cancel();
			timer = null;
		}
	}

	/** Stops a running countdown and drops its pending ticks; call when the screen closes. */
	public void clearTimer() {
		finishCountdown();
		if (handler != null) {
			handler.removeCallbacksAndMessages(null);
		}
	}
}
