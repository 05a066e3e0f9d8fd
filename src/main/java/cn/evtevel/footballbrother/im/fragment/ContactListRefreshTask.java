/*
 * Reloads the contact fragment's data, then has its adapter redraw; reloading first keeps the
 * adapter from showing old entries.
 */
package cn.evtevel.footballbrother.im.fragment;

class ContactListRefreshTask implements Runnable{
	
	final ContactListFragment contactFragment;
	
	ContactListRefreshTask(ContactListFragment contactFragment){
		this.contactFragment = contactFragment;
	}
	
	@Override
	public void run() {
		// 刷新UI
		contactFragment.loadContacts();
		contactFragment.contactAdapter.notifyDataSetChanged();
    }
}
