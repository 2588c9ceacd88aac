/*
 * Attaches a TongzhiImageMessageContentViewHolder to its item view after the parent binding has
 * run. Five views are looked up by id and typed, and tzroot is also given a click listener that
 * forwards to the holder's onClick. unbind undoes both and then calls the parent's unbind. A
 * binding may be released only once.
 */
package cn.brimetec.chat.kit.conversation.message.viewholder;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.hsuccess.uikit.R;

public class TongzhiImageMessageContentViewHolder_ViewBinding extends MessageContentViewHolder_ViewBinding {
    private TongzhiImageMessageContentViewHolder target;
    private View tzrootView;

    public TongzhiImageMessageContentViewHolder_ViewBinding(final TongzhiImageMessageContentViewHolder target, View source) {
        super(target, source);
        this.target = target;

        target.comname = Utils.findRequiredViewAsType(source, R.id.comname, "field 'comname'", TextView.class);
        target.comlogo = Utils.findRequiredViewAsType(source, R.id.comlogo, "field 'comlogo'", ImageView.class);
        target.tztitle = Utils.findRequiredViewAsType(source, R.id.tztitle, "field 'tztitle'", TextView.class);
        target.tzimage = Utils.findRequiredViewAsType(source, R.id.tzimage, "field 'tzimage'", ImageView.class);
        target.cominforoot = Utils.findRequiredViewAsType(source, R.id.cominforoot, "field 'cominforoot'", LinearLayout.class);

        // tzroot is found once as a plain View. The same reference is cast into the field and kept
        // in tzrootView for removing the listener later. A missing view throws with the
        // description given here.
        View view = Utils.findRequiredView(source, R.id.tzroot, "field 'tzroot' and method 'onClick'");
        target.tzroot = Utils.castView(view, R.id.tzroot, "field 'tzroot'", LinearLayout.class);
        tzrootView = view;
        // The debouncing listener ignores a click that follows too quickly after one it has just
        // passed on, so rapid taps do not open several pages.
        view.setOnClickListener(new DebouncingOnClickListener() {
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
    }

    public void unbind() {
        TongzhiImageMessageContentViewHolder target = this.target;

        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        } else {
            this.target = null;
            target.comname = null;
            target.comlogo = null;
            target.tztitle = null;
            target.tzimage = null;
            target.tzroot = null;
            target.cominforoot = null;
            // Clearing the listener breaks the link from the view back to the holder, so a view
            // that outlives the binding does not keep the holder reachable.
            tzrootView.setOnClickListener(null);
            tzrootView = null;
            super.unbind();
        }
    }
}
