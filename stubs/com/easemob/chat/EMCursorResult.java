// Stand-in for the EaseMob chat SDK 2.x (com.easemob): keeps contacts, groups and messages in memory; not the vendor's code.
package com.easemob.chat;

public class EMCursorResult<T> {

	private final T data;

	EMCursorResult(T data) {
		this.data = data;
	}

	/** Where the next page starts; null when there is none. */
	public String getCursor() {
		return null;
	}

	public T getData() {
		return data;
	}
}
