/*
 * Binds a CategoryViewHolder's text field to a view found in a given root and releases it on
 * unbind, which may run only once.
 */
package cn.brimetec.chat.kit.channel.viewholder;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.hsuccess.uikit.R;

public class CategoryViewHolder_ViewBinding implements Unbinder {
    private CategoryViewHolder target;

    public CategoryViewHolder_ViewBinding(CategoryViewHolder target, View source) {
        this.target = target;

        // The lookup throws if the id is absent or the view is not a TextView, so construction
        // fails at once.
        target.categoryTextView = Utils.findRequiredViewAsType(source, R.id.categoryTextView, "field 'categoryTextView'", TextView.class);
    }

    @Override
    public void unbind() {
        CategoryViewHolder target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.categoryTextView = null;
    }
}
