/*
 * Connects five rows of the file list screen to the activity: a click on each row calls the
 * matching method, namely allFiles, myFiles, officeFiles, convFiles or userFiles. The base binding
 * runs first in the constructor and last in unbind. Each row view is kept in a field so that
 * unbind can detach its listener, and unbind may run only once.
 */
package cn.brimetec.chat.kit.conversation.file;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.brimetec.chat.kit.WfcBaseActivity_ViewBinding;

import com.hsuccess.uikit.R;

public class FileRecordListActivity_ViewBinding extends WfcBaseActivity_ViewBinding {
    private FileRecordListActivity target;

    /**
     * These references exist only so unbind can remove the click listeners and then drop the
     * views.
     */
    private View allFilesItemView;
    private View myFilesItemView;
    private View officeFilesItemView;
    private View conversationFilesItemView;
    private View userFilesItemView;

    public FileRecordListActivity_ViewBinding(FileRecordListActivity target) {
        // With no root given, the window's decor view is used, so the lookups search the
        // activity's whole view tree.
        this(target, target.getWindow().getDecorView());
    }

    public FileRecordListActivity_ViewBinding(final FileRecordListActivity target, View source) {
        super(target, source);

        this.target = target;

        View view;
        // A required lookup throws if the id is missing from the root; the quoted method name only
        // appears in that error.
        view = Utils.findRequiredView(source, R.id.allFilesItemView, "method 'allFiles'");
        allFilesItemView = view;
        // DebouncingOnClickListener ignores a repeat click that arrives before the previous one
        // has been reset, so a fast double tap calls the method once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.allFiles();
            }
        });
        view = Utils.findRequiredView(source, R.id.myFilesItemView, "method 'myFiles'");
        myFilesItemView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.myFiles();
            }
        });
        view = Utils.findRequiredView(source, R.id.officeFilesItemView, "method 'officeFiles'");
        officeFilesItemView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.officeFiles();
            }
        });
        view = Utils.findRequiredView(source, R.id.conversationFilesItemView, "method 'convFiles'");
        conversationFilesItemView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.convFiles();
            }
        });
        view = Utils.findRequiredView(source, R.id.userFilesItemView, "method 'userFiles'");
        userFilesItemView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.userFiles();
            }
        });
    }

    @Override
    public void unbind() {
        // A null target means unbind already ran, so a second call throws instead of touching the
        // views again.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Each listener is removed before its view is dropped, so the views no longer hold
        // callbacks that reach the activity.
        allFilesItemView.setOnClickListener(null);
        allFilesItemView = null;
        myFilesItemView.setOnClickListener(null);
        myFilesItemView = null;
        officeFilesItemView.setOnClickListener(null);
        officeFilesItemView = null;
        conversationFilesItemView.setOnClickListener(null);
        conversationFilesItemView = null;
        userFilesItemView.setOnClickListener(null);
        userFilesItemView = null;

        // The base binding is unbound after this class's own views, in the reverse order of the
        // constructor.
        super.unbind();
    }
}
