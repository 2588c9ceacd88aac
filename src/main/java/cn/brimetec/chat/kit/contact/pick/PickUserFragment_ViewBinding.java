/*
 * Adds the picker's views on top of the base user list binding: the picked-user recycler view, a
 * search box, its frame layout and a hint view. The search box forwards focus changes to
 * onSearchEditTextFocusChange and the text after each edit to search. The super constructor binds
 * the shared list views first, and unbind reverses the order, releasing its own views and
 * listeners before calling super.unbind.
 */
package cn.brimetec.chat.kit.contact.pick;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.internal.Utils;

import cn.brimetec.chat.kit.contact.BaseUserListFragment_ViewBinding;

import com.hsuccess.uikit.R;

public class PickUserFragment_ViewBinding extends BaseUserListFragment_ViewBinding {
    private PickUserFragment target;

    private View searchEditTextView;
    /**
     * Kept because removeTextChangedListener needs the same watcher instance that was added.
     */
    private TextWatcher searchEditTextWatcher;

    public PickUserFragment_ViewBinding(PickUserFragment target, View source) {
        super(target, source);

        this.target = target;
        View view;
        target.pickedUserRecyclerView = Utils.findRequiredViewAsType(source, R.id.pickedUserRecyclerView, "field 'pickedUserRecyclerView'", RecyclerView.class);
        // One lookup serves the field and both listeners; the description names all three for the
        // error message.
        view = Utils.findRequiredView(source, R.id.searchEditText, "field 'searchEditText', method 'onSearchEditTextFocusChange', and method 'search'");
        target.searchEditText = Utils.castView(view, R.id.searchEditText, "field 'searchEditText'", EditText.class);
        searchEditTextView = view;
        view.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View p0, boolean p1) {
                target.onSearchEditTextFocusChange(p0, p1);
            }
        });
        // Only afterTextChanged does work; the other two callbacks are required by the interface
        // and left empty.
        searchEditTextWatcher = new TextWatcher() {
            @Override
            public void onTextChanged(CharSequence p0, int p1, int p2, int p3) {
            }

            @Override
            public void beforeTextChanged(CharSequence p0, int p1, int p2, int p3) {
            }

            @Override
            public void afterTextChanged(Editable p0) {
                target.search(p0);
            }
        };
        ((TextView) view).addTextChangedListener(searchEditTextWatcher);
        target.searchUserFrameLayout = Utils.findRequiredViewAsType(source, R.id.searchFrameLayout, "field 'searchUserFrameLayout'", FrameLayout.class);

        target.hintView = Utils.findRequiredView(source, R.id.hint_view, "field 'hintView'");
    }

    @Override
    public void unbind() {
        PickUserFragment target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.pickedUserRecyclerView = null;
        target.searchEditText = null;
        target.searchUserFrameLayout = null;
        target.hintView = null;

        // Both listeners are removed before the view reference is dropped, while the view is still
        // reachable.
        searchEditTextView.setOnFocusChangeListener(null);

        ((TextView) searchEditTextView).removeTextChangedListener(searchEditTextWatcher);
        searchEditTextWatcher = null;
        searchEditTextView = null;

        super.unbind();
    }
}
