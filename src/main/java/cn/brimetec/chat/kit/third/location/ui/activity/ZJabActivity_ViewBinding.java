/*
 * Connects ZJabActivity's twelve keypad views to its fields after the base binding has run, and
 * clears them before the base unbinds. Every view is required: a missing id or a view of another
 * type raises an error that names the field. The layout must therefore contain tvbtn0 to tvbtn9,
 * tvbtnd and tvbtnc as TextViews.
 */
package cn.brimetec.chat.kit.third.location.ui.activity;

import android.view.View;
import android.widget.TextView;

import butterknife.internal.Utils;

import cn.brimetec.chat.kit.WfcBaseActivity_ViewBinding;

import com.hsuccess.uikit.R;

public class ZJabActivity_ViewBinding extends WfcBaseActivity_ViewBinding {
    private ZJabActivity target;

    public ZJabActivity_ViewBinding(ZJabActivity target) {
        // Searches from the decor view, so it can run only once the activity's content view is
        // set.
        this(target, target.getWindow().getDecorView());
    }

    public ZJabActivity_ViewBinding(ZJabActivity target, View source) {
        super(target, source);

        this.target = target;

        target.tvbtn0 = Utils.findRequiredViewAsType(source, R.id.tvbtn0, "field 'tvbtn0'", TextView.class);
        target.tvbtn1 = Utils.findRequiredViewAsType(source, R.id.tvbtn1, "field 'tvbtn1'", TextView.class);
        target.tvbtn2 = Utils.findRequiredViewAsType(source, R.id.tvbtn2, "field 'tvbtn2'", TextView.class);
        target.tvbtn3 = Utils.findRequiredViewAsType(source, R.id.tvbtn3, "field 'tvbtn3'", TextView.class);
        target.tvbtn4 = Utils.findRequiredViewAsType(source, R.id.tvbtn4, "field 'tvbtn4'", TextView.class);
        target.tvbtn5 = Utils.findRequiredViewAsType(source, R.id.tvbtn5, "field 'tvbtn5'", TextView.class);
        target.tvbtn6 = Utils.findRequiredViewAsType(source, R.id.tvbtn6, "field 'tvbtn6'", TextView.class);
        target.tvbtn7 = Utils.findRequiredViewAsType(source, R.id.tvbtn7, "field 'tvbtn7'", TextView.class);
        target.tvbtn8 = Utils.findRequiredViewAsType(source, R.id.tvbtn8, "field 'tvbtn8'", TextView.class);
        target.tvbtn9 = Utils.findRequiredViewAsType(source, R.id.tvbtn9, "field 'tvbtn9'", TextView.class);
        target.tvbtnd = Utils.findRequiredViewAsType(source, R.id.tvbtnd, "field 'tvbtnd'", TextView.class);
        target.tvbtnc = Utils.findRequiredViewAsType(source, R.id.tvbtnc, "field 'tvbtnc'", TextView.class);
    }

    @Override
    public void unbind() {
        ZJabActivity target = this.target;
        // Only one unbind is allowed; the stored target marks the binding as still live.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tvbtn0 = null;
        target.tvbtn1 = null;
        target.tvbtn2 = null;
        target.tvbtn3 = null;
        target.tvbtn4 = null;
        target.tvbtn5 = null;
        target.tvbtn6 = null;
        target.tvbtn7 = null;
        target.tvbtn8 = null;
        target.tvbtn9 = null;
        target.tvbtnd = null;
        target.tvbtnc = null;

        // The base class is unbound last, the reverse of the constructor, where it binds first.
        super.unbind();
    }
}
