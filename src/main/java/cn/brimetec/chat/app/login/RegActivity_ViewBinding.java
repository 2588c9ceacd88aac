/*
 * Connects RegActivity's annotated fields and click handlers to the views of its layout, and later
 * disconnects them. The constructor looks up each id under a root view, failing if a required one
 * is absent. It then assigns the typed fields and installs debouncing click listeners that forward
 * to the activity's methods. The views that carry listeners are kept so unbind can detach them,
 * and unbind may run only once.
 */
package cn.brimetec.chat.app.login;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatCheckBox;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.hsuccess.R;

public class RegActivity_ViewBinding implements Unbinder {
  private RegActivity target;

  private View requestAuthCodeView;

  private View yhxyView;

  private View yszcView;

  private View doregView;

  private View tvhulueView;

  /**
   * Uses the window's decor view as the search root, so the content layout must already be set
   * before this runs.
   */
  public RegActivity_ViewBinding(RegActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public RegActivity_ViewBinding(final RegActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws when the id is missing or the view has another type; the
    // description string only feeds that error message.
    target.xycheck = Utils.findRequiredViewAsType(source, R.id.smtv, "field 'xycheck'", AppCompatCheckBox.class);
    target.yzmtv = Utils.findRequiredViewAsType(source, R.id.yzm, "field 'yzmtv'", EditText.class);
    target.phoneNumberEditText = Utils.findRequiredViewAsType(source, R.id.phoneNumberEditText, "field 'phoneNumberEditText'", EditText.class);
    target.authCodeEditText = Utils.findRequiredViewAsType(source, R.id.authCodeEditText, "field 'authCodeEditText'", EditText.class);
    target.authCodeEditText2 = Utils.findRequiredViewAsType(source, R.id.authCodeEditText2, "field 'authCodeEditText2'", EditText.class);
    target.xm = Utils.findRequiredViewAsType(source, R.id.xm, "field 'xm'", EditText.class);
    // requestAuthCodeButton is both a field and a click target, so it is found once as a plain
    // View, then cast for the field and kept for unbind.
    view = Utils.findRequiredView(source, R.id.requestAuthCodeButton, "field 'requestAuthCodeButton' and method 'yzm'");
    target.requestAuthCodeButton = Utils.castView(view, R.id.requestAuthCodeButton, "field 'requestAuthCodeButton'", TextView.class);
    requestAuthCodeView = view;
    // DebouncingOnClickListener drops a click that arrives before its re-enable has been posted
    // back to the main thread, so a fast double tap runs yzm once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.yzm();
      }
    });
    // The agreement links, doreg and tvhulue have handlers only and no field, so their views are
    // held only by this class.
    view = Utils.findRequiredView(source, R.id.yhxy, "method 'gosmtv'");
    yhxyView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.gosmtv();
      }
    });
    view = Utils.findRequiredView(source, R.id.yszc, "method 'goyszc'");
    yszcView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.goyszc();
      }
    });
    view = Utils.findRequiredView(source, R.id.doreg, "method 'doreg'");
    doregView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.doreg();
      }
    });
    view = Utils.findRequiredView(source, R.id.tvhulue, "method 'tvhulue'");
    tvhulueView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.tvhulue();
      }
    });
  }

  @Override
  public void unbind() {
    RegActivity target = this.target;
    // A second unbind throws instead of doing nothing, because the first call cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.xycheck = null;
    target.yzmtv = null;
    target.phoneNumberEditText = null;
    target.authCodeEditText = null;
    target.authCodeEditText2 = null;
    target.xm = null;
    target.requestAuthCodeButton = null;

    // Listeners are removed so these views no longer reach the activity through the anonymous
    // listener classes.
    requestAuthCodeView.setOnClickListener(null);
    requestAuthCodeView = null;
    yhxyView.setOnClickListener(null);
    yhxyView = null;
    yszcView.setOnClickListener(null);
    yszcView = null;
    doregView.setOnClickListener(null);
    doregView = null;
    tvhulueView.setOnClickListener(null);
    tvhulueView = null;
  }
}
