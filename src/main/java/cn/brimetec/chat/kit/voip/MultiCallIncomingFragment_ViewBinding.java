/*
 * Binds a MultiCallIncomingFragment to its layout. It fills the fragment's invitor views,
 * participant list and accept button, and wires the accept and hangup buttons to accept() and
 * hangup(). unbind may run once; it nulls those fields and detaches both listeners.
 */
package cn.brimetec.chat.kit.voip;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.hsuccess.uikit.R;

public class MultiCallIncomingFragment_ViewBinding implements Unbinder {
  private MultiCallIncomingFragment target;

  private View acceptImageView;

  private View hangupImageView;

  public MultiCallIncomingFragment_ViewBinding(MultiCallIncomingFragment target, View source) {
    this.target = target;

    target.invitorImageView = Utils.findRequiredViewAsType(source, R.id.invitorImageView, "field 'invitorImageView'", ImageView.class);
    target.invitorTextView = Utils.findRequiredViewAsType(source, R.id.invitorTextView, "field 'invitorTextView'", TextView.class);
    // The layout id is participantGridView while the fragment field is participantRecyclerView;
    // the view must be a RecyclerView or the cast throws IllegalStateException.
    target.participantRecyclerView = Utils.findRequiredViewAsType(source, R.id.participantGridView, "field 'participantRecyclerView'", RecyclerView.class);
    View view;
    view = Utils.findRequiredView(source, R.id.acceptImageView, "field 'acceptImageView' and method 'accept'");
    target.acceptImageView = Utils.castView(view, R.id.acceptImageView, "field 'acceptImageView'", ImageView.class);
    acceptImageView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.accept();
      }
    });
    // The hangup view has no fragment field; only this binding holds it, so unbind can remove its
    // listener.
    view = Utils.findRequiredView(source, R.id.hangupImageView, "method 'hangup'");
    hangupImageView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.hangup();
      }
    });
  }

  @Override
  public void unbind() {
    MultiCallIncomingFragment target = this.target;
    // target is null only after a previous unbind, so a repeat call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.invitorImageView = null;
    target.invitorTextView = null;
    target.participantRecyclerView = null;
    target.acceptImageView = null;

    acceptImageView.setOnClickListener(null);
    acceptImageView = null;
    hangupImageView.setOnClickListener(null);
    hangupImageView = null;
  }
}
