/*
 * Binds a UserCardMessageContentViewHolder to its item view on top of the bindings from
 * NormalMessageContentViewHolder_ViewBinding. It fills the portrait, name and user id fields from
 * ids whose names differ from the field names. It also makes contentLayout call onUserCardClick on
 * a debounced click. unbind clears those fields and the listener before the parent clears its own.
 */
package cn.brimetec.chat.kit.conversation.message.viewholder;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.hsuccess.uikit.R;

public class UserCardMessageContentViewHolder_ViewBinding extends NormalMessageContentViewHolder_ViewBinding {
    private UserCardMessageContentViewHolder target;
    private View contentLayoutView;

    public UserCardMessageContentViewHolder_ViewBinding(final UserCardMessageContentViewHolder target, View source) {
        super(target, source);
        this.target = target;

        target.portraitImageView = Utils.findRequiredViewAsType(source, R.id.userCardPortraitImageView, "field 'portraitImageView'", ImageView.class);
        target.nameTextView = Utils.findRequiredViewAsType(source, R.id.userCardNameTextView, "field 'nameTextView'", TextView.class);
        target.userIdTextView = Utils.findRequiredViewAsType(source, R.id.userIdTextView, "field 'userIdTextView'", TextView.class);

        // contentLayout is not stored on the holder. Only the click handler is attached, and the
        // view is kept here so unbind can remove that handler. The tapped view is not passed on to
        // onUserCardClick.
        View view = Utils.findRequiredView(source, R.id.contentLayout, "method 'onUserCardClick'");
        contentLayoutView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            public void doClick(View p0) {
                target.onUserCardClick();
            }
        });
    }

    public void unbind() {
        UserCardMessageContentViewHolder target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        } else {
            this.target = null;
            target.portraitImageView = null;
            target.nameTextView = null;
            target.userIdTextView = null;
            // The listener must be removed while contentLayoutView is still set; nulling it first
            // would leave no way to reach the view.
            contentLayoutView.setOnClickListener(null);
            contentLayoutView = null;
            super.unbind();
        }
    }
}
