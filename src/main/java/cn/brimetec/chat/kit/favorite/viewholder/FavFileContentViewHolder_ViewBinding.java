/*
 * Binds a file favorite item's icon, name and size views after the base binding fills sender and
 * time. No click handlers are attached, so unbind only nulls the three fields before delegating to
 * the base.
 */
package cn.brimetec.chat.kit.favorite.viewholder;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.internal.Utils;

import com.hsuccess.uikit.R;

public class FavFileContentViewHolder_ViewBinding extends FavContentViewHolder_ViewBinding {
  private FavFileContentViewHolder target;

  public FavFileContentViewHolder_ViewBinding(FavFileContentViewHolder target, View source) {
    super(target, source);

    this.target = target;

    // Each lookup throws IllegalStateException if the id is absent or the view is not of the
    // requested class.
    target.fileIconImageView = Utils.findRequiredViewAsType(source, R.id.fileIconImageView, "field 'fileIconImageView'", ImageView.class);
    target.fileNameTextView = Utils.findRequiredViewAsType(source, R.id.fileNameTextView, "field 'fileNameTextView'", TextView.class);
    target.fileSizeTextView = Utils.findRequiredViewAsType(source, R.id.fileSizeTextView, "field 'fileSizeTextView'", TextView.class);
  }

  @Override
  public void unbind() {
    FavFileContentViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.fileIconImageView = null;
    target.fileNameTextView = null;
    target.fileSizeTextView = null;

    // Runs after this class's fields are cleared; the base then throws nothing more here because
    // its own target is still set.
    super.unbind();
  }
}
