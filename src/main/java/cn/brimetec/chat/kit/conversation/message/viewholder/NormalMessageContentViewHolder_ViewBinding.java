/*
 * Middle layer of the message binding chain. It runs after the timeTextView binding from its
 * superclass and before subclass bindings. The portrait, error layout, name, progress bar and
 * checkbox are required. The single receipt image, group receipt frame and delivery and read
 * progress bars are optional and stay null when a layout lacks them. Debounced taps on the error
 * layout call target.onRetryClick, and taps on the group receipt frame, when it exists, call
 * target.OnGroupMessageReceiptClick.
 */
package cn.brimetec.chat.kit.conversation.message.viewholder;

import android.view.View;
import android.widget.CheckBox;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.hsuccess.uikit.R;

public class NormalMessageContentViewHolder_ViewBinding extends MessageContentViewHolder_ViewBinding {
    private NormalMessageContentViewHolder target;

    private View errorClickView;
    private View groupReceiptClickView;

    public NormalMessageContentViewHolder_ViewBinding(final NormalMessageContentViewHolder target, View source) {
        super(target, source);
        this.target = target;

        target.portraitImageView = Utils.findRequiredViewAsType(source, R.id.portraitImageView, "field 'portraitImageView'", ImageView.class);
        // The error layout is required, so a layout without this id fails here with an exception.
        // The same view is then cast into the field and wired for retry clicks.
        View view1 = Utils.findRequiredView(source, R.id.errorLinearLayout, "field 'errorLinearLayout'");
        target.errorLinearLayout = Utils.castView(view1, R.id.errorLinearLayout, "field 'errorLinearLayout'", LinearLayout.class);
        errorClickView = view1;
        view1.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onRetryClick(p0);
            }
        });
        target.nameTextView = Utils.findRequiredViewAsType(source, R.id.nameTextView, "field 'nameTextView'", TextView.class);
        target.progressBar = Utils.findRequiredViewAsType(source, R.id.progressBar, "field 'progressBar'", ProgressBar.class);
        target.checkBox = Utils.findRequiredViewAsType(source, R.id.checkbox, "field 'checkBox'", CheckBox.class);
        // Optional lookups return null instead of throwing, so code using these fields must allow
        // for null.
        target.singleReceiptImageView = Utils.findOptionalViewAsType(source, R.id.singleReceiptImageView, "field 'singleReceiptImageView'", ImageView.class);
        // Plain findViewById can return null here; castView then leaves the field null, and no
        // listener is attached.
        view1 = source.findViewById(R.id.groupReceiptFrameLayout);
        target.groupReceiptFrameLayout = Utils.castView(view1, R.id.groupReceiptFrameLayout, "field 'groupReceiptFrameLayout'", FrameLayout.class);
        // groupReceiptClickView is set only when the view exists, and unbind checks it the same
        // way.
        if (view1 != null) {
            groupReceiptClickView = view1;
            view1.setOnClickListener(new DebouncingOnClickListener() {
                @Override
                public void doClick(View p0) {
                    target.OnGroupMessageReceiptClick(p0);
                }
            });
        }
        target.deliveryProgressBar = Utils.findOptionalViewAsType(source, R.id.deliveryProgressBar, "field 'deliveryProgressBar'", ProgressBar.class);
        target.readProgressBar = Utils.findOptionalViewAsType(source, R.id.readProgressBar, "field 'readProgressBar'", ProgressBar.class);
    }

    @Override
    public void unbind() {
        NormalMessageContentViewHolder target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.portraitImageView = null;
        target.errorLinearLayout = null;
        target.nameTextView = null;
        target.progressBar = null;
        target.checkBox = null;
        target.singleReceiptImageView = null;
        target.groupReceiptFrameLayout = null;
        target.deliveryProgressBar = null;
        target.readProgressBar = null;
        errorClickView.setOnClickListener(null);
        errorClickView = null;
        // Mirrors the optional binding: the listener exists only if the group receipt frame was
        // found.
        if (groupReceiptClickView != null) {
            groupReceiptClickView.setOnClickListener(null);
            groupReceiptClickView = null;
        }

        // Runs last so the base binding clears timeTextView after this layer's fields.
        super.unbind();
    }
}
