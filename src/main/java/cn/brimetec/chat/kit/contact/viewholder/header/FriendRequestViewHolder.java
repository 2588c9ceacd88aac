/*
 * Shows the unread friend-request count as a badge on a header row of the user list.
 */
package cn.brimetec.chat.kit.contact.viewholder.header;

import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import butterknife.ButterKnife;

import cn.brimetec.chat.kit.contact.UserListAdapter;

/**
 * The "new friends" header row with the count of unread friend requests.
 */
public class FriendRequestViewHolder extends HeaderViewHolder<Integer> {
    TextView unreadRequestCountTextView;

    public FriendRequestViewHolder(Fragment fragment, UserListAdapter adapter, View itemView) {
        super(fragment, adapter, itemView);
        ButterKnife.bind(this, itemView);
    }

    @Override
    public void onBind(Integer count) {
        unreadRequestCountTextView.setText(String.valueOf(count));
        // A count of zero hides the badge. count must be non-null, because comparing it with 0
        // unboxes it.
        unreadRequestCountTextView.setVisibility(count > 0 ? View.VISIBLE : View.GONE);
    }
}
