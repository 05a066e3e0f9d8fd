package cn.evtevel.footballbrother.manager;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/** One shared pool for background work; a task never waits for another to finish. */
public class ThreadPoolHolder {
	private static final ExecutorService pool = Executors.newCachedThreadPool();

	public static ExecutorService getThreadPool() {
		return pool;
	}
}
