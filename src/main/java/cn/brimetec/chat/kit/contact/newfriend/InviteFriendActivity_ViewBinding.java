/*
 * Extends the base activity binding with the invite screen's intro text and a debounced clear
 * button that calls the activity's clear. Construction binds the base views first through super;
 * unbind clears this class's state first and then hands off to the base unbind.
 */
package cn.brimetec.chat.kit.contact.newfriend;

import android.view.View;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.brimetec.chat.kit.WfcBaseActivity_ViewBinding;

import com.hsuccess.uikit.R;

public class InviteFriendActivity_ViewBinding extends WfcBaseActivity_ViewBinding {
    private InviteFriendActivity target;

    private View clearImageButtonView;

    /**
     * Uses the window's decor view as the root, so the activity's whole view tree is searched.
     */
    public InviteFriendActivity_ViewBinding(InviteFriendActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    public InviteFriendActivity_ViewBinding(InviteFriendActivity target, View source) {
        super(target, source);

        this.target = target;

        View view;
        target.introTextView = Utils.findRequiredViewAsType(source, R.id.introTextView, "field 'introTextView'", TextView.class);
        view = Utils.findRequiredView(source, R.id.clearImageButton, "method 'clear'");
        clearImageButtonView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.clear();
            }
        });
    }

    @Override
    public void unbind() {
        InviteFriendActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.introTextView = null;

        clearImageButtonView.setOnClickListener(null);
        clearImageButtonView = null;

        // Called last so the base class runs its own already-cleared check and releases its views.
        super.unbind();
    }
}
