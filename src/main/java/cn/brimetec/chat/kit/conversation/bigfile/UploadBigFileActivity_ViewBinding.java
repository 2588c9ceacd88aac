/*
 * Binds six views of the big-file upload screen into fields of the activity by id, and clears them
 * again on unbind. The one-argument constructor takes the window's decor view as the root and
 * hands off to the two-argument one. That constructor first lets the base binding do its work,
 * then looks up the file icon, name, size, status, progress bar and action button. unbind may run
 * only once: it nulls the fields, then calls the base unbind last.
 */
package cn.brimetec.chat.kit.conversation.bigfile;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.internal.Utils;

import cn.brimetec.chat.kit.WfcBaseActivity_ViewBinding;

import com.hsuccess.uikit.R;

public class UploadBigFileActivity_ViewBinding extends WfcBaseActivity_ViewBinding {
    private UploadBigFileActivity target;

    public UploadBigFileActivity_ViewBinding(UploadBigFileActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    public UploadBigFileActivity_ViewBinding(UploadBigFileActivity target, View source) {
        super(target, source);

        this.target = target;

        // Each required lookup throws if the id is absent from the root or the view is not of the
        // given class; the quoted field name only goes into that error message.
        target.fileExtImageView = Utils.findRequiredViewAsType(source, R.id.fileExtImageView, "field 'fileExtImageView'", ImageView.class);
        target.fileNameTextView = Utils.findRequiredViewAsType(source, R.id.fileNameTextView, "field 'fileNameTextView'", TextView.class);
        target.fileSizeTextView = Utils.findRequiredViewAsType(source, R.id.fileSizeTextView, "field 'fileSizeTextView'", TextView.class);
        target.fileStatusTextView = Utils.findRequiredViewAsType(source, R.id.fileStatusTextView, "field 'fileStatusTextView'", TextView.class);
        target.fileUploadProgressBar = Utils.findRequiredViewAsType(source, R.id.fileUploadProgressBar, "field 'fileUploadProgressBar'", ProgressBar.class);
        target.actionButton = Utils.findRequiredViewAsType(source, R.id.actionButton, "field 'actionButton'", Button.class);
    }

    @Override
    public void unbind() {
        UploadBigFileActivity target = this.target;
        // Nulling target marks the binding as used, so a second unbind call fails here instead of
        // clearing the fields twice.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.fileExtImageView = null;
        target.fileNameTextView = null;
        target.fileSizeTextView = null;
        target.fileStatusTextView = null;
        target.fileUploadProgressBar = null;
        target.actionButton = null;

        super.unbind();
    }
}
