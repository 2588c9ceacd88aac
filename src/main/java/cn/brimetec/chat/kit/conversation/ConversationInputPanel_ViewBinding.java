/*
 * Connects ConversationInputPanel to its child views. It fills the text, emotion, extension and
 * reference fields, and forwards clicks and text edits to panel methods. A click listener goes on
 * each of the five clickable views and a text watcher on the message box. The views and the
 * watcher are stored so unbind can detach exactly what was attached. unbind nulls the panel's
 * fields and throws if called twice.
 */
package cn.brimetec.chat.kit.conversation;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.brimetec.chat.kit.widget.KeyboardHeightFrameLayout;
import cn.brimetec.chat.kit.widget.ViewPagerFixed;

import com.hsuccess.uikit.R;
import com.lqr.emoji.EmotionLayout;

public class ConversationInputPanel_ViewBinding implements Unbinder {
  private ConversationInputPanel target;

  private View audioImageView;

  private View editText;

  /**
   * The watcher object is stored because removal needs the very instance that was added.
   */
  private TextWatcher editTextWatcher;

  private View emotionImageView;

  private View extImageView;

  private View sendButton;

  private View clearRefImageButton;

  /**
   * The panel is itself a View, so it can serve as its own source and lookups search its children.
   */
  public ConversationInputPanel_ViewBinding(ConversationInputPanel target) {
    this(target, target);
  }

  public ConversationInputPanel_ViewBinding(final ConversationInputPanel target, View source) {
    this.target = target;

    target.inputContainerLinearLayout = Utils.findRequiredViewAsType(source, R.id.inputContainerLinearLayout, "field 'inputContainerLinearLayout'", LinearLayout.class);
    target.disableInputTipTextView = Utils.findRequiredViewAsType(source, R.id.disableInputTipTextView, "field 'disableInputTipTextView'", TextView.class);
    View view = Utils.findRequiredView(source, R.id.audioImageView, "field 'audioImageView' and method 'showRecordPanel'");
    target.audioImageView = Utils.castView(view, R.id.audioImageView, "field 'audioImageView'", ImageView.class);
    audioImageView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.showRecordPanel();
      }
    });
    target.audioButton = Utils.findRequiredViewAsType(source, R.id.audioButton, "field 'audioButton'", Button.class);
    // One EditText field gets two handlers, one for text changes and one for after-change edits,
    // so a single watcher carries both calls.
    view = Utils.findRequiredView(source, R.id.editText, "field 'editText', method 'onInputTextChanged', and method 'afterInputTextChanged'");
    target.editText = Utils.castView(view, R.id.editText, "field 'editText'", EditText.class);
    editText = view;
    // Each edit passes its text and its start, before and count values to onInputTextChanged.
    // After the edit, afterInputTextChanged receives the Editable.
    editTextWatcher = new TextWatcher() {
      @Override
      public void onTextChanged(CharSequence p0, int p1, int p2, int p3) {
        target.onInputTextChanged(p0, p1, p2, p3);
      }

      // The panel has no before-change handler, so this callback does nothing.
      @Override
      public void beforeTextChanged(CharSequence p0, int p1, int p2, int p3) {
      }

      @Override
      public void afterTextChanged(Editable p0) {
        target.afterInputTextChanged(p0);
      }
    };
    ((TextView) view).addTextChangedListener(editTextWatcher);
    view = Utils.findRequiredView(source, R.id.emotionImageView, "field 'emotionImageView' and method 'onEmotionImageViewClick'");
    target.emotionImageView = Utils.castView(view, R.id.emotionImageView, "field 'emotionImageView'", ImageView.class);
    emotionImageView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onEmotionImageViewClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.extImageView, "field 'extImageView' and method 'onExtImageViewClick'");
    target.extImageView = Utils.castView(view, R.id.extImageView, "field 'extImageView'", ImageView.class);
    extImageView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onExtImageViewClick();
      }
    });
    // The send button's click goes through the debouncing listener, so a quick double tap calls
    // sendMessage only once.
    view = Utils.findRequiredView(source, R.id.sendButton, "field 'sendButton' and method 'sendMessage'");
    target.sendButton = Utils.castView(view, R.id.sendButton, "field 'sendButton'", Button.class);
    sendButton = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.sendMessage();
      }
    });
    target.emotionContainerFrameLayout = Utils.findRequiredViewAsType(source, R.id.emotionContainerFrameLayout, "field 'emotionContainerFrameLayout'", KeyboardHeightFrameLayout.class);
    target.emotionLayout = Utils.findRequiredViewAsType(source, R.id.emotionLayout, "field 'emotionLayout'", EmotionLayout.class);
    // The extension container and pager ids differ from their field names, so renaming a layout id
    // means changing the lookup here.
    target.extContainerFrameLayout = Utils.findRequiredViewAsType(source, R.id.extContainerContainerLayout, "field 'extContainerFrameLayout'", KeyboardHeightFrameLayout.class);
    target.extViewPager = Utils.findRequiredViewAsType(source, R.id.conversationExtViewPager, "field 'extViewPager'", ViewPagerFixed.class);
    target.refRelativeLayout = Utils.findRequiredViewAsType(source, R.id.refRelativeLayout, "field 'refRelativeLayout'", RelativeLayout.class);
    target.refEditText = Utils.findRequiredViewAsType(source, R.id.refEditText, "field 'refEditText'", EditText.class);
    // The clear reference button has no field; it is stored here only so its listener can be
    // removed later.
    view = Utils.findRequiredView(source, R.id.clearRefImageButton, "method 'onClearRefImageButtonClick'");
    clearRefImageButton = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClearRefImageButtonClick();
      }
    });
  }

  @Override
  public void unbind() {
    ConversationInputPanel target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.inputContainerLinearLayout = null;
    target.disableInputTipTextView = null;
    target.audioImageView = null;
    target.audioButton = null;
    target.editText = null;
    target.emotionImageView = null;
    target.extImageView = null;
    target.sendButton = null;
    target.emotionContainerFrameLayout = null;
    target.emotionLayout = null;
    target.extContainerFrameLayout = null;
    target.extViewPager = null;
    target.refRelativeLayout = null;
    target.refEditText = null;

    // Click listeners are replaced with null. The text watcher, however, has to be removed by
    // passing the exact instance stored at bind time, because an EditText can hold several
    // watchers. Only after that are the stored references dropped.
    audioImageView.setOnClickListener(null);
    audioImageView = null;
    ((TextView) editText).removeTextChangedListener(editTextWatcher);
    editTextWatcher = null;
    editText = null;
    emotionImageView.setOnClickListener(null);
    emotionImageView = null;
    extImageView.setOnClickListener(null);
    extImageView = null;
    sendButton.setOnClickListener(null);
    sendButton = null;
    clearRefImageButton.setOnClickListener(null);
    clearRefImageButton = null;
  }
}
