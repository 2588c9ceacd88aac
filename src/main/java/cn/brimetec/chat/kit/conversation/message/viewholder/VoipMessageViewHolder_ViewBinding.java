/*
 * Binds a VoipMessageViewHolder to its item view on top of
 * NormalMessageContentViewHolder_ViewBinding. contentTextView becomes the holder's textView and
 * also triggers call on a debounced tap. callTypeImageView is looked up by id. unbind clears both
 * fields and the listener, then lets the parent unbind.
 */
package cn.brimetec.chat.kit.conversation.message.viewholder;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.hsuccess.uikit.R;

public class VoipMessageViewHolder_ViewBinding extends NormalMessageContentViewHolder_ViewBinding {
    private VoipMessageViewHolder target;
    private View contentTextViewView;

    public VoipMessageViewHolder_ViewBinding(final VoipMessageViewHolder target, View source) {
        super(target, source);
        this.target = target;

        // The id contentTextView maps to the field textView. One lookup serves both the field and
        // the click method, and a missing view throws with this description.
        View view = Utils.findRequiredView(source, R.id.contentTextView, "field 'textView' and method 'call'");
        target.textView = Utils.castView(view, R.id.contentTextView, "field 'textView'", TextView.class);
        contentTextViewView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            public void doClick(View p0) {
                target.call(p0);
            }
        });
        target.callTypeImageView = Utils.findRequiredViewAsType(source, R.id.callTypeImageView, "field 'callTypeImageView'", ImageView.class);
    }

    public void unbind() {
        VoipMessageViewHolder target = this.target;

        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        } else {
            this.target = null;
            target.textView = null;
            target.callTypeImageView = null;
            // Detaching the click handler keeps a retained text view from calling call on a holder
            // whose fields have just been nulled.
            contentTextViewView.setOnClickListener(null);
            contentTextViewView = null;
            super.unbind();
        }
    }
}
