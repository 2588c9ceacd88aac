/*
 * Binds an image favorite item's image view and sends taps on it to showFavImage, after the base
 * binding has filled sender and time. unbind nulls imageView, removes the listener through a
 * separately held reference, then delegates to the base.
 */
package cn.brimetec.chat.kit.favorite.viewholder;

import android.view.View;
import android.widget.ImageView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.hsuccess.uikit.R;

public class FavImageContentViewHolder_ViewBinding extends FavContentViewHolder_ViewBinding {
  private FavImageContentViewHolder target;

  /**
   * Separate from target.imageView so the listener can be removed after that field is nulled.
   */
  private View favImageContentView;

  public FavImageContentViewHolder_ViewBinding(final FavImageContentViewHolder target, View source) {
    super(target, source);

    this.target = target;

    View view;
    // A single lookup provides both the imageView field and the view that receives the click
    // listener.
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
    FavImageContentViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.imageView = null;

    favImageContentView.setOnClickListener(null);
    favImageContentView = null;

    super.unbind();
  }
}
