// Stand-in for the EaseMob chat SDK 2.x (com.easemob): keeps contacts, groups and messages in memory; not the vendor's code.
package com.easemob.chat;

public class EMCursorResult<T> {

	private final T data;
	private final String cursor;

	EMCursorResult(T data, String cursor) {
		this.data = data;
		this.cursor = cursor;
	}

	/** Where the next page starts; null when there is none. */
	public String getCursor() {
		return cursor;
	}

	public T getData() {
		return data;
	}
}
