package cn.evtevel.footballbrother.adapter;

/**
 * Is told the list position after a server-confirmed album deletion.
 */
public interface PhotoDeleteCallback {

    void onPhotoDeleted(int position);
}
