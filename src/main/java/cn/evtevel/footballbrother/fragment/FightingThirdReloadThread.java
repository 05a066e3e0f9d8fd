/*
 * Runs FightingFragment.onLoad on its own thread, then sends message 99 so that FightingHandler
 * puts the reloaded fightingBean into the adapter.
 */
package cn.evtevel.footballbrother.fragment;

class FightingThirdReloadThread extends Thread {

    final FightingThirdSpinnerListener owner;

    FightingThirdReloadThread(FightingThirdSpinnerListener fightingThirdSpinnerListener) {
        owner = fightingThirdSpinnerListener;
    }

    @Override
    public void run() {
        super.run();
        owner.owner.onLoad();
        owner.owner.handler.sendEmptyMessage(99);
    }
}
