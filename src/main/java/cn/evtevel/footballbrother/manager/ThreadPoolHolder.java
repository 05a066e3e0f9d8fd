package cn.evtevel.footballbrother.manager;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/** One shared pool for background work. */
public class ThreadPoolHolder {
	private static final ExecutorService pool = Executors.newFixedThreadPool(5);

	public static ExecutorService getThreadPool() {
		return pool;
	}
}
