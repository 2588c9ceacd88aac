/*
 * Wires a PCOnlineNotificationViewHolder to its layout using ButterKnife's Unbinder contract. The
 * constructor finds the statusTextView in the source view, stores it on the holder and routes its
 * clicks to showPCSessionInfo. unbind later detaches the listener and clears both references.
 */
package cn.brimetec.chat.kit.conversationlist.notification.viewholder;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.hsuccess.uikit.R;

public class PCOnlineNotificationViewHolder_ViewBinding implements Unbinder {
    private PCOnlineNotificationViewHolder target;

    /**
     * Keeps its own reference to the clickable view so unbind can remove the listener even after
     * the holder's field is nulled.
     */
    private View statusView;

    public PCOnlineNotificationViewHolder_ViewBinding(final PCOnlineNotificationViewHolder target, View source) {
        this.target = target;

        View view;
        view = Utils.findRequiredView(source, R.id.statusTextView, "field 'statusTextView' and method 'showPCSessionInfo'");
        target.statusTextView = Utils.castView(view, R.id.statusTextView, "field 'statusTextView'", TextView.class);
        statusView = view;
        // DebouncingOnClickListener drops extra clicks that arrive in quick succession, so a fast
        // double tap calls showPCSessionInfo once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.showPCSessionInfo();
            }
        });
    }

    @Override
    public void unbind() {
        PCOnlineNotificationViewHolder target = this.target;
        // target doubles as the bound flag: once the next line nulls it, a second unbind throws
        // instead of clearing twice.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.statusTextView = null;

        statusView.setOnClickListener(null);
        statusView = null;
    }
}
