/*
 * Wraps the caller's list of users in place: userList is the very list shown, and copyUserList is
 * a snapshot of all users that the filter searches. notifyDataSetChanged refreshes the snapshot
 * from userList unless the filter made the call, which notifyByFilter marks. This keeps a filtered
 * view from becoming the new full list. getSections builds the two maps that getPositionForSection
 * and getSectionForPosition read, so it must run before either of them.
 */
package cn.evtevel.footballbrother.im.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.Filter;
import android.widget.ImageView;
import android.widget.SectionIndexer;
import android.widget.TextView;

import cn.evtevel.footballbrother.R;
import cn.evtevel.footballbrother.im.domain.User;
import cn.evtevel.footballbrother.utils.ImageOptions;

import com.nostra13.universalimageloader.core.ImageLoader;

import java.util.ArrayList;
import java.util.List;

/**
 * Rows of contacts (avatar, nickname, the first letter above each letter group, the unread count
 * of the "new friends" entry), searchable by nickname or user name, indexed by first letter for
 * the Sidebar. The row layout needs ids avatar and name; header and unread_msg_number are shown
 * when the layout has them.
 */
public class BaseContactAdapter extends ArrayAdapter<User> implements SectionIndexer {
	private final int resource;
	private final List<User> userList;
	/**
	 * Holds the unfiltered users; an empty search shows this list again.
	 */
	private final List<User> copyUserList = new ArrayList<User>();
	private final LayoutInflater inflater;
	private boolean notifyByFilter;
	private ContactFilter filter;
	/**
	 * Both maps stay null until getSections runs.
	 */
	private SparseIntArray positionOfSection;
	private SparseIntArray sectionOfPosition;

	public BaseContactAdapter(Context context, int resource, List<User> objects) {
		super(context, resource, objects);
		this.resource = resource;
		this.userList = objects;
		// The snapshot starts as a copy of the list passed in, so a search works even before the
		// first notifyDataSetChanged.
		copyUserList.addAll(objects);
		inflater = LayoutInflater.from(context);
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		if (convertView == null) {
			convertView = inflater.inflate(resource, parent, false);
		}
		User user = getItem(position);
		ImageView avatar = (ImageView) convertView.findViewById(R.id.avatar);
		TextView nameText = (TextView) convertView.findViewById(R.id.name);
		TextView headerText = (TextView) convertView.findViewById(R.id.header);
		TextView unreadText = (TextView) convertView.findViewById(R.id.unread_msg_number);
		String header = user.getHeader();
		if (headerText != null) {
			// The letter shows only on the first row of a run of equal headers. For example, with
			// headers A, A, B at rows 0, 1 and 2, rows 0 and 2 show it and row 1 hides it.
			boolean first = position == 0 || !TextUtils.equals(header, getItem(position - 1).getHeader());
			if (first && !TextUtils.isEmpty(header)) {
				headerText.setVisibility(View.VISIBLE);
				headerText.setText(header);
			} else {
				headerText.setVisibility(View.GONE);
			}
		}
		// An empty or null nickname falls back to the user name.
		nameText.setText(TextUtils.isEmpty(user.getNick()) ? user.getUsername() : user.getNick());
		if (unreadText != null) {
			if (user.getUnreadMsgCount() > 0) {
				unreadText.setVisibility(View.VISIBLE);
				unreadText.setText(String.valueOf(user.getUnreadMsgCount()));
			} else {
				// INVISIBLE rather than GONE keeps the badge's space, so rows stay the same width.
				unreadText.setVisibility(View.INVISIBLE);
			}
		}
		if (avatar != null) {
			String url = user.getTouxiangURL();
			// A null picture address is passed to the image loader as an empty string.
			ImageLoader.getInstance().displayImage(url == null ? "" : url, avatar, ImageOptions.getAvatarOptions());
		}
		return convertView;
	}

	/**
	 * getUser and getUserAt both just return getItem for the same position.
	 */
	public User getUser(int position) {
		return getItem(position);
	}

	public User getUserAt(int position) {
		return getItem(position);
	}

	@Override
	public int getPositionForSection(int section) {
		// SparseIntArray.get returns 0 for a key it does not hold, so an unknown section jumps to
		// the top row.
		return positionOfSection.get(section);
	}

	@Override
	public int getSectionForPosition(int position) {
		return sectionOfPosition.get(position);
	}

	@Override
	public Object[] getSections() {
		positionOfSection = new SparseIntArray();
		sectionOfPosition = new SparseIntArray();
		List<String> letters = new ArrayList<String>();
		// Section 0 is the fixed "↑" mark and always covers row 0, whatever that row's header is.
		letters.add("↑");
		positionOfSection.put(0, 0);
		sectionOfPosition.put(0, 0);
		// Example: if rows 1 to 4 have headers A, A, B and null, the letters are ↑, A, B. The
		// first positions are 0, 1 and 3, and the sections of rows 0 to 4 are 0, 1, 1, 2, 2; a
		// null header stays in the section before it.
		for (int i = 1; i < getCount(); i++) {
			String letter = getItem(i).getHeader();
			int section = letters.size() - 1;
			// Only the letter just before is compared, so a header that comes back later, not next
			// to its earlier run, opens a new section again.
			if (letter != null && !letters.get(section).equals(letter)) {
				letters.add(letter);
				section++;
				positionOfSection.put(section, i);
			}
			sectionOfPosition.put(i, section);
		}
		return letters.toArray(new String[letters.size()]);
	}

	@Override
	public Filter getFilter() {
		// One filter is created lazily and reused for every search.
		if (filter == null) {
			filter = new ContactFilter();
		}
		return filter;
	}

	@Override
	public void notifyDataSetChanged() {
		super.notifyDataSetChanged();
		if (!notifyByFilter) {
			copyUserList.clear();
			copyUserList.addAll(userList);
		}
	}

	/** Keeps the contacts whose nickname or user name starts with the typed text. */
	private class ContactFilter extends Filter {
		@Override
		protected FilterResults performFiltering(CharSequence prefix) {
			FilterResults results = new FilterResults();
			List<User> found = new ArrayList<User>();
			if (prefix == null || prefix.length() == 0) {
				found.addAll(copyUserList);
			} else {
				String p = prefix.toString();
				for (User user : copyUserList) {
					String nick = user.getNick();
					// The match is a case-sensitive prefix test on either the nickname or the user
					// name.
					if ((nick != null && nick.startsWith(p)) || (user.getUsername() != null && user.getUsername().startsWith(p))) {
						found.add(user);
					}
				}
			}
			results.values = found;
			results.count = found.size();
			return results;
		}

		@SuppressWarnings("unchecked")
		@Override
		protected void publishResults(CharSequence constraint, FilterResults results) {
			// userList is the caller's own list, so a search changes what the caller's list holds.
			userList.clear();
			userList.addAll((List<User>) results.values);
			// The flag is set just around this call, so the snapshot is not overwritten with the
			// filtered rows.
			notifyByFilter = true;
			notifyDataSetChanged();
			notifyByFilter = false;
		}
	}
}
