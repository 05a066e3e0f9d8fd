/*
 * Shows the signed-in user's contact list with a search box, a side index bar and a long-press
 * menu. onActivityCreated wires the views, reads the blacklist and builds the contacts list that
 * the adapter wraps. The helper listener classes reach back into package-private fields such as
 * contactAdapter, searchEditText and clearSearchButton. Deleting a contact or blacklisting one
 * shows a progress dialog and runs the work on a new thread, and showing or resuming the fragment
 * posts a refresh to the UI thread.
 */
package cn.evtevel.footballbrother.im.fragment;

import android.app.ProgressDialog;
import android.content.Context;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.ContextMenu;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.ListView;

import cn.evtevel.footballbrother.R;
import cn.evtevel.footballbrother.im.activity.NewMainActivity;
import cn.evtevel.footballbrother.im.adapter.BaseContactAdapter;
import cn.evtevel.footballbrother.im.db.InviteMessgeDao;
import cn.evtevel.footballbrother.im.domain.User;
import cn.evtevel.footballbrother.im.widget.Sidebar;
import cn.evtevel.footballbrother.utils.ViewUtils;

import com.easemob.chat.EMContactManager;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;

/**
 * 联系人列表页面
 */

public class ContactListFragment extends Fragment {

    /**
     * Package-private so the search watchers and the item click listener can filter and read it;
     * null until onActivityCreated has run.
     */
    BaseContactAdapter contactAdapter;
    // 联系人列表
    private List<User> contacts;
    // 联系人listView
    private ListView listView;
    // 搜索控件
    EditText searchEditText;
    // 清除搜索
    ImageButton clearSearchButton;
    /**
     * Holds the last onHiddenChanged value so onResume skips refreshing while hidden; starts
     * false.
     */
    private boolean hidden;
    private Sidebar sidebar;
    InputMethodManager inputMethodManager;
    /**
     * Fetched once in onActivityCreated; loadContacts drops any entry whose key is in it, so it
     * must be set before that call.
     */
    private List<String> blackList;
    /**
     * Set by onCreateContextMenu for the long-pressed row and read by onContextItemSelected; the
     * username is kept separately for the blacklist action.
     */
    private User contextUser;
    private String contextUsername;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflated without attaching; all view lookups happen later in onActivityCreated through
        // getView().
        return inflater.inflate(R.layout.fragment_contact_list, container, false);
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // When the saved state marks a conflict, setup stops here, and every view field and the
        // adapter stay null.
        if (savedInstanceState != null && savedInstanceState.getBoolean("isConflict", false))
            return;
        inputMethodManager = (InputMethodManager) getActivity().getSystemService(Context.INPUT_METHOD_SERVICE);
        listView = (ListView) getView().findViewById(R.id.list);
        sidebar = (Sidebar) getView().findViewById(R.id.sidebar);
        sidebar.setListView(listView);
        // 获取黑名单列表
        blackList = EMContactManager.getInstance().getBlackListUsernames();

        // contacts must exist before loadContacts, which clears and refills it, and before the
        // adapter is built over it.
        contacts = new ArrayList<User>();
        // 获取设置contactlist
        loadContacts();


        // 搜索框
        searchEditText = (EditText) getView().findViewById(R.id.query);
        searchEditText.setHint(R.string.search);
        // 搜搜框清除按钮
        clearSearchButton = (ImageButton) getView().findViewById(R.id.search_clear);

        // The watcher uses contactAdapter, which is assigned a few lines below, before any text
        // can be typed.
        searchEditText.addTextChangedListener(new ChatHistorySearchWatcher(this));

        clearSearchButton.setOnClickListener(new ClearSearchClickListener(this));

        // 设置adapter
        contactAdapter = new BaseContactAdapter(getActivity(), R.layout.row_contact, contacts);

        listView.setAdapter(contactAdapter);
        // The self-chat warning is resolved once here and handed to the listener.
        listView.setOnItemClickListener(new ContactItemClickListener(this, getResources().getString(R.string.Cant_chat_with_yourself)));

        listView.setOnTouchListener(new ChatHistoryTouchListener(this));

        ((ImageView) getView().findViewById(R.id.tv_add)).setOnClickListener(new ContactAddClickListener(this));

