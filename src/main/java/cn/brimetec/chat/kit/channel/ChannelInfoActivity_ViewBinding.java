/*
 * Wires a channel-info activity's views into its fields by id and routes follow-button clicks to
 * followChannelButtonClick; unbind reverses every assignment and detaches the click listener. Each
 * lookup throws if its view is missing or of the wrong type, so the layout must contain all five
 * ids.
 */
package cn.brimetec.chat.kit.channel;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.hsuccess.uikit.R;

public class ChannelInfoActivity_ViewBinding implements Unbinder {
  private ChannelInfoActivity target;

  /**
   * Kept so unbind can remove the click listener, which captures the activity.
   */
  private View followChannelButtonView;

  public ChannelInfoActivity_ViewBinding(ChannelInfoActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public ChannelInfoActivity_ViewBinding(final ChannelInfoActivity target, View source) {
    this.target = target;

    target.portraitImageView = Utils.findRequiredViewAsType(source, R.id.portraitImageView, "field 'portraitImageView'", ImageView.class);
    target.channelTextView = Utils.findRequiredViewAsType(source, R.id.channelNameTextView, "field 'channelTextView'", TextView.class);
    target.channelDescTextView = Utils.findRequiredViewAsType(source, R.id.channelDescTextView, "field 'channelDescTextView'", TextView.class);
    View view = Utils.findRequiredView(source, R.id.followChannelButton, "field 'followChannelButton' and method 'followChannelButtonClick'");
    target.followChannelButton = Utils.castView(view, R.id.followChannelButton, "field 'followChannelButton'", Button.class);
    followChannelButtonView = view;
    // DebouncingOnClickListener drops repeat clicks that arrive before the main thread re-enables
    // it, so a double tap triggers one follow call.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.followChannelButtonClick();
      }
    });
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
  }

  @Override
  public void unbind() {
    ChannelInfoActivity target = this.target;
    // Clearing target first makes any later unbind throw instead of nulling the fields twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.portraitImageView = null;
    target.channelTextView = null;
    target.channelDescTextView = null;
    target.followChannelButton = null;
    target.toolbar = null;

    // Without this the button would keep the listener and, through it, the activity.
    followChannelButtonView.setOnClickListener(null);
    followChannelButtonView = null;
  }
}
