/*
 * Adds or removes a user in the adapter's selectedUsers when the row's checkbox changes. The
 * current list contents, not isChecked, decide the direction.
 */
package cn.evtevel.footballbrother.adapter;

import android.widget.CompoundButton;

class UserCheckChangeListener implements CompoundButton.OnCheckedChangeListener {
    private final int position;
    private final SelectableUserViewHolder holder;
    final SelectableUserAdapter outer;

    UserCheckChangeListener(SelectableUserAdapter outer,int position, SelectableUserViewHolder holder) {
        this.outer = outer;
        this.position = position;
        this.holder = holder;
    }

    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        // The checkbox icon changes only in getView, so the row shows its new state once the
        // adapter rebinds it.
        if (outer.selectedUsers.contains(outer.users.get(position))) {
            holder.checkBox.setChecked(false);
            outer.selectedUsers.remove(outer.users.get(position));
        } else {
            holder.checkBox.setChecked(true);
            outer.selectedUsers.add(outer.users.get(position));
        }
    }
}
