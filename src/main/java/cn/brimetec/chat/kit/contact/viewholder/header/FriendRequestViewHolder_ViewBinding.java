/*
 * Binds the unread friend request counter into a FriendRequestViewHolder and clears it again on
 * unbind.
 */
package cn.brimetec.chat.kit.contact.viewholder.header;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.hsuccess.uikit.R;

public class FriendRequestViewHolder_ViewBinding implements Unbinder {
  private FriendRequestViewHolder target;

  public FriendRequestViewHolder_ViewBinding(FriendRequestViewHolder target, View source) {
    this.target = target;

    // The layout id and the field name differ, so renaming either side needs a change here.
    target.unreadRequestCountTextView = Utils.findRequiredViewAsType(source, R.id.unreadFriendRequestCountTextView, "field 'unreadRequestCountTextView'", TextView.class);
  }

  @Override
  public void unbind() {
    FriendRequestViewHolder target = this.target;
    // A second unbind throws because target is cleared on the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.unreadRequestCountTextView = null;
  }
}
