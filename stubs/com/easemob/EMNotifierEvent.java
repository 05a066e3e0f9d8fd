// Stand-in for the EaseMob chat SDK 2.x (com.easemob): keeps contacts, groups and messages in memory; not the vendor's code.
package com.easemob;

/** A new message's notice: getData() is the EMMessage. */
public class EMNotifierEvent {

	private final Object data;

	public EMNotifierEvent(Object data) {
		this.data = data;
	}

	public Object getData() {
		return data;
	}
}
