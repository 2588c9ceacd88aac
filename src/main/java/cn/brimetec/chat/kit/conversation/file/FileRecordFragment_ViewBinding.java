/*
 * Looks up three views of the file record fragment by id into its fields, and nulls them again on
 * unbind. It implements Unbinder directly and takes its root view from the caller, so unlike the
 * activity bindings it has no base binding to run first or last.
 */
package cn.brimetec.chat.kit.conversation.file;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.hsuccess.uikit.R;

public class FileRecordFragment_ViewBinding implements Unbinder {
    private FileRecordFragment target;

    public FileRecordFragment_ViewBinding(FileRecordFragment target, View source) {
        this.target = target;

        // A required lookup throws if the id is missing or the view has another class; the quoted
        // name only labels the error.
        target.fileRecordLinearLayout = Utils.findRequiredViewAsType(source, R.id.fileRecordLinearLayout, "field 'fileRecordLinearLayout'", LinearLayout.class);
        target.fileRecordRecyclerView = Utils.findRequiredViewAsType(source, R.id.fileRecordRecyclerView, "field 'fileRecordRecyclerView'", RecyclerView.class);
        target.tipTextView = Utils.findRequiredViewAsType(source, R.id.tipTextView, "field 'tipTextView'", TextView.class);
    }

    @Override
    public void unbind() {
        FileRecordFragment target = this.target;
        // Nulling target makes any second unbind call throw here.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.fileRecordLinearLayout = null;
        target.fileRecordRecyclerView = null;
        target.tipTextView = null;
    }
}
