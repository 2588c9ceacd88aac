/*
 * Binds a file message's icon, name and size views on top of the shared
 * NormalMessageContentViewHolder binding, which the superclass constructor fills first. Debounced
 * clicks are routed to target.onClick. unbind clears these fields and the listener before
 * super.unbind.
 */
package cn.brimetec.chat.kit.conversation.message.viewholder;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.hsuccess.uikit.R;

public class FileMessageContentViewHolder_ViewBinding extends NormalMessageContentViewHolder_ViewBinding {
    private FileMessageContentViewHolder target;

    private View fileClickView;

    public FileMessageContentViewHolder_ViewBinding(final FileMessageContentViewHolder target, View source) {
        super(target, source);
        this.target = target;

        target.fileIconImageView = Utils.findRequiredViewAsType(source, R.id.fileIconImageView, "field 'fileIconImageView'", ImageView.class);
        // The nameTextView field is filled from the fileNameTextView id and sizeTextView from
        // fileSizeTextView, so field and id names differ.
        target.nameTextView = Utils.findRequiredViewAsType(source, R.id.fileNameTextView, "field 'nameTextView'", TextView.class);
        target.sizeTextView = Utils.findRequiredViewAsType(source, R.id.fileSizeTextView, "field 'sizeTextView'", TextView.class);
        // The click target is the view with the imageView id, not fileIconImageView; only the
        // click is wired and no field keeps this view.
        View view1 = Utils.findRequiredView(source, R.id.imageView, "method 'onClick'");
        fileClickView = view1;
        view1.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
    }

    @Override
    public void unbind() {
        FileMessageContentViewHolder target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.fileIconImageView = null;
        target.nameTextView = null;
        target.sizeTextView = null;
        fileClickView.setOnClickListener(null);
        fileClickView = null;

        super.unbind();
    }
}
