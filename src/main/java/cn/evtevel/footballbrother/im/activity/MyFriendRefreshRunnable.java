package cn.evtevel.footballbrother.im.activity;

/**
 * Reloads contacts, keeps to the search text shown, and notifies the adapter. Any exception is only printed.
 */
class MyFriendRefreshRunnable implements Runnable {

	/**
	 * 幕后声明外部类成员变量
	 */
	final MyFriendActivity activity;

	/**
	 * 仅仅是一个内部类的构造方法为幕后的成员变量赋值
	 */
	MyFriendRefreshRunnable(MyFriendActivity instance) {
		this.activity = instance;
	}

	/**
	 * 真正的线程方法执行 根据需要重写（增强）
	 */
	@Override
	public void run() {
		try {
			new MyFriendSearchWatcher(activity).afterTextChanged(activity.searchEdit.getText());
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

}
