/*
 * Binds the user list fragment's recycler view, quick index bar and index letter text view from a
 * root view, and nulls them on unbind. PickUserFragment_ViewBinding extends this class and calls
 * its unbind last, after clearing its own fields.
 */
package cn.brimetec.chat.kit.contact;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.brimetec.chat.kit.widget.QuickIndexBar;

import com.hsuccess.uikit.R;

public class BaseUserListFragment_ViewBinding implements Unbinder {
    private BaseUserListFragment target;

    public BaseUserListFragment_ViewBinding(BaseUserListFragment target, View source) {
        this.target = target;

        target.usersRecyclerView = Utils.findRequiredViewAsType(source, R.id.usersRecyclerView, "field 'usersRecyclerView'", RecyclerView.class);
        // QuickIndexBar is a custom widget; the lookup checks that the found view has that type
        // and throws otherwise.
        target.quickIndexBar = Utils.findRequiredViewAsType(source, R.id.quickIndexBar, "field 'quickIndexBar'", QuickIndexBar.class);
        target.indexLetterTextView = Utils.findRequiredViewAsType(source, R.id.indexLetterTextView, "field 'indexLetterTextView'", TextView.class);
    }

    @Override
    public void unbind() {
        BaseUserListFragment target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.usersRecyclerView = null;
        target.quickIndexBar = null;
        target.indexLetterTextView = null;
    }
}
