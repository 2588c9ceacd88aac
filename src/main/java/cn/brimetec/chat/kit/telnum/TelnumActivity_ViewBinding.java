/*
 * Binds TelnumActivity's index bar, floating letter label and search view to layout views, and
 * clears them on unbind. The superclass binding runs first on construction and last on unbind.
 */
package cn.brimetec.chat.kit.telnum;

import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.SearchView;

import butterknife.internal.Utils;

import cn.brimetec.chat.kit.WfcBaseActivity_ViewBinding;
import cn.brimetec.chat.kit.widget.TelQuickIndexBar;

import com.hsuccess.uikit.R;

public class TelnumActivity_ViewBinding extends WfcBaseActivity_ViewBinding {
  private TelnumActivity target;

  /**
   * The single-argument form looks the ids up under the window's decor view.
   */
  public TelnumActivity_ViewBinding(TelnumActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public TelnumActivity_ViewBinding(TelnumActivity target, View source) {
    super(target, source);

    this.target = target;

    target.telquickIndexBar = Utils.findRequiredViewAsType(source, R.id.telquickIndexBar, "field 'telquickIndexBar'", TelQuickIndexBar.class);
    target.indexLetterTextView = Utils.findRequiredViewAsType(source, R.id.indexLetterTextView, "field 'indexLetterTextView'", TextView.class);
    target.searchview = Utils.findRequiredViewAsType(source, R.id.searchview, "field 'searchview'", SearchView.class);
  }

  @Override
  public void unbind() {
    TelnumActivity target = this.target;
    // A second unbind throws because target is already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.telquickIndexBar = null;
    target.indexLetterTextView = null;
    target.searchview = null;

    super.unbind();
  }
}
