/*
 * Binds GroupMuteOrAllowActivity's mute switch on top of the base activity binding, which the
 * super constructor runs first. The one-argument constructor uses the window's decor view as the
 * root. unbind clears this class's field before handing over to the base unbind.
 */
package cn.brimetec.chat.kit.group.manage;

import android.view.View;

import butterknife.internal.Utils;

import cn.brimetec.chat.kit.WfcBaseActivity_ViewBinding;

import com.hsuccess.uikit.R;
import com.kyleduo.switchbutton.SwitchButton;

public class GroupMuteOrAllowActivity_ViewBinding extends WfcBaseActivity_ViewBinding {
    private GroupMuteOrAllowActivity target;

    public GroupMuteOrAllowActivity_ViewBinding(GroupMuteOrAllowActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    public GroupMuteOrAllowActivity_ViewBinding(GroupMuteOrAllowActivity target, View source) {
        super(target, source);
        this.target = target;

        target.switchButton = Utils.findRequiredViewAsType(source, R.id.muteSwitchButton, "field 'switchButton'", SwitchButton.class);
    }

    @Override
    public void unbind() {
        GroupMuteOrAllowActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.switchButton = null;

        // Runs last, so the base class releases its own bindings after this subclass is done.
        super.unbind();
    }
}
