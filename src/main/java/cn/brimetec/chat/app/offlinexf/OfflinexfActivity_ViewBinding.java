/*
 * Assigns OfflinexfActivity.listview from the layout view with id listview, failing if it is
 * missing or of another type, and clears it again in unbind. The one-argument constructor binds
 * against the window's decor view. unbind may only run once, since a second call finds target null
 * and throws IllegalStateException.
 */
package cn.brimetec.chat.app.offlinexf;

import android.view.View;

import androidx.annotation.UiThread;

import butterknife.internal.Utils;

import cn.brimetec.chat.kit.WfcBaseActivity_ViewBinding;

import com.baoyz.swipemenulistview.SwipeMenuListView;
import com.hsuccess.R;

public class OfflinexfActivity_ViewBinding extends WfcBaseActivity_ViewBinding {
    private OfflinexfActivity target;

    @UiThread
    public OfflinexfActivity_ViewBinding(OfflinexfActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public OfflinexfActivity_ViewBinding(OfflinexfActivity target, View source) {
        super(target, source);
        this.target = target;

        target.listview = Utils.findRequiredViewAsType(source, R.id.listview, "field 'listview'", SwipeMenuListView.class);
    }

    @Override
    public void unbind() {
        OfflinexfActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.listview = null;

        super.unbind();
    }
}
