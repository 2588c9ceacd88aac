/*
 * Binds a SingleVideoFragment to its layout. The constructor fills eleven fragment fields, among
 * them the picture-in-picture and fullscreen video frames, the outgoing, incoming and connected
 * action containers, and the invitee info views. It also attaches twelve click listeners that
 * forward to the fragment's handlers. unbind may run once; it nulls those eleven fields and
 * removes every listener, so neither the fragment nor this binding keeps the views.
 */
package cn.brimetec.chat.kit.voip;

import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.hsuccess.uikit.R;

public class SingleVideoFragment_ViewBinding implements Unbinder {
  /**
   * Set by the constructor; unbind nulls it first and treats null as already unbound.
   */
  private SingleVideoFragment target;

  /**
   * Each view below is kept untyped so unbind can remove its listener; apart from the two video
   * frames, none of them is a fragment field.
   */
  private View pipVideoView;

  private View fullscreenVideoView;

  private View acceptImageView;

  private View incomingAudioOnlyImageView;

  private View outgoingAudioOnlyImageView;

  private View connectedAudioOnlyImageView;

  private View connectedHangupImageView;

  private View outgoingHangupImageView;

  private View incomingHangupImageView;

  private View switchCameraImageView;

  private View shareScreenImageView;

  private View minimizeImageView;

