/*
 * Binds the audio message views on top of the shared NormalMessageContentViewHolder binding. The
 * superclass constructor binds the common views first; this one then binds the audio icon, the
 * duration text and the content layout, and routes debounced clicks on that layout to
 * target.onClick. unbind clears its own fields and listener before super.unbind clears the shared
 * ones.
 */
package cn.brimetec.chat.kit.conversation.message.viewholder;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.hsuccess.uikit.R;

public class AudioMessageContentViewHolder_ViewBinding extends NormalMessageContentViewHolder_ViewBinding {
    private AudioMessageContentViewHolder target;

    private View audioContentLayoutView;

    public AudioMessageContentViewHolder_ViewBinding(final AudioMessageContentViewHolder target, View source) {
        super(target, source);
        this.target = target;

        target.ivAudio = Utils.findRequiredViewAsType(source, R.id.audioImageView, "field 'ivAudio'", ImageView.class);
        target.durationTextView = Utils.findRequiredViewAsType(source, R.id.durationTextView, "field 'durationTextView'", TextView.class);
        // One lookup serves both the contentLayout field and the click wiring. The view is also
        // kept in audioContentLayoutView so unbind can remove the listener.
        View view1 = Utils.findRequiredView(source, R.id.audioContentLayout, "field 'contentLayout' and method 'onClick'");
        target.contentLayout = Utils.castView(view1, R.id.audioContentLayout, "field 'contentLayout'", RelativeLayout.class);
        audioContentLayoutView = view1;
        view1.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        // Uses plain findViewById, so the field is null when the layout lacks this id, unlike the
        // required lookups above, which throw.
        target.playStatusIndicator = source.findViewById(R.id.playStatusIndicator);
    }

    @Override
    public void unbind() {
        AudioMessageContentViewHolder target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.ivAudio = null;
        target.durationTextView = null;
        target.contentLayout = null;
        target.playStatusIndicator = null;
        // Removing the listener means the view no longer holds a listener that refers to target.
        audioContentLayoutView.setOnClickListener(null);
        audioContentLayoutView = null;

        super.unbind();
    }
}
