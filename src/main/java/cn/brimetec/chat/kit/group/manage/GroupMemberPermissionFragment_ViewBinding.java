/*
 * Binds GroupMemberPermissionFragment's private-chat switch from the layout by id, throwing with a
 * message that names the field if the view is absent; unbind clears it once and throws on a second
 * call.
 */
package cn.brimetec.chat.kit.group.manage;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.hsuccess.uikit.R;
import com.kyleduo.switchbutton.SwitchButton;

public class GroupMemberPermissionFragment_ViewBinding implements Unbinder {
  private GroupMemberPermissionFragment target;

  public GroupMemberPermissionFragment_ViewBinding(GroupMemberPermissionFragment target, View source) {
    this.target = target;

    target.privateChatSwitchButton = Utils.findRequiredViewAsType(source, R.id.privateChatSwitchButton, "field 'privateChatSwitchButton'", SwitchButton.class);
  }

  @Override
  public void unbind() {
    GroupMemberPermissionFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.privateChatSwitchButton = null;
  }
}
