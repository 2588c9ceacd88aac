/*
 * Binds the views of an audio favorite item into FavAudioContentViewHolder's fields using
 * ButterKnife helpers, and sends taps on the audio layout to playAudio. The constructor first lets
 * the base binding fill the sender and time views, then looks up the audio icon, layout and
 * duration text under source. unbind reverses this: it clears this class's fields and listener,
 * then lets the base clear the shared ones.
 */
package cn.brimetec.chat.kit.favorite.viewholder;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.hsuccess.uikit.R;

public class FavAudioContentViewHolder_ViewBinding extends FavContentViewHolder_ViewBinding {
  private FavAudioContentViewHolder target;

  /**
   * Kept so unbind can detach the listener from the exact view it was set on, since
   * target.contentLayout is nulled before that happens.
   */
  private View audioContentLayoutView;

  public FavAudioContentViewHolder_ViewBinding(final FavAudioContentViewHolder target, View source) {
    super(target, source);

    this.target = target;

    View view;
    target.audioImageView = Utils.findRequiredViewAsType(source, R.id.audioImageView, "field 'audioImageView'", ImageView.class);
    // One lookup serves both the contentLayout field and the playAudio handler; findRequiredView
    // throws IllegalStateException, quoting this description, when source has no such view.
    view = Utils.findRequiredView(source, R.id.audioContentLayout, "field 'contentLayout' and method 'playAudio'");
    target.contentLayout = Utils.castView(view, R.id.audioContentLayout, "field 'contentLayout'", RelativeLayout.class);
    audioContentLayoutView = view;
    // Debounced, so repeat taps that arrive before the main thread has cycled are dropped instead
    // of each calling playAudio.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.playAudio();
      }
    });
    target.durationTextView = Utils.findRequiredViewAsType(source, R.id.durationTextView, "field 'durationTextView'", TextView.class);
  }

  @Override
  public void unbind() {
    FavAudioContentViewHolder target = this.target;
    // A second call fails here, before any field or the base binding is touched, so cleanup runs
    // at most once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.audioImageView = null;
    target.contentLayout = null;
    target.durationTextView = null;

    audioContentLayoutView.setOnClickListener(null);
    audioContentLayoutView = null;

    // Must come last; the base keeps its own private target and clears senderTextView and
    // timeTextView, which this class never touches.
    super.unbind();
  }
}
