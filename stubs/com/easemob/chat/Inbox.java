// Stand-in for the EaseMob chat SDK 2.x (com.easemob): keeps contacts, groups and messages in memory; not the vendor's code.
package com.easemob.chat;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.function.Consumer;

/**
 * The service's events for each account and the listeners the app registered: an event reaches the
 * listeners at once when its account is signed in, else it waits and reaches the listener that the
 * account registers after its next sign-in. Listeners run on a thread of their own, one event after another.
 */
class Inbox<L> {

	private final Map<String, List<Consumer<L>>> waiting = new HashMap<String, List<Consumer<L>>>();
	private final List<L> listeners = new ArrayList<L>();

	void add(L l) {
		List<Consumer<L>> due;
		synchronized (this) {
			if (l == null || listeners.contains(l)) {
				return;
			}
			listeners.add(l);
			due = waiting.remove(String.valueOf(EMChatManager.getInstance().getCurrentUser()));
		}
		if (due != null) {
			run(due, List.of(l));
		}
	}

	synchronized void remove(L l) {
		listeners.remove(l);
	}

	void deliver(String user, Consumer<L> event) {
		List<L> to;
		synchronized (this) {
			if (!user.equals(EMChatManager.getInstance().getCurrentUser()) || listeners.isEmpty()) {
				waiting.computeIfAbsent(user, k -> new ArrayList<Consumer<L>>()).add(event);
				return;
			}
			to = new ArrayList<L>(listeners);
		}
		run(List.of(event), to);
	}

	private void run(List<Consumer<L>> events, List<L> to) {
		new Thread(() -> {
			for (Consumer<L> event : events) {
				for (L l : to) {
					event.accept(l);
				}
			}
		}).start();
	}
}
