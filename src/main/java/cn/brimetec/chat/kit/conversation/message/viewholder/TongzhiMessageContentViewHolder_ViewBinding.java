/*
 * Wires a TongzhiMessageContentViewHolder to its item view. After the parent binding runs, the
 * four text and image views are looked up and typed. tzroot is both stored in the holder and given
 * a debounced click listener that calls the holder's onClick. unbind clears those fields and the
 * listener and then delegates to the parent. Calling it twice throws IllegalStateException.
 */
package cn.brimetec.chat.kit.conversation.message.viewholder;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.hsuccess.uikit.R;

public class TongzhiMessageContentViewHolder_ViewBinding extends MessageContentViewHolder_ViewBinding {
    private TongzhiMessageContentViewHolder target;
    private View tzrootView;

    public TongzhiMessageContentViewHolder_ViewBinding(final TongzhiMessageContentViewHolder target, View source) {
        super(target, source);
        this.target = target;

        target.comname = Utils.findRequiredViewAsType(source, R.id.comname, "field 'comname'", TextView.class);
        target.comlogo = Utils.findRequiredViewAsType(source, R.id.comlogo, "field 'comlogo'", ImageView.class);
        target.tztitle = Utils.findRequiredViewAsType(source, R.id.tztitle, "field 'tztitle'", TextView.class);
        target.tzdetail = Utils.findRequiredViewAsType(source, R.id.tzdetail, "field 'tzdetail'", TextView.class);

        // The description names both the field and the method, so the error for a missing tzroot
        // says which binding failed.
        View view = Utils.findRequiredView(source, R.id.tzroot, "field 'tzroot' and method 'onClick'");
        target.tzroot = Utils.castView(view, R.id.tzroot, "field 'tzroot'", LinearLayout.class);
        tzrootView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
    }

    public void unbind() {
        TongzhiMessageContentViewHolder target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        } else {
            this.target = null;
            target.comname = null;
            target.comlogo = null;
            target.tztitle = null;
            target.tzdetail = null;
            target.tzroot = null;
            // Removing the listener before dropping tzrootView stops the view from keeping a
            // reference to the unbound holder.
            tzrootView.setOnClickListener(null);
            tzrootView = null;
            super.unbind();
        }
    }
}
