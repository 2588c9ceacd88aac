/*
 * Connects PCSessionActivity to its layout after the base activity binding: the kick-off button
 * and mute image become fields and route clicks to kickOffPC and mutePhone, the description text
 * is a plain field, and the file-helper image only routes clicks to fileHelper. The three
 * clickable views are kept here so unbind can remove their listeners, clear the activity's fields
 * and then release the base binding.
 */
package cn.brimetec.chat.kit.pc;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.brimetec.chat.kit.WfcBaseActivity_ViewBinding;

import com.hsuccess.uikit.R;

public class PCSessionActivity_ViewBinding extends WfcBaseActivity_ViewBinding {
  private PCSessionActivity target;

  private View kickOffPCView;
  private View muteView;
  private View fileHelperView;

  /**
   * Binds against the activity's decor view, so ids anywhere in its window are found.
   */
  public PCSessionActivity_ViewBinding(PCSessionActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public PCSessionActivity_ViewBinding(final PCSessionActivity target, View source) {
    super(target, source);
    this.target = target;

    View view;
    // A missing id throws at bind time with a message naming the field and method, rather than
    // failing later on a click.
    view = Utils.findRequiredView(source, R.id.kickOffPCButton, "field 'kickOffPCButton' and method 'kickOffPC'");
    target.kickOffPCButton = Utils.castView(view, R.id.kickOffPCButton, "field 'kickOffPCButton'", Button.class);
    kickOffPCView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.kickOffPC();
      }
    });
    target.descTextView = Utils.findRequiredViewAsType(source, R.id.descTextView, "field 'descTextView'", TextView.class);
    view = Utils.findRequiredView(source, R.id.muteImageView, "field 'muteImageView' and method 'mutePhone'");
    target.muteImageView = Utils.castView(view, R.id.muteImageView, "field 'muteImageView'", ImageView.class);
    muteView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.mutePhone();
      }
    });
    view = Utils.findRequiredView(source, R.id.fileHelperImageView, "method 'fileHelper'");
    fileHelperView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.fileHelper();
      }
    });
  }

  @Override
  public void unbind() {
    PCSessionActivity target = this.target;
    // Rejects a second unbind, since the views and target are already released.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.kickOffPCButton = null;
    target.descTextView = null;
    target.muteImageView = null;

    kickOffPCView.setOnClickListener(null);
    kickOffPCView = null;
    muteView.setOnClickListener(null);
    muteView = null;
    fileHelperView.setOnClickListener(null);
    fileHelperView = null;

    super.unbind();
  }
}
