/*
 * Binds the search-and-pick fragment's contact list and tip text, and sends debounced taps on the
 * tip to onTipTextViewClick. The tip view is also kept in a private field so unbind can detach its
 * listener after nulling the fragment's two fields.
 */
package cn.brimetec.chat.kit.contact.pick;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.hsuccess.uikit.R;

public class SearchAndPickUserFragment_ViewBinding implements Unbinder {
    private SearchAndPickUserFragment target;

    private View tipTextViewView;

    public SearchAndPickUserFragment_ViewBinding(SearchAndPickUserFragment target, View source) {
        this.target = target;

        View view;
        // Reuses the usersRecyclerView id that BaseUserListFragment_ViewBinding looks up, but this
        // class does not extend it and assigns its own field.
        target.contactRecyclerView = Utils.findRequiredViewAsType(source, R.id.usersRecyclerView, "field 'contactRecyclerView'", RecyclerView.class);
        view = Utils.findRequiredView(source, R.id.tipTextView, "field 'tipTextView' and method 'onTipTextViewClick'");
        target.tipTextView = Utils.castView(view, R.id.tipTextView, "field 'tipTextView'", TextView.class);
        tipTextViewView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onTipTextViewClick();
            }
        });
    }

    @Override
    public void unbind() {
        SearchAndPickUserFragment target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.contactRecyclerView = null;
        target.tipTextView = null;

        tipTextViewView.setOnClickListener(null);
        tipTextViewView = null;
    }
}
