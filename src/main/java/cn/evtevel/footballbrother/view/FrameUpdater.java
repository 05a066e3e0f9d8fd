/*
 * Runnable that, when run, passes the four entries of frame, in order, to setFrame on the layout's
 * clipView.
 */
package cn.evtevel.footballbrother.view;

class FrameUpdater implements Runnable {
	final ClipImageLayout2 layout;
	private final Integer[] frame;
	FrameUpdater(ClipImageLayout2 layout, Integer[] frame) {
		this.layout = layout;
		this.frame = frame;
	}
	@Override
	public void run() {
		layout.clipView.setFrame(frame[0], frame[1], frame[2], frame[3]);
	}

}
