package cn.evtevel.footballbrother;

public final class BuildConfig {
    public final static boolean DEBUG = false;
}
