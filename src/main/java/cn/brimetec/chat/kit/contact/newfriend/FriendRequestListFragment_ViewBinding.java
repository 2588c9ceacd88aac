/*
 * Connects the friend request list fragment's container layout and recycler view to their views in
 * a root and nulls them on unbind, which throws if the bindings were already cleared.
 */
package cn.brimetec.chat.kit.contact.newfriend;

import android.view.View;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.hsuccess.uikit.R;

public class FriendRequestListFragment_ViewBinding implements Unbinder {
    private FriendRequestListFragment target;

    public FriendRequestListFragment_ViewBinding(FriendRequestListFragment target, View source) {
        this.target = target;

        // The field name differs from the layout id; the description string uses the field name,
        // so a failed lookup points at the Java field.
        target.newFriendLinearLayout = Utils.findRequiredViewAsType(source, R.id.newFriendListLinearLayout, "field 'newFriendLinearLayout'", LinearLayout.class);
        target.recyclerView = Utils.findRequiredViewAsType(source, R.id.friendRequestListRecyclerView, "field 'recyclerView'", RecyclerView.class);
    }

    @Override
    public void unbind() {
        FriendRequestListFragment target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.newFriendLinearLayout = null;
        target.recyclerView = null;
    }
}