  public SingleVideoFragment_ViewBinding(SingleVideoFragment target, View source) {
    this.target = target;

    View view;
    // The id pip_video_view backs the pipVideoContainer field, which must be a FrameLayout, and a
    // tap on it calls setSwappedFeeds().
    view = Utils.findRequiredView(source, R.id.pip_video_view, "field 'pipVideoContainer' and method 'setSwappedFeeds'");
    target.pipVideoContainer = Utils.castView(view, R.id.pip_video_view, "field 'pipVideoContainer'", FrameLayout.class);
    pipVideoView = view;
    // Clicks are debounced, so a second tap arriving straight after the first is dropped; the
    // listener captures the constructor's target until unbind detaches it.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.setSwappedFeeds();
      }
    });
    // Tapping the fullscreen video frame calls toggleCallControlVisibility(); the field and the
    // listener come from one lookup.
    view = Utils.findRequiredView(source, R.id.fullscreen_video_view, "field 'fullscreenVideoContainer' and method 'toggleCallControlVisibility'");
    target.fullscreenVideoContainer = Utils.castView(view, R.id.fullscreen_video_view, "field 'fullscreenVideoContainer'", FrameLayout.class);
    fullscreenVideoView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.toggleCallControlVisibility();
      }
    });
    // The four containers are typed as ViewGroup, so any ViewGroup subclass under these ids is
    // accepted; a missing one throws IllegalStateException with the quoted description.
    target.outgoingActionContainer = Utils.findRequiredViewAsType(source, R.id.outgoingActionContainer, "field 'outgoingActionContainer'", ViewGroup.class);
    target.incomingActionContainer = Utils.findRequiredViewAsType(source, R.id.incomingActionContainer, "field 'incomingActionContainer'", ViewGroup.class);
    target.connectedActionContainer = Utils.findRequiredViewAsType(source, R.id.connectedActionContainer, "field 'connectedActionContainer'", ViewGroup.class);
    target.inviteeInfoContainer = Utils.findRequiredViewAsType(source, R.id.inviteeInfoContainer, "field 'inviteeInfoContainer'", ViewGroup.class);
    target.portraitImageView = Utils.findRequiredViewAsType(source, R.id.portraitImageView, "field 'portraitImageView'", ImageView.class);
    target.nameTextView = Utils.findRequiredViewAsType(source, R.id.nameTextView, "field 'nameTextView'", TextView.class);
    target.descTextView = Utils.findRequiredViewAsType(source, R.id.descTextView, "field 'descTextView'", TextView.class);
    target.durationTextView = Utils.findRequiredViewAsType(source, R.id.durationTextView, "field 'durationTextView'", TextView.class);
    target.shareScreenTextView = Utils.findRequiredViewAsType(source, R.id.shareScreenTextView, "field 'shareScreenTextView'", TextView.class);
    // accept() and audioAccept() are reached from two different views, each with its own listener.
    view = Utils.findRequiredView(source, R.id.acceptImageView, "method 'accept'");
    acceptImageView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.accept();
      }
    });
    view = Utils.findRequiredView(source, R.id.incomingAudioOnlyImageView, "method 'audioAccept'");
    incomingAudioOnlyImageView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.audioAccept();
      }
    });
    // The outgoing and connected audio-only views both call audioCall().
    view = Utils.findRequiredView(source, R.id.outgoingAudioOnlyImageView, "method 'audioCall'");
    outgoingAudioOnlyImageView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.audioCall();
      }
    });
    view = Utils.findRequiredView(source, R.id.connectedAudioOnlyImageView, "method 'audioCall'");
    connectedAudioOnlyImageView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.audioCall();
      }
    });
    // Three separate hangup views (connected, outgoing and incoming) all call hangUp(); each has
    // its own field so unbind can clear all three.
    view = Utils.findRequiredView(source, R.id.connectedHangupImageView, "method 'hangUp'");
    connectedHangupImageView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.hangUp();
      }
    });
    view = Utils.findRequiredView(source, R.id.outgoingHangupImageView, "method 'hangUp'");
    outgoingHangupImageView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.hangUp();
      }
    });
    view = Utils.findRequiredView(source, R.id.incomingHangupImageView, "method 'hangUp'");
    incomingHangupImageView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.hangUp();
      }
    });
    view = Utils.findRequiredView(source, R.id.switchCameraImageView, "method 'switchCamera'");
    switchCameraImageView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.switchCamera();
      }
    });
    // The shareScreen() handler is reached from this view, while shareScreenTextView was bound
    // above as a plain field.
    view = Utils.findRequiredView(source, R.id.shareScreenImageView, "method 'shareScreen'");
    shareScreenImageView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.shareScreen();
      }
    });
    // minimize is the last binding, so a failure in any earlier lookup aborts the constructor
    // before this point is reached.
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
    SingleVideoFragment target = this.target;
    // A repeat unbind throws here, because the first call set this.target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // These eleven assignments undo every fragment field the constructor set.
    target.pipVideoContainer = null;
    target.fullscreenVideoContainer = null;
    target.outgoingActionContainer = null;
    target.incomingActionContainer = null;
    target.connectedActionContainer = null;
    target.inviteeInfoContainer = null;
    target.portraitImageView = null;
    target.nameTextView = null;
    target.descTextView = null;
    target.durationTextView = null;
    target.shareScreenTextView = null;

    // Listeners are removed before the references are dropped, since the views still hold
    // listeners that capture the fragment.
    pipVideoView.setOnClickListener(null);
    pipVideoView = null;
    fullscreenVideoView.setOnClickListener(null);
    fullscreenVideoView = null;
    acceptImageView.setOnClickListener(null);
    acceptImageView = null;
    incomingAudioOnlyImageView.setOnClickListener(null);
    incomingAudioOnlyImageView = null;
    outgoingAudioOnlyImageView.setOnClickListener(null);
    outgoingAudioOnlyImageView = null;
    connectedAudioOnlyImageView.setOnClickListener(null);
    connectedAudioOnlyImageView = null;
    connectedHangupImageView.setOnClickListener(null);
    connectedHangupImageView = null;
    outgoingHangupImageView.setOnClickListener(null);
    outgoingHangupImageView = null;
    incomingHangupImageView.setOnClickListener(null);
    incomingHangupImageView = null;
    switchCameraImageView.setOnClickListener(null);
    switchCameraImageView = null;
    shareScreenImageView.setOnClickListener(null);
    shareScreenImageView = null;
    minimizeImageView.setOnClickListener(null);
    minimizeImageView = null;
  }
}
