/*
 * Applies album load results on the thread whose looper it was created on, switching between the
 * album list and the empty layout. MSG_LOAD_OK carries the fetched list in msg.obj and rebuilds
 * the adapter. MSG_LOAD_EMPTY only swaps which view is visible.
 */
package cn.evtevel.footballbrother.fragment;

import android.os.Handler;
import android.os.Message;
import android.view.View;

import cn.evtevel.footballbrother.adapter.NewMyMsgPhotoAdapter;
import cn.evtevel.footballbrother.bean.AlbumListBean.AlbumList;

import java.util.List;

class AlbumListHandler extends Handler {

    final AlbumListFragment owner;

    AlbumListHandler(AlbumListFragment fragment) {
        super();
        owner = fragment;
    }

    public void handleMessage(Message msg) {
        switch (msg.what) {
            case AlbumListFragment.MSG_LOAD_OK:
                // The null checks cover messages that arrive before onCreateSuccessedView has
                // looked up the views.
                if (owner.emptyLayout != null) {
                    owner.emptyLayout.setVisibility(View.GONE);
                    if (owner.listView != null) {
                        owner.listView.setVisibility(View.VISIBLE);
                    }
                }
                if (owner.listView != null) {
                    // AlbumLoadThread sets owner.albums before it posts MSG_LOAD_OK, so this
                    // branch normally runs and replaces albums with the same list taken from
                    // msg.obj.
                    if (owner.albums != null) {
                        owner.albums = (List<AlbumList>) msg.obj;
                        // A fresh adapter is built for each load, and the shared delete callback
                        // is attached to it again.
                        owner.adapter = new NewMyMsgPhotoAdapter(owner.getActivity(), owner.albums,
                                owner.ownerType);
                        owner.adapter.setDelListener(owner.delListener);
                        owner.listView.setAdapter(owner.adapter);
                    } else {
                        owner.listView.setVisibility(View.GONE);
                        if (owner.emptyLayout != null) {
                            owner.emptyLayout.setVisibility(View.VISIBLE);
                        }
                    }
                }
                break;
            case AlbumListFragment.MSG_LOAD_EMPTY:
                if (owner.emptyLayout != null) {
                    owner.emptyLayout.setVisibility(View.VISIBLE);
                    if (owner.listView != null) {
                        owner.listView.setVisibility(View.GONE);
                    }
                }
                break;
            default:
                break;
        }
    }
}
