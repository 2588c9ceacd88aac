/*
 * Binds a video favorite item: after the base fills sender and time, it looks up
 * favImageContentImageView into imageView and sends taps there to showFavImage. unbind undoes both
 * steps before delegating to the base.
 */
package cn.brimetec.chat.kit.favorite.viewholder;

import android.view.View;
import android.widget.ImageView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.hsuccess.uikit.R;

public class FavVideoContentViewHolder_ViewBinding extends FavContentViewHolder_ViewBinding {
  private FavVideoContentViewHolder target;

  /**
   * Same name as in the image binding; it is this instance's own reference, used only to remove
   * the listener in unbind.
   */
  private View favImageContentView;

  public FavVideoContentViewHolder_ViewBinding(final FavVideoContentViewHolder target, View source) {
    super(target, source);

    this.target = target;

    View view;
    // The layout for this holder must supply favImageContentImageView as an ImageView, or the cast
    // throws.
    view = Utils.findRequiredView(source, R.id.favImageContentImageView, "field 'imageView' and method 'showFavImage'");
    target.imageView = Utils.castView(view, R.id.favImageContentImageView, "field 'imageView'", ImageView.class);
    favImageContentView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.showFavImage();
      }
    });
  }

  @Override
  public void unbind() {
    FavVideoContentViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.imageView = null;

    favImageContentView.setOnClickListener(null);
    favImageContentView = null;

    super.unbind();
  }
}
