/*
 * Generated ButterKnife binder that connects the fragment's two grids and the configuration click
 * to views in the inflated layout, and clears them again on unbind.
 */
package cn.brimetec.chat.app.main;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.brimetec.chat.kit.widget.LineGridView;

import com.hsuccess.R;

public class GongzuotaiFragment_ViewBinding implements Unbinder {
  private GongzuotaiFragment target;

  private View configkjbgView;

  @UiThread
  public GongzuotaiFragment_ViewBinding(final GongzuotaiFragment target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws if the id is absent or of another type, so the layout must
    // contain both grids.
    target.gridview1 = Utils.findRequiredViewAsType(source, R.id.gridview1, "field 'gridview1'", LineGridView.class);
    target.gridview2 = Utils.findRequiredViewAsType(source, R.id.gridview2, "field 'gridview2'", LineGridView.class);
    view = Utils.findRequiredView(source, R.id.configkjbg, "method 'configkjbg'");
    configkjbgView = view;
    // DebouncingOnClickListener drops rapid repeat clicks before calling configkjbg.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.configkjbg();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    GongzuotaiFragment target = this.target;
    // Clearing target on the first call makes a second unbind fail instead of silently doing
    // nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.gridview1 = null;
    target.gridview2 = null;

    configkjbgView.setOnClickListener(null);
    configkjbgView = null;
  }
}
