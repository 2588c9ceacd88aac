/*
 * Binds a recalled message's notification text and re-edit text. It extends the base
 * MessageContentViewHolder binding directly, so only timeTextView is bound beneath it and none of
 * the portrait, status or receipt views are bound. Debounced clicks on the re-edit text call
 * target.onClick. unbind clears these fields and the listener, then calls super.unbind.
 */
package cn.brimetec.chat.kit.conversation.message.viewholder;

import android.view.View;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.hsuccess.uikit.R;

public class RecallMessageContentViewHolder_ViewBinding extends MessageContentViewHolder_ViewBinding {
    private RecallMessageContentViewHolder target;

    private View reeditClickView;

    public RecallMessageContentViewHolder_ViewBinding(final RecallMessageContentViewHolder target, View source) {
        super(target, source);
        this.target = target;

        target.notificationTextView = Utils.findRequiredViewAsType(source, R.id.notificationTextView, "field 'notificationTextView'", TextView.class);
        // One lookup serves both the reeditTextView field and the click handler. It is also kept
        // in reeditClickView so unbind can detach the listener.
        View view1 = Utils.findRequiredView(source, R.id.reeditTextView, "field 'reeditTextView' and method 'onClick'");
        target.reeditTextView = Utils.castView(view1, R.id.reeditTextView, "field 'reeditTextView'", TextView.class);
        reeditClickView = view1;
        view1.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
    }

    @Override
    public void unbind() {
        RecallMessageContentViewHolder target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.notificationTextView = null;
        target.reeditTextView = null;
        reeditClickView.setOnClickListener(null);
        reeditClickView = null;

        super.unbind();
    }
}
