/*
 * Binds the five views of a file-record row into a FileRecordViewHolder and clears them again. The
 * constructor looks up each id inside source and casts it to the field's type, so a layout missing
 * any of them fails at bind time. unbind nulls the same fields and works once per binding.
 */
package cn.brimetec.chat.kit.conversation.file;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.hsuccess.uikit.R;

public class FileRecordViewHolder_ViewBinding implements Unbinder {
    private FileRecordViewHolder target;

    public FileRecordViewHolder_ViewBinding(FileRecordViewHolder target, View source) {
        this.target = target;
        target.fileNameTextView = Utils.findRequiredViewAsType(source, R.id.fileNameTextView, "field 'fileNameTextView'", TextView.class);
        target.fileSizeTextView = Utils.findRequiredViewAsType(source, R.id.fileSizeTextView, "field 'fileSizeTextView'", TextView.class);
        target.fileIconImageView = Utils.findRequiredViewAsType(source, R.id.fileIconImageView, "field 'fileIconImageView'", ImageView.class);
        target.fileFromTextView = Utils.findRequiredViewAsType(source, R.id.fileFromTextView, "field 'fileFromTextView'", TextView.class);
        target.fileTimeTextView = Utils.findRequiredViewAsType(source, R.id.fileTimeTextView, "field 'fileTimeTextView'", TextView.class);
    }

    @Override
    public void unbind() {
        FileRecordViewHolder target = this.target;
        // The first unbind sets target to null, so a second call on the same binding throws here
        // instead of silently doing nothing.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.fileNameTextView = null;
        target.fileSizeTextView = null;
        target.fileIconImageView = null;
        target.fileFromTextView = null;
        target.fileTimeTextView = null;
    }
}
