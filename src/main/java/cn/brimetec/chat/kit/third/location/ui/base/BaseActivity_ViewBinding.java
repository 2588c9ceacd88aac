/*
 * Binds the toolbar views of a BaseActivity by resource id into its fields, and clears them again
 * on unbind. The one-argument constructor searches the activity's window decor view, so the
 * content view must already be set. The two-argument constructor searches any given root. Each
 * lookup is required: a missing id or a view of the wrong type throws at bind time, with the
 * quoted field description in the message. unbind may run only once per binding.
 */
package cn.brimetec.chat.kit.third.location.ui.base;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.google.android.material.appbar.AppBarLayout;
import com.hsuccess.uikit.R;

public class BaseActivity_ViewBinding implements Unbinder {
  private BaseActivity target;

  public BaseActivity_ViewBinding(BaseActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public BaseActivity_ViewBinding(BaseActivity target, View source) {
    this.target = target;

    target.mAppBar = Utils.findRequiredViewAsType(source, R.id.appBarLayout, "field 'mAppBar'", AppBarLayout.class);
    target.mToolbar = Utils.findRequiredViewAsType(source, R.id.toolbarContainerFrameLayout, "field 'mToolbar'", FrameLayout.class);
    target.mToolbarNavigation = Utils.findRequiredViewAsType(source, R.id.backImageView, "field 'mToolbarNavigation'", ImageView.class);
    // Bound as a plain View with no cast, so any widget type with this id is accepted.
    target.mToolbarDivision = Utils.findRequiredView(source, R.id.backDividerView, "field 'mToolbarDivision'");
    target.mLlToolbarTitle = Utils.findRequiredViewAsType(source, R.id.titleLinearLayout, "field 'mLlToolbarTitle'", LinearLayout.class);
    target.mToolbarTitle = Utils.findRequiredViewAsType(source, R.id.titleTextView, "field 'mToolbarTitle'", TextView.class);
    target.mToolbarSubTitle = Utils.findRequiredViewAsType(source, R.id.subTitleTextView, "field 'mToolbarSubTitle'", TextView.class);
  }

  @Override
  public void unbind() {
    BaseActivity target = this.target;
    // A second unbind call throws here, because the first call already cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mAppBar = null;
    target.mToolbar = null;
    target.mToolbarNavigation = null;
    target.mToolbarDivision = null;
    target.mLlToolbarTitle = null;
    target.mToolbarTitle = null;
    target.mToolbarSubTitle = null;
  }
}
