/*
 * Binds a friend request row's portrait, name, intro, accept button and status text, and routes
 * debounced accept-button clicks to the holder's no-argument accept. The accept button view is
 * also kept here so unbind can detach its listener after nulling the holder's fields.
 */
package cn.brimetec.chat.kit.contact.newfriend;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.hsuccess.uikit.R;

public class FriendRequestViewHolder_ViewBinding implements Unbinder {
    private FriendRequestViewHolder target;

    private View acceptButtonView;

    public FriendRequestViewHolder_ViewBinding(FriendRequestViewHolder target, View source) {
        this.target = target;

        View view;
        target.portraitImageView = Utils.findRequiredViewAsType(source, R.id.portraitImageView, "field 'portraitImageView'", ImageView.class);
        target.nameTextView = Utils.findRequiredViewAsType(source, R.id.nameTextView, "field 'nameTextView'", TextView.class);
        target.introTextView = Utils.findRequiredViewAsType(source, R.id.introTextView, "field 'introTextView'", TextView.class);
        // The button is fetched once as a plain View and then cast, so the same object serves both
        // the typed field and the listener registration.
        view = Utils.findRequiredView(source, R.id.acceptButton, "field 'acceptButton' and method 'accept'");
        // castView throws if the view under acceptButton is not a Button.
        target.acceptButton = Utils.castView(view, R.id.acceptButton, "field 'acceptButton'", Button.class);
        acceptButtonView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                // The clicked view is discarded because accept takes no arguments.
                target.accept();
            }
        });
        target.acceptStatusTextView = Utils.findRequiredViewAsType(source, R.id.acceptStatusTextView, "field 'acceptStatusTextView'", TextView.class);
    }

    @Override
    public void unbind() {
        FriendRequestViewHolder target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.portraitImageView = null;
        target.nameTextView = null;
        target.introTextView = null;
        target.acceptButton = null;
        target.acceptStatusTextView = null;

        // Clearing the listener releases the anonymous handler, which captured the holder.
        acceptButtonView.setOnClickListener(null);
        acceptButtonView = null;
    }
}
