/*
 * Binds a holder's portrait image and user-name text fields to the views of one row, and clears
 * them again. The constructor must run before those fields are used, and unbind may run only once.
 */
package cn.brimetec.chat.kit.settings.blacklist;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.hsuccess.uikit.R;

public class BlacklistViewHolder_ViewBinding implements Unbinder {
  private BlacklistViewHolder target;

  public BlacklistViewHolder_ViewBinding(BlacklistViewHolder target, View source) {
    this.target = target;

    target.portraitImageView = Utils.findRequiredViewAsType(source, R.id.portraitImageView, "field 'portraitImageView'", ImageView.class);
    target.userNameTextView = Utils.findRequiredViewAsType(source, R.id.userNameTextView, "field 'userNameTextView'", TextView.class);
  }

  @Override
  public void unbind() {
    BlacklistViewHolder target = this.target;
    // A second unbind finds target already null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.portraitImageView = null;
    target.userNameTextView = null;
  }
}
