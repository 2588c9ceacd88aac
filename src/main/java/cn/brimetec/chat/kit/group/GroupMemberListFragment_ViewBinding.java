/*
 * Fills GroupMemberListFragment's member recycler view from source and clears it on unbind; unbind
 * may be called only once.
 */
package cn.brimetec.chat.kit.group;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.hsuccess.uikit.R;

public class GroupMemberListFragment_ViewBinding implements Unbinder {
  private GroupMemberListFragment target;

  public GroupMemberListFragment_ViewBinding(GroupMemberListFragment target, View source) {
    this.target = target;

    target.memberRecyclerView = Utils.findRequiredViewAsType(source, R.id.memberRecyclerView, "field 'memberRecyclerView'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    GroupMemberListFragment target = this.target;
    // A second unbind lands here and throws, since target was nulled the first time.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.memberRecyclerView = null;
  }
}
