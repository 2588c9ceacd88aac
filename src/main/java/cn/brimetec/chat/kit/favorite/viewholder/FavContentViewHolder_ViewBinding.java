/*
 * Base binding for favorite item holders: fills the sender and time text views from source and
 * clears them on unbind. Subclasses call this constructor first and this unbind last.
 */
package cn.brimetec.chat.kit.favorite.viewholder;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.hsuccess.uikit.R;

public class FavContentViewHolder_ViewBinding implements Unbinder {
  private FavContentViewHolder target;

  public FavContentViewHolder_ViewBinding(FavContentViewHolder target, View source) {
    this.target = target;

    target.senderTextView = Utils.findRequiredViewAsType(source, R.id.senderTextView, "field 'senderTextView'", TextView.class);
    target.timeTextView = Utils.findRequiredViewAsType(source, R.id.timeTextView, "field 'timeTextView'", TextView.class);
  }

  @Override
  public void unbind() {
    FavContentViewHolder target = this.target;
    // Nulling target makes any later unbind throw, which guards the subclasses that end by calling
    // this method.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.senderTextView = null;
    target.timeTextView = null;
  }
}
