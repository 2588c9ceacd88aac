/*
 * Binds a UserInfoFragment's profile views and wires eight clickable views to its methods:
 * portrait, chat, voipChat, invite, alias, showUserMessages, showMyQRCode and moment. Each
 * clickable view is stored twice: once in the fragment's field and once here, so unbind can remove
 * the listener. Every lookup against source is required, so the fragment's view must be fully
 * inflated. unbind nulls the fragment's thirteen bound fields, then clears each of the eight
 * listeners.
 */
package cn.brimetec.chat.kit.user;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.brimetec.chat.kit.widget.OptionItemView;

import com.hsuccess.uikit.R;

public class UserInfoFragment_ViewBinding implements Unbinder {
  private UserInfoFragment target;

  /**
   * These eight views exist only so unbind can detach listeners; the fragment's own fields are
   * nulled separately.
   */
  private View portraitView;
  private View chatButtonView;
  private View voipChatButtonView;
  private View inviteButtonView;
  /**
   * Shares its name with the fragment's field. Below, the unqualified name means this binding's
   * field, and target.aliasOptionItemView means the fragment's.
   */
  private View aliasOptionItemView;
  private View messagesOptionItemView;
  private View qrCodeOptionItemView;
  private View momentButtonView;

  /**
   * There is only the constructor that takes source, since a fragment has no window to search.
   */
  public UserInfoFragment_ViewBinding(final UserInfoFragment target, View source) {
    this.target = target;

    // One local variable is reused for every clickable lookup; each anonymous listener captures
    // target, not view, so reassigning view later does not change earlier listeners.
    View view = Utils.findRequiredView(source, R.id.portraitImageView, "field 'portraitImageView' and method 'portrait'");
    target.portraitImageView = Utils.castView(view, R.id.portraitImageView, "field 'portraitImageView'", ImageView.class);
    portraitView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.portrait();
      }
    });
    target.titleTextView = Utils.findRequiredViewAsType(source, R.id.titleTextView, "field 'titleTextView'", TextView.class);
    target.displayNameTextView = Utils.findRequiredViewAsType(source, R.id.displayNameTextView, "field 'displayNameTextView'", TextView.class);
    target.groupAliasTextView = Utils.findRequiredViewAsType(source, R.id.groupAliasTextView, "field 'groupAliasTextView'", TextView.class);
    target.accountTextView = Utils.findRequiredViewAsType(source, R.id.accountTextView, "field 'accountTextView'", TextView.class);
    view = Utils.findRequiredView(source, R.id.chatButton, "field 'chatButton' and method 'chat'");
    // Stored as a plain View with no cast, so any widget type is accepted for this id;
    // voipChatButton and momentButton follow the same rule.
    target.chatButton = view;
    chatButtonView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.chat();
      }
    });
    view = Utils.findRequiredView(source, R.id.voipChatButton, "field 'voipChatButton' and method 'voipChat'");
    target.voipChatButton = view;
    voipChatButtonView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.voipChat();
      }
    });
    view = Utils.findRequiredView(source, R.id.inviteButton, "field 'inviteButton' and method 'invite'");
    // Must be a Button or a subclass, or the cast throws at bind time.
    target.inviteButton = Utils.castView(view, R.id.inviteButton, "field 'inviteButton'", Button.class);
    inviteButtonView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.invite();
      }
    });
    view = Utils.findRequiredView(source, R.id.aliasOptionItemView, "field 'aliasOptionItemView' and method 'alias'");
    // Must be an OptionItemView; the message and QR code rows below follow the same cast rule.
    target.aliasOptionItemView = Utils.castView(view, R.id.aliasOptionItemView, "field 'aliasOptionItemView'", OptionItemView.class);
    aliasOptionItemView = view;
    // Each row gets its own DebouncingOnClickListener, so a quick double tap calls alias once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.alias();
      }
    });
    view = Utils.findRequiredView(source, R.id.messagesOptionItemView, "field 'messagesOptionItemView' and method 'showUserMessages'");
    target.messagesOptionItemView = Utils.castView(view, R.id.messagesOptionItemView, "field 'messagesOptionItemView'", OptionItemView.class);
    messagesOptionItemView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.showUserMessages();
      }
    });
    view = Utils.findRequiredView(source, R.id.qrCodeOptionItemView, "field 'qrCodeOptionItemView' and method 'showMyQRCode'");
    target.qrCodeOptionItemView = Utils.castView(view, R.id.qrCodeOptionItemView, "field 'qrCodeOptionItemView'", OptionItemView.class);
    qrCodeOptionItemView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.showMyQRCode();
      }
    });
    view = Utils.findRequiredView(source, R.id.momentButton, "field 'momentButton' and method 'moment'");
    target.momentButton = view;
    momentButtonView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.moment();
      }
    });
    // Bound last and given no click handler, so it needs no entry among the cached listener views.
    target.favContactTextView = Utils.findRequiredViewAsType(source, R.id.favContactTextView, "field 'favContactTextView'", TextView.class);
  }

  @Override
  public void unbind() {
    UserInfoFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.portraitImageView = null;
    target.titleTextView = null;
    target.displayNameTextView = null;
    target.groupAliasTextView = null;
    target.accountTextView = null;
    target.chatButton = null;
    target.voipChatButton = null;
    target.inviteButton = null;
    target.aliasOptionItemView = null;
    target.messagesOptionItemView = null;
    target.qrCodeOptionItemView = null;
    target.momentButton = null;
    target.favContactTextView = null;

    // The fragment's fields are already null, but these cached references still reach the views,
    // so each listener can be removed.
    portraitView.setOnClickListener(null);
    portraitView = null;
    chatButtonView.setOnClickListener(null);
    chatButtonView = null;
    voipChatButtonView.setOnClickListener(null);
    voipChatButtonView = null;
    inviteButtonView.setOnClickListener(null);
    inviteButtonView = null;
    aliasOptionItemView.setOnClickListener(null);
    aliasOptionItemView = null;
    messagesOptionItemView.setOnClickListener(null);
    messagesOptionItemView = null;
    qrCodeOptionItemView.setOnClickListener(null);
    qrCodeOptionItemView = null;
    momentButtonView.setOnClickListener(null);
    momentButtonView = null;
  }
}
