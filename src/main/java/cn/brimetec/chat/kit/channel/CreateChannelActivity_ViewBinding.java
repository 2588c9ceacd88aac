/*
 * Extends the base activity's binding to wire the create-channel screen: a clickable portrait and
 * two text inputs whose edits are forwarded to the activity. The superclass constructor binds its
 * own fields first. unbind clears this class's fields, listeners and watchers and then hands off
 * to super.unbind, so one call releases both levels.
 */
package cn.brimetec.chat.kit.channel;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.brimetec.chat.kit.WfcBaseActivity_ViewBinding;

import com.google.android.material.textfield.TextInputEditText;
import com.hsuccess.uikit.R;

public class CreateChannelActivity_ViewBinding extends WfcBaseActivity_ViewBinding {
  /**
   * This class's own reference, checked and cleared here before super.unbind does the same for the
   * base level.
   */
  private CreateChannelActivity target;

  private View portraitView;
  private TextWatcher nameInputTextWatcher;
  private View nameInputView;
  private TextWatcher descInputTextWatcher;
  private View descInputView;

  public CreateChannelActivity_ViewBinding(CreateChannelActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public CreateChannelActivity_ViewBinding(final CreateChannelActivity target, View source) {
    super(target, source);

    this.target = target;

    View view;
    // The portrait is both stored in portraitImageView and given a click handler that calls
    // portraitClick.
    view = Utils.findRequiredView(source, R.id.portraitImageView, "method 'portraitClick'");
    target.portraitImageView = Utils.castView(view, R.id.portraitImageView, "field 'portraitImageView'", ImageView.class);
    portraitView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.portraitClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.channelNameTextInputEditText, "field 'nameInputEditText' and method 'inputChannelName'");
    target.nameInputEditText = Utils.castView(view, R.id.channelNameTextInputEditText, "field 'nameInputEditText'", TextInputEditText.class);
    nameInputView = view;
    // Only afterTextChanged forwards, passing the full Editable after each edit, including text
    // set from code. The watcher is kept in a field because removeTextChangedListener needs that
    // same instance.
    nameInputTextWatcher = new TextWatcher() {
      @Override
      public void onTextChanged(CharSequence p0, int p1, int p2, int p3) {
      }

      @Override
      public void beforeTextChanged(CharSequence p0, int p1, int p2, int p3) {
      }

      @Override
      public void afterTextChanged(Editable p0) {
        target.inputChannelName(p0);
      }
    };
    ((TextView) view).addTextChangedListener(nameInputTextWatcher);
    view = Utils.findRequiredView(source, R.id.channelDescTextInputEditText, "field 'descInputEditText' and method 'inputChannelDesc'");
    target.descInputEditText = Utils.castView(view, R.id.channelDescTextInputEditText, "field 'descInputEditText'", TextInputEditText.class);
    descInputView = view;
    // Follows the same pattern as the name field, forwarding the description text to
    // inputChannelDesc.
    descInputTextWatcher = new TextWatcher() {
      @Override
      public void onTextChanged(CharSequence p0, int p1, int p2, int p3) {
      }

      @Override
      public void beforeTextChanged(CharSequence p0, int p1, int p2, int p3) {
      }

      @Override
      public void afterTextChanged(Editable p0) {
        target.inputChannelDesc(p0);
      }
    };
    ((TextView) view).addTextChangedListener(descInputTextWatcher);
  }

  @Override
  public void unbind() {
    CreateChannelActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first makes a second unbind throw before any field is touched.
    this.target = null;

    target.portraitImageView = null;
    target.nameInputEditText = null;
    target.descInputEditText = null;

    portraitView.setOnClickListener(null);
    portraitView = null;
    ((TextView) nameInputView).removeTextChangedListener(nameInputTextWatcher);
    nameInputTextWatcher = null;
    nameInputView = null;
    ((TextView) descInputView).removeTextChangedListener(descInputTextWatcher);
    descInputTextWatcher = null;
    descInputView = null;

    // Runs last so the base binding releases its fields after this level's listeners are gone.
    super.unbind();
  }
}
