/*
 * Reloads the activity's contacts, then tells the adapter its data changed. Any exception is
 * printed and otherwise ignored.
 */
package cn.evtevel.footballbrother.im.activity;

class RefreshContactsRunnable implements Runnable {
	final PickContactNoCheckboxActivity activity;

	RefreshContactsRunnable(PickContactNoCheckboxActivity pickContactNoCheckboxActivity) {
		this.activity = pickContactNoCheckboxActivity;
	}

	@Override
	public void run() {
		try {
			activity.reloadContacts();
			activity.adapter.notifyDataSetChanged();
		} catch (Exception e) {
			e.printStackTrace();
		}
	}
}
