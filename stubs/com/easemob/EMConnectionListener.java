// Stand-in for the EaseMob chat SDK 2.x (com.easemob): keeps contacts, groups and messages in memory; not the vendor's code.
package com.easemob;

public interface EMConnectionListener {

	void onConnected();

	/** error: -1023 account removed, -1014 signed in on another device, other codes network trouble. */
	void onDisconnected(int error);
}
