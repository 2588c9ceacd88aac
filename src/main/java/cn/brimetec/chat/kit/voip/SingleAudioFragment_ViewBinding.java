/*
 * Binds a SingleAudioFragment to its layout. The constructor fills eight fragment fields: the
 * portrait, name, description and duration views, the mute and speaker buttons, and the incoming
 * and outgoing action containers. It also routes six clickable views to mute, speakerClick,
 * hangup, onCallConnect and minimize. unbind may run once; it nulls the eight fields and detaches
 * all six listeners.
 */
package cn.brimetec.chat.kit.voip;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.hsuccess.uikit.R;

public class SingleAudioFragment_ViewBinding implements Unbinder {
  /**
   * Non-null between construction and unbind; unbind uses null to detect a repeat call.
   */
  private SingleAudioFragment target;

  private View muteImageView;

  private View speakerImageView;

  /**
   * Separate references for the incoming and outgoing hangup views, since each has its own
   * listener to remove even though both call hangup().
   */
  private View incomingHangupImageView;

  private View outgoingHangupImageView;

  private View acceptImageView;

  private View minimizeImageView;

  public SingleAudioFragment_ViewBinding(SingleAudioFragment target, View source) {
    this.target = target;

    target.portraitImageView = Utils.findRequiredViewAsType(source, R.id.portraitImageView, "field 'portraitImageView'", ImageView.class);
    target.nameTextView = Utils.findRequiredViewAsType(source, R.id.nameTextView, "field 'nameTextView'", TextView.class);
    View view;
    // A single lookup feeds both the muteImageView field and the mute() listener; if the view is
    // not an ImageView, castView throws IllegalStateException naming the field.
    view = Utils.findRequiredView(source, R.id.muteImageView, "field 'muteImageView' and method 'mute'");
    target.muteImageView = Utils.castView(view, R.id.muteImageView, "field 'muteImageView'", ImageView.class);
    muteImageView = view;
    // Clicks are debounced, so a rapid second tap is ignored; the listener holds the constructor's
    // target, which unbind releases by removing the listener.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.mute();
      }
    });
    // The view with id speakerImageView goes into the fragment field spearImageView, and its
    // clicks go to speakerClick(); this binding's own field keeps the id's name.
    view = Utils.findRequiredView(source, R.id.speakerImageView, "field 'spearImageView' and method 'speakerClick'");
    target.spearImageView = Utils.castView(view, R.id.speakerImageView, "field 'spearImageView'", ImageView.class);
    speakerImageView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.speakerClick();
      }
    });
    // Both containers are typed as ViewGroup, so any ViewGroup subclass under these ids passes the
    // cast.
    target.incomingActionContainer = Utils.findRequiredViewAsType(source, R.id.incomingActionContainer, "field 'incomingActionContainer'", ViewGroup.class);
    target.outgoingActionContainer = Utils.findRequiredViewAsType(source, R.id.outgoingActionContainer, "field 'outgoingActionContainer'", ViewGroup.class);
    target.descTextView = Utils.findRequiredViewAsType(source, R.id.descTextView, "field 'descTextView'", TextView.class);
    target.durationTextView = Utils.findRequiredViewAsType(source, R.id.durationTextView, "field 'durationTextView'", TextView.class);
    // The incoming and outgoing hangup views both forward to the same hangup() handler.
    view = Utils.findRequiredView(source, R.id.incomingHangupImageView, "method 'hangup'");
    incomingHangupImageView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.hangup();
      }
    });
    view = Utils.findRequiredView(source, R.id.outgoingHangupImageView, "method 'hangup'");
    outgoingHangupImageView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.hangup();
      }
    });
    // The accept view calls onCallConnect(), not a method named accept.
    view = Utils.findRequiredView(source, R.id.acceptImageView, "method 'onCallConnect'");
    acceptImageView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onCallConnect();
      }
    });
    view = Utils.findRequiredView(source, R.id.minimizeImageView, "method 'minimize'");
    minimizeImageView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.minimize();
      }
    });
  }

  @Override
  public void unbind() {
    SingleAudioFragment target = this.target;
    // A second unbind throws because the first one cleared this.target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.portraitImageView = null;
    target.nameTextView = null;
    target.muteImageView = null;
    target.spearImageView = null;
    target.incomingActionContainer = null;
    target.outgoingActionContainer = null;
    target.descTextView = null;
    target.durationTextView = null;

    muteImageView.setOnClickListener(null);
    muteImageView = null;
    speakerImageView.setOnClickListener(null);
    speakerImageView = null;
    incomingHangupImageView.setOnClickListener(null);
    incomingHangupImageView = null;
    outgoingHangupImageView.setOnClickListener(null);
    outgoingHangupImageView = null;
    acceptImageView.setOnClickListener(null);
    acceptImageView = null;
    minimizeImageView.setOnClickListener(null);
    minimizeImageView = null;
  }
}
