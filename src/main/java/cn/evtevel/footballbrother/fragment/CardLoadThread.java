/*
 * Thread that runs the held fragment's onLoad off the main thread, then sends an empty code-99
 * message to that fragment's handler.
 */
package cn.evtevel.footballbrother.fragment;

class CardLoadThread extends Thread {
    final FragmentHolder holder;

    CardLoadThread(final FragmentHolder fragmentHolder) {
        holder = fragmentHolder;
    }

    @Override
    public void run() {
        super.run();
        holder.fragment.onLoad();
        holder.fragment.handler.sendEmptyMessage(99);
    }
}
