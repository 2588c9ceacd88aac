/*
 * Fills GroupListFragment's recycler view, tip text and group container from the given root view,
 * with no listeners, and nulls them on unbind. The fragment passes its own root as source, and all
 * three ids must be present.
 */
package cn.brimetec.chat.kit.group;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.hsuccess.uikit.R;

public class GroupListFragment_ViewBinding implements Unbinder {
  private GroupListFragment target;

  public GroupListFragment_ViewBinding(GroupListFragment target, View source) {
    this.target = target;

    // The groupRecyclerView id fills the recyclerView field; a missing id or wrong type throws
    // IllegalStateException.
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.groupRecyclerView, "field 'recyclerView'", RecyclerView.class);
    target.tipTextView = Utils.findRequiredViewAsType(source, R.id.tipTextView, "field 'tipTextView'", TextView.class);
    target.groupsLinearLayout = Utils.findRequiredViewAsType(source, R.id.groupsLinearLayout, "field 'groupsLinearLayout'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    GroupListFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Nulling target first means a repeat call throws above instead of clearing twice.
    this.target = null;

    target.recyclerView = null;
    target.tipTextView = null;
    target.groupsLinearLayout = null;
  }
}
