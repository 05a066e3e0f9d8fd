// Stand-in for the EaseMob chat SDK 2.x (com.easemob): keeps contacts, groups and messages in memory; not the vendor's code.
package com.easemob.exceptions;

public class EMNetworkUnconnectedException extends EaseMobException {

	public EMNetworkUnconnectedException() {
	}

	public EMNetworkUnconnectedException(String message) {
		super(message);
	}
}
