/*
 * Binds a conference-invite message's host portrait, title and description on top of the shared
 * NormalMessageContentViewHolder binding, which the superclass constructor fills first. Debounced
 * clicks on the content layout call target.joinConference. unbind clears this class's fields and
 * detaches that listener, then hands over to super.unbind.
 */
package cn.brimetec.chat.kit.conversation.message.viewholder;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.hsuccess.uikit.R;

public class ConferenceInviteMessageContentViewHolder_ViewBinding extends NormalMessageContentViewHolder_ViewBinding {
    private ConferenceInviteMessageContentViewHolder target;

    private View contentLayoutClickView;

    public ConferenceInviteMessageContentViewHolder_ViewBinding(final ConferenceInviteMessageContentViewHolder target, View source) {
        super(target, source);
        this.target = target;

        target.hostPortraitImageView = Utils.findRequiredViewAsType(source, R.id.hostPortraitImageView, "field 'hostPortraitImageView'", ImageView.class);
        target.titleTextView = Utils.findRequiredViewAsType(source, R.id.titleTextView, "field 'titleTextView'", TextView.class);
        target.descTextView = Utils.findRequiredViewAsType(source, R.id.descTextView, "field 'descTextView'", TextView.class);
        // The content layout is not stored in any field of target; it is only wired for clicks. It
        // is kept in contentLayoutClickView so unbind can detach the listener.
        View view1 = Utils.findRequiredView(source, R.id.contentLayout, "method 'joinConference'");
        contentLayoutClickView = view1;
        view1.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.joinConference();
            }
        });
    }

    @Override
    public void unbind() {
        ConferenceInviteMessageContentViewHolder target = this.target;
        // A second unbind on the same binding throws here because target was already cleared.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.hostPortraitImageView = null;
        target.titleTextView = null;
        target.descTextView = null;
        contentLayoutClickView.setOnClickListener(null);
        contentLayoutClickView = null;

        super.unbind();
    }
}
