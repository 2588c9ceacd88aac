/*
 * Connects the channel conversation info fragment to its layout. It fills the fragment's portrait,
 * switch and option fields, and routes four option rows to fragment methods through click
 * listeners. The constructor holds the clickable rows so that unbind can detach their listeners.
 * unbind nulls the fragment's fields and must run only once after binding.
 */
package cn.brimetec.chat.kit.conversation;

import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.brimetec.chat.kit.widget.OptionItemView;

import com.hsuccess.uikit.R;
import com.kyleduo.switchbutton.SwitchButton;

public class ChannelConversationInfoFragment_ViewBinding implements Unbinder {
  private ChannelConversationInfoFragment target;

  /**
   * These four views are kept only so unbind can reach them. Three of them have no matching field
   * in the fragment.
   */
  private View fileRecordView;

  private View searchMessageView;

  private View clearMessagesView;

  private View channelQRCodeView;

  public ChannelConversationInfoFragment_ViewBinding(final ChannelConversationInfoFragment target,
      View source) {
    this.target = target;

    target.portraitImageView = Utils.findRequiredViewAsType(source, R.id.portraitImageView, "field 'portraitImageView'", ImageView.class);
    target.stickTopSwitchButton = Utils.findRequiredViewAsType(source, R.id.stickTopSwitchButton, "field 'stickTopSwitchButton'", SwitchButton.class);
    target.silentSwitchButton = Utils.findRequiredViewAsType(source, R.id.silentSwitchButton, "field 'silentSwitchButton'", SwitchButton.class);
    target.channelNameOptionItemView = Utils.findRequiredViewAsType(source, R.id.channelNameOptionItemView, "field 'channelNameOptionItemView'", OptionItemView.class);
    target.channelDescOptionItemView = Utils.findRequiredViewAsType(source, R.id.channelDescOptionItemView, "field 'channelDescOptionItemView'", OptionItemView.class);
    // The file record row is both a field and a click target. It is found once as a plain View and
    // then cast for the field, and the uncast reference stays here to carry the listener.
    View view = Utils.findRequiredView(source, R.id.fileRecordOptionItemView, "field 'fileRecordOptionItem' and method 'fileRecord'");
    target.fileRecordOptionItem = Utils.castView(view, R.id.fileRecordOptionItemView, "field 'fileRecordOptionItem'", cn.brimetec.chat.kit.widget.OptionItemView.class);
    fileRecordView = view;
    // The debouncing listener drops repeat clicks that arrive before the previous one has been
    // released, so a double tap opens the file record screen once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.fileRecord();
      }
    });
    // The search, clear and QR code rows bind only a click method and no fragment field, so the
    // error message names just the method.
    view = Utils.findRequiredView(source, R.id.searchMessageOptionItemView, "method 'searchGroupMessage'");
    searchMessageView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.searchGroupMessage();
      }
    });
    view = Utils.findRequiredView(source, R.id.clearMessagesOptionItemView, "method 'clearMessage'");
    clearMessagesView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clearMessage();
      }
    });
    view = Utils.findRequiredView(source, R.id.channelQRCodeOptionItemView, "method 'showChannelQRCode'");
    channelQRCodeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.showChannelQRCode();
      }
    });
  }

  @Override
  public void unbind() {
    ChannelConversationInfoFragment target = this.target;
    // A null target means bindings were already cleared, so a second call fails loudly.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.portraitImageView = null;
    target.stickTopSwitchButton = null;
    target.silentSwitchButton = null;
    target.channelNameOptionItemView = null;
    target.channelDescOptionItemView = null;
    target.fileRecordOptionItem = null;

    // Listeners are removed before the references are dropped, so rows that are still attached no
    // longer call into a fragment whose fields are now null.
    fileRecordView.setOnClickListener(null);
    fileRecordView = null;
    searchMessageView.setOnClickListener(null);
    searchMessageView = null;
    clearMessagesView.setOnClickListener(null);
    clearMessagesView = null;
    channelQRCodeView.setOnClickListener(null);
    channelQRCodeView = null;
  }
}
