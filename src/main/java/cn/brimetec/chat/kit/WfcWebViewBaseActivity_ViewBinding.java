/*
 * Binds the web-view activity's toolbar field to the view with id webviewtoolbar and clears it
 * again on unbind, following ButterKnife's Unbinder contract.
 */
package cn.brimetec.chat.kit;

import android.view.View;

import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.hsuccess.uikit.R;

public class WfcWebViewBaseActivity_ViewBinding implements Unbinder {
    private WfcWebViewBaseActivity target;

    public WfcWebViewBaseActivity_ViewBinding(WfcWebViewBaseActivity target) {
        // Searches from the window's decor view, so the activity's layout must already be set.
        this(target, target.getWindow().getDecorView());
    }

    public WfcWebViewBaseActivity_ViewBinding(WfcWebViewBaseActivity target, View source) {
        this.target = target;

        target.toolbar = Utils.findRequiredViewAsType(source, R.id.webviewtoolbar, "field 'toolbar'", Toolbar.class);
    }

    @Override
    public void unbind() {
        WfcWebViewBaseActivity target = this.target;
        // A second unbind throws because the first one cleared target.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.toolbar = null;
    }
}
