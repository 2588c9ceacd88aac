/*
 * Binds a text favorite item's content view and routes taps on it to showFavText, after the base
 * binding fills sender and time. unbind clears the field, removes the listener and then calls the
 * base unbind, in that order.
 */
package cn.brimetec.chat.kit.favorite.viewholder;

import android.view.View;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.hsuccess.uikit.R;

public class FavTextContentViewHolder_ViewBinding extends FavContentViewHolder_ViewBinding {
  private FavTextContentViewHolder target;

  private View favTextContentView;

  public FavTextContentViewHolder_ViewBinding(final FavTextContentViewHolder target, View source) {
    super(target, source);

    this.target = target;

    View view;
    // Throws with this description if source lacks the view; castView throws likewise if it is not
    // a TextView.
    view = Utils.findRequiredView(source, R.id.favTextContentTextView, "field 'favTextContentTextView' and method 'showFavText'");
    target.favTextContentTextView = Utils.castView(view, R.id.favTextContentTextView, "field 'favTextContentTextView'", TextView.class);
    favTextContentView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.showFavText();
      }
    });
  }

  @Override
  public void unbind() {
    FavTextContentViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.favTextContentTextView = null;

    // The listener is removed through the stored view because target.favTextContentTextView was
    // already nulled above.
    favTextContentView.setOnClickListener(null);
    favTextContentView = null;

    super.unbind();
  }
}
