// Stand-in for the EaseMob chat SDK 2.x (com.easemob): keeps contacts, groups and messages in memory; not the vendor's code.
package com.easemob;

/** Told of each new message that reaches the account signed in. */
public interface EMEventListener {

	void onEvent(EMNotifierEvent event);
}
