/*
 * Binds a MultiCallVideoFragment to its layout. The constructor assigns nine view fields, among
 * them the focus video frame, the participant grid and the two action containers. It routes seven
 * buttons to mute, video, minimize, addParticipant, switchCamera, hangup and shareScreen on the
 * fragment. unbind runs once, clearing those nine fields and removing all seven listeners so that
 * no view keeps calling the fragment.
 */
package cn.brimetec.chat.kit.voip;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.gridlayout.widget.GridLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.hsuccess.uikit.R;

public class MultiCallVideoFragment_ViewBinding implements Unbinder {
  /**
   * Cleared at the start of unbind; its being null is what rejects a second unbind.
   */
  private MultiCallVideoFragment target;

  /**
   * Each of the seven clickable views is held untyped so unbind can reach it; five of them are not
   * fragment fields at all.
   */
  private View muteImageView;

  private View videoImageView;

  private View minimizeImageView;

  private View addParticipantImageView;

  private View switchCameraImageView;

  private View hangupImageView;

  private View shareScreenImageView;

  public MultiCallVideoFragment_ViewBinding(MultiCallVideoFragment target, View source) {
    this.target = target;

    // The field named rootLinearLayout is bound to the id rootView and typed as RelativeLayout; a
    // view of another type makes the cast throw IllegalStateException.
    target.rootLinearLayout = Utils.findRequiredViewAsType(source, R.id.rootView, "field 'rootLinearLayout'", RelativeLayout.class);
    target.durationTextView = Utils.findRequiredViewAsType(source, R.id.durationTextView, "field 'durationTextView'", TextView.class);
    target.fullScreenDurationTextView = Utils.findRequiredViewAsType(source, R.id.fullScreenDurationTextView, "field 'fullScreenDurationTextView'", TextView.class);
    // participantGridView takes the view with id videoContainerGridLayout, which must be an
    // androidx GridLayout.
    target.participantGridView = Utils.findRequiredViewAsType(source, R.id.videoContainerGridLayout, "field 'participantGridView'", GridLayout.class);
    target.focusVideoContainerFrameLayout = Utils.findRequiredViewAsType(source, R.id.focusVideoContainerFrameLayout, "field 'focusVideoContainerFrameLayout'", FrameLayout.class);
    View view;
    // The mute and video views are each stored in the fragment and wired to a handler from the
    // same lookup.
    view = Utils.findRequiredView(source, R.id.muteImageView, "field 'muteImageView' and method 'mute'");
    target.muteImageView = Utils.castView(view, R.id.muteImageView, "field 'muteImageView'", ImageView.class);
    muteImageView = view;
    // Clicks are debounced, so a quick repeat tap is dropped. The anonymous listener captures the
    // constructor's target parameter, so it reaches the fragment until unbind detaches it.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.mute();
      }
    });
    view = Utils.findRequiredView(source, R.id.videoImageView, "field 'videoImageView' and method 'video'");
    target.videoImageView = Utils.castView(view, R.id.videoImageView, "field 'videoImageView'", ImageView.class);
    videoImageView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.video();
      }
    });
    // The two action containers are bound as plain View, so any view type under these ids is
    // accepted.
    target.topActionContainer = Utils.findRequiredView(source, R.id.topActions, "field 'topActionContainer'");
    target.callControlActionContainer = Utils.findRequiredView(source, R.id.callControlActions, "field 'callControlActionContainer'");
    view = Utils.findRequiredView(source, R.id.minimizeImageView, "method 'minimize'");
    minimizeImageView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.minimize();
      }
    });
    view = Utils.findRequiredView(source, R.id.addParticipantImageView, "method 'addParticipant'");
    addParticipantImageView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.addParticipant();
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
    view = Utils.findRequiredView(source, R.id.hangupImageView, "method 'hangup'");
    hangupImageView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.hangup();
      }
    });
    view = Utils.findRequiredView(source, R.id.shareScreenImageView, "method 'shareScreen'");
    shareScreenImageView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.shareScreen();
      }
    });
  }

  @Override
  public void unbind() {
    MultiCallVideoFragment target = this.target;
    // Throws if unbind already ran, since the first call cleared this.target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rootLinearLayout = null;
    target.durationTextView = null;
    target.fullScreenDurationTextView = null;
    target.participantGridView = null;
    target.focusVideoContainerFrameLayout = null;
    target.muteImageView = null;
    target.videoImageView = null;
    target.topActionContainer = null;
    target.callControlActionContainer = null;

    // Removing the listeners releases the fragment reference each one captured; the view fields
    // are then nulled so this binding holds no views.
    muteImageView.setOnClickListener(null);
    muteImageView = null;
    videoImageView.setOnClickListener(null);
    videoImageView = null;
    minimizeImageView.setOnClickListener(null);
    minimizeImageView = null;
    addParticipantImageView.setOnClickListener(null);
    addParticipantImageView = null;
    switchCameraImageView.setOnClickListener(null);
    switchCameraImageView = null;
    hangupImageView.setOnClickListener(null);
    hangupImageView = null;
    shareScreenImageView.setOnClickListener(null);
    shareScreenImageView = null;
  }
}
