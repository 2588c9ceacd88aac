/*
 * Binds a MultiCallAudioFragment to its inflated layout. The constructor looks up each required
 * view by id, stores the typed views in the fragment's fields, and attaches click listeners that
 * forward to the fragment's handler methods. unbind undoes both steps and may run only once per
 * binding; after it the fragment's four bound fields are null and none of the five clickable views
 * calls back into it.
 */
package cn.brimetec.chat.kit.voip;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.gridlayout.widget.GridLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.hsuccess.uikit.R;

public class MultiCallAudioFragment_ViewBinding implements Unbinder {
  /**
   * Set in the constructor and cleared by unbind; null afterwards marks the binding as spent.
   */
  private MultiCallAudioFragment target;

  /**
   * Untyped references to each clickable view, kept so unbind can detach their listeners; the
   * minimize, add-participant and hangup views are held only here, not in the fragment.
   */
  private View speakerImageView;

  private View muteImageView;

  private View minimizeImageView;

  private View addParticipantImageView;

  private View hangupImageView;

  public MultiCallAudioFragment_ViewBinding(MultiCallAudioFragment target, View source) {
    this.target = target;

    // A missing id or a view of the wrong type throws IllegalStateException whose message includes
    // the quoted description.
    target.durationTextView = Utils.findRequiredViewAsType(source, R.id.durationTextView, "field 'durationTextView'", TextView.class);
    target.audioContainerGridLayout = Utils.findRequiredViewAsType(source, R.id.audioContainerGridLayout, "field 'audioContainerGridLayout'", GridLayout.class);
    View view;
    // One lookup serves both the speakerImageView field and the speaker() click handler.
    view = Utils.findRequiredView(source, R.id.speakerImageView, "field 'speakerImageView' and method 'speaker'");
    target.speakerImageView = Utils.castView(view, R.id.speakerImageView, "field 'speakerImageView'", ImageView.class);
    speakerImageView = view;
    // The listener captures the constructor's target parameter, not this.target, so it keeps
    // calling the fragment until unbind removes it; clicks are debounced, so a rapid repeat tap is
    // dropped.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.speaker();
      }
    });
    view = Utils.findRequiredView(source, R.id.muteImageView, "field 'muteImageView' and method 'mute'");
    target.muteImageView = Utils.castView(view, R.id.muteImageView, "field 'muteImageView'", ImageView.class);
    muteImageView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.mute();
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
    view = Utils.findRequiredView(source, R.id.addParticipantImageView, "method 'addParticipant'");
    addParticipantImageView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.addParticipant();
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
  }

  @Override
  public void unbind() {
    MultiCallAudioFragment target = this.target;
    // A second unbind fails here, because the first one cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.durationTextView = null;
    target.audioContainerGridLayout = null;
    target.speakerImageView = null;
    target.muteImageView = null;

    // Detaching each listener drops the view's reference to the fragment that the listener
    // captured.
    speakerImageView.setOnClickListener(null);
    speakerImageView = null;
    muteImageView.setOnClickListener(null);
    muteImageView = null;
    minimizeImageView.setOnClickListener(null);
    minimizeImageView = null;
    addParticipantImageView.setOnClickListener(null);
    addParticipantImageView = null;
    hangupImageView.setOnClickListener(null);
    hangupImageView = null;
  }
}