        // A long press on a row then calls onCreateContextMenu with an AdapterContextMenuInfo,
        // which that method casts to.
        registerForContextMenu(listView);

    }

    /**
     * Hides the keyboard only when the window's soft input mode isn't SOFT_INPUT_STATE_HIDDEN and
     * a view has focus, because the focused view's window token is what hideSoftInputFromWindow
     * needs.
     */
    void hideSoftInput() {
        if (getActivity().getWindow().getAttributes().softInputMode != WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN) {
            if (getActivity().getCurrentFocus() != null)
                inputMethodManager.hideSoftInputFromWindow(getActivity().getCurrentFocus().getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
        }
    }

    @Override
    public boolean onContextItemSelected(MenuItem item) {
        // Both menu actions report the item as handled even when deletion throws; other ids go to
        // the superclass.
        boolean handled = false;
        if (item.getItemId() == R.id.delete_contact) {
            try {
                // deleteContact only starts a background thread, so the invite messages below are
                // removed right away, before the deletion's result is known.
                deleteContact(contextUser);
                // 删除此联系人的所有邀请消息
                InviteMessgeDao dao = new InviteMessgeDao(getActivity());
                dao.deleteMessage(contextUser.getUsername());
            } catch (Exception e) {
                e.printStackTrace();

            }
            handled = true;
        } else if (item.getItemId() == R.id.add_to_blacklist) {
            // The blacklist action uses the username captured when the menu was built.
            deleteContactByName(contextUsername);
            handled = true;
        } else {
            handled = super.onContextItemSelected(item);
        }
        return handled;
    }

    @Override
    public void onCreateContextMenu(ContextMenu menu, View v, ContextMenu.ContextMenuInfo menuInfo) {
        super.onCreateContextMenu(menu, v, menuInfo);
        // No menu is shown for positions 0 to 2, where loadContacts places up to three special
        // entries; when all three exist, position 3 is the first regular contact.
        if (((AdapterView.AdapterContextMenuInfo) menuInfo).position > 2) {
            contextUser = contactAdapter.getUserAt(((AdapterView.AdapterContextMenuInfo) menuInfo).position);
            contextUsername = contextUser.getUsername();
            getActivity().getMenuInflater().inflate(R.menu.context_contact_list, menu);
        }
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        // Saved so onResume knows whether the page is currently shown.
        this.hidden = hidden;
        if (!hidden) {
            refreshContactList();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // A hidden fragment skips this; onHiddenChanged refreshes it once it becomes visible.
        if (!hidden) {
            refreshContactList();
        }
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // The host is cast to NewMainActivity, so the fragment only works inside that activity. A
        // conflict takes precedence over account removal, and only one flag is written.
        if (((NewMainActivity) getActivity()).isConflict) {
            outState.putBoolean("isConflict", true);
        } else if (((NewMainActivity) getActivity()).getCurrentAccountRemoved()) {
            outState.putBoolean("account_removed", true);
        }

    }

    /**
     * 删除联系人
     *
     * @param tobeDeleteUser
     */
    public void deleteContact(final User tobeDeleteUser) {
        // The strings and the dialog go to DeleteContactTask, which runs on a new thread; the
        // dialog can't be cancelled by touching outside it.
        String st1 = getResources().getString(R.string.deleting);
        String st2 = getResources().getString(R.string.Delete_failed);
        final ProgressDialog pd = new ProgressDialog(getActivity());
        pd.setMessage(st1);
        pd.setCanceledOnTouchOutside(false);
        pd.show();
        new Thread(new DeleteContactTask(this, tobeDeleteUser, pd, st2)).start();
    }

    /**
     * 把user移入黑名单
     */
    private void deleteContactByName(String contactname) {
        // Same pattern as deleteContact: the progress text, success and failure strings and the
        // dialog go to AddToBlacklistTask on its own thread.
        ProgressDialog pd = new ProgressDialog(getActivity());
        String st4 = getResources().getString(R.string.Is_moved_into_blacklist);
        String st5 = getResources().getString(R.string.Move_into_blacklist_success);
        String st6 = getResources().getString(R.string.Move_into_blacklist_failure);
        pd.setMessage(st4);
        pd.setCanceledOnTouchOutside(false);
        pd.show();
        new Thread(new AddToBlacklistTask(this, contactname, pd, st5, st6)).start();
    }

    /**
     * 刷新ui
     */
    public void refreshContactList() {
        try {
            // Posts ContactListRefreshTask to the UI thread; when the fragment is detached,
            // getActivity() returns null, and the resulting exception is caught and printed.
            getActivity().runOnUiThread(new ContactListRefreshTask(this));
        } catch (Exception e) {
            e.printStackTrace();

        }
    }

    /**
     * 获取联系人列表，黑名单用户除外
     */
    final void loadContacts() {
        // 清除联系人
        contacts.clear();
        // contacts is cleared first, so repeated calls rebuild the list rather than append. The
        // map's keys are checked against blacklist usernames and three fixed special keys.
        Map<String, User> users = ViewUtils.getContactList();
        for (Map.Entry<String, User> entry : users.entrySet()) {
            // Special entries are kept out here so that sorting only sees real contacts;
            // blacklisted keys are dropped too.
            if (!entry.getKey().equals("item_new_friends") && !entry.getKey().equals("item_groups") && !entry.getKey().equals("item_chatroom")) {
                if (!blackList.contains(entry.getKey()))
                    contacts.add(entry.getValue());
            }
        }
        // 联系人排序
        Collections.sort(contacts, new UsernameComparator(this));
        // 聊天室
        User chatUser = users.get("item_chatroom");
        if (chatUser != null) {
            contacts.add(0, chatUser);
        }
        // 群
        chatUser = users.get("item_groups");
        if (chatUser != null) {
            contacts.add(0, chatUser);
        }
        // 邀请
        chatUser = users.get("item_new_friends");
        if (chatUser != null) {
            contacts.add(0, chatUser);
        }

    }
}
