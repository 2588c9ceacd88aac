/*
 * Connects a SimpleNotificationMessageContentViewHolder to its item view. The constructor lets the
 * parent binding attach its own views first, then looks up notificationTextView. unbind reverses
 * this, clearing the field before handing off to the parent's unbind.
 */
package cn.brimetec.chat.kit.conversation.message.viewholder;

import android.view.View;
import android.widget.TextView;

import butterknife.internal.Utils;

import com.hsuccess.uikit.R;

public class SimpleNotificationMessageContentViewHolder_ViewBinding extends MessageContentViewHolder_ViewBinding {
    private SimpleNotificationMessageContentViewHolder target;


    public SimpleNotificationMessageContentViewHolder_ViewBinding(SimpleNotificationMessageContentViewHolder target, View source) {
        super(target, source);
        this.target = target;
        target.notificationTextView = Utils.findRequiredViewAsType(source, R.id.notificationTextView, "field 'notificationTextView'", TextView.class);
    }

    public void unbind() {
        SimpleNotificationMessageContentViewHolder target = this.target;

        // A second unbind call finds target already null and throws rather than repeating the
        // cleanup, so each binding can be released only once.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        } else {
            this.target = null;
            target.notificationTextView = null;
            super.unbind();
        }
    }

}
