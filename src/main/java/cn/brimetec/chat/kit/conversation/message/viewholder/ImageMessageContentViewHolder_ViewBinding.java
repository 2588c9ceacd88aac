/*
 * Binds an image message's BubbleImageView on top of the shared NormalMessageContentViewHolder
 * binding and sends debounced taps on it to target.preview. unbind clears the field and listener,
 * then calls super.unbind.
 */
package cn.brimetec.chat.kit.conversation.message.viewholder;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.brimetec.chat.kit.widget.BubbleImageView;

import com.hsuccess.uikit.R;

public class ImageMessageContentViewHolder_ViewBinding extends NormalMessageContentViewHolder_ViewBinding {
    private ImageMessageContentViewHolder target;

    private View imageClickView;

    public ImageMessageContentViewHolder_ViewBinding(final ImageMessageContentViewHolder target, View source) {
        super(target, source);
        this.target = target;

        // One lookup serves both the imageView field and the click handler. The view is also kept
        // in imageClickView so unbind can detach the listener.
        View view1 = Utils.findRequiredView(source, R.id.imageView, "field 'imageView' and method 'preview'");
        target.imageView = Utils.castView(view1, R.id.imageView, "field 'imageView'", BubbleImageView.class);
        imageClickView = view1;
        view1.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.preview();
            }
        });
    }

    @Override
    public void unbind() {
        ImageMessageContentViewHolder target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.imageView = null;
        imageClickView.setOnClickListener(null);
        imageClickView = null;

        super.unbind();
    }
}
