/*
 * Looks up a SearchView's edit text and cancel view inside a source view and assigns them to the
 * target's fields, failing if either is absent. Clicks on the cancel view reach the target's
 * onCancelClick through a debouncing listener. unbind clears the fields and that listener, and may
 * run only once.
 */
package cn.brimetec.chat.kit.widget;

import android.view.View;
import android.widget.EditText;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.hsuccess.uikit.R;

public class SearchView_ViewBinding implements Unbinder {
    private SearchView target;

    private View searchCancelView;

    public SearchView_ViewBinding(SearchView target) {
        this(target, target);
    }

    public SearchView_ViewBinding(final SearchView target, View source) {
        this.target = target;

        View view;
        target.mEditText = Utils.findRequiredViewAsType(source, R.id.editText, "field 'mEditText'", EditText.class);
        view = Utils.findRequiredView(source, R.id.search_cancel, "field 'mCancelView' and method 'onCancelClick'");
        target.mCancelView = view;
        // Kept here too so that unbind can still detach the listener after the target's field has
        // been nulled.
        searchCancelView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onCancelClick();
            }
        });
    }

    @Override
    public void unbind() {
        SearchView target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mEditText = null;
        target.mCancelView = null;

        searchCancelView.setOnClickListener(null);
        searchCancelView = null;
    }
}
