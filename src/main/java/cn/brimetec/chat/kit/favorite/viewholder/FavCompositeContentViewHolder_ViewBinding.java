/*
 * Binds the views of a composite favorite item: the base binding fills sender and time, then this
 * class looks up the title and content text views. Taps on the content text call showFavText
 * through a debounced listener. unbind clears the two fields, detaches that listener and then
 * delegates to the base, which clears the shared views.
 */
package cn.brimetec.chat.kit.favorite.viewholder;

import android.view.View;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.hsuccess.uikit.R;

public class FavCompositeContentViewHolder_ViewBinding extends FavContentViewHolder_ViewBinding {
  private FavCompositeContentViewHolder target;

  /**
   * Holds the content view apart from the target's field so the listener can still be removed
   * after contentTextView is nulled.
   */
  private View contentTextViewView;

  public FavCompositeContentViewHolder_ViewBinding(final FavCompositeContentViewHolder target, View source) {
    super(target, source);

    this.target = target;

    View view;
    target.titleTextView = Utils.findRequiredViewAsType(source, R.id.titleTextView, "field 'titleTextView'", TextView.class);
    // The view must exist in source; otherwise findRequiredView throws with this description in
    // its message.
    view = Utils.findRequiredView(source, R.id.contentTextView, "field 'contentTextView' and method 'showFavText'");
    target.contentTextView = Utils.castView(view, R.id.contentTextView, "field 'contentTextView'", TextView.class);
    contentTextViewView = view;
    // Repeat taps within one main-thread cycle reach showFavText only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.showFavText();
      }
    });
  }

  @Override
  public void unbind() {
    FavCompositeContentViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleTextView = null;
    target.contentTextView = null;

    // Clearing the listener also drops the anonymous class's captured target, so the view stops
    // holding the holder.
    contentTextViewView.setOnClickListener(null);
    contentTextViewView = null;

    super.unbind();
  }
}
