/*
 * Opens the tapped album in MyPhotosListActivity, passing the album object and the fragment's
 * "true"/"false" ownerType string as extras.
 */
package cn.evtevel.footballbrother.fragment;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

import cn.evtevel.footballbrother.activity.MyPhotosListActivity;
import cn.evtevel.footballbrother.bean.AlbumListBean.AlbumList;

class AlbumItemClickListener implements android.widget.AdapterView.OnItemClickListener {
    final AlbumListFragment owner;

    AlbumItemClickListener(AlbumListFragment fragment) {
        owner = fragment;
    }

    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // The cast assumes the list holds AlbumList items, which holds because every adapter set
        // on this list is built from the fragment's albums.
        AlbumList album = (AlbumList) parent.getItemAtPosition(position);
        Intent intent = new Intent(owner.getActivity(), MyPhotosListActivity.class);
        intent.putExtra("album", album);
        intent.putExtra("type", owner.ownerType);
        owner.getActivity().startActivity(intent);
    }
}
