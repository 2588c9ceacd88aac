/*
 * Attaches the two TextViews of a JabMessageContentViewHolder after the superclass has done the
 * normal-message lookups, and clears them on unbind. Both ids must be present in the item view as
 * TextViews, or construction throws.
 */
package cn.brimetec.chat.kit.third.location.viewholder;

import android.view.View;
import android.widget.TextView;

import butterknife.internal.Utils;

import cn.brimetec.chat.kit.conversation.message.viewholder.NormalMessageContentViewHolder_ViewBinding;

import com.hsuccess.uikit.R;

public class JabMessageContentViewHolder_ViewBinding extends NormalMessageContentViewHolder_ViewBinding {
    private JabMessageContentViewHolder target;

    public JabMessageContentViewHolder_ViewBinding(JabMessageContentViewHolder target, View source) {
        super(target, source);
        this.target = target;

        target.jabinfotv = Utils.findRequiredViewAsType(source, R.id.jabinfotv, "field 'jabinfotv'", TextView.class);
        target.moneytv = Utils.findRequiredViewAsType(source, R.id.moneytv, "field 'moneytv'", TextView.class);
    }

    @Override
    public void unbind() {
        JabMessageContentViewHolder target = this.target;
        // A repeated unbind throws here before anything is cleared twice.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.jabinfotv = null;
        target.moneytv = null;

        // Parent cleanup runs last, after this class's own fields are cleared.
        super.unbind();
    }
}
