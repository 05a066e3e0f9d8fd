package cn.evtevel.footballbrother.widget.wheel.views;

/** Told whenever the current item of a wheel changes. */
public interface WheelChangedListener {
	void onChanged(WheelView wheel, int oldValue, int newValue);
}
