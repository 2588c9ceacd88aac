/*
 * Binds a CreateConferenceActivity to its layout on top of the bindings done by
 * WfcBaseActivity_ViewBinding. Text changes in the title and description fields are forwarded to
 * the activity, the advanced switch's checked changes go to advancedChecked, and clicks on the
 * create button go to onClickCreateBtn. The two watchers and the listener views are kept here so
 * unbind can remove exactly those listeners before it releases the base class's bindings.
 */
package cn.brimetec.chat.kit.voip.conference;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.Button;
import android.widget.CompoundButton;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.brimetec.chat.kit.WfcBaseActivity_ViewBinding;
import cn.brimetec.chat.kit.widget.FixedTextInputEditText;

import com.google.android.material.switchmaterial.SwitchMaterial;
import com.hsuccess.uikit.R;

public class CreateConferenceActivity_ViewBinding extends WfcBaseActivity_ViewBinding {
    /**
     * Shadows the base binding's own target, so this class and its parent each clear their own
     * reference in unbind.
     */
    private CreateConferenceActivity target;

    private View titleView;
    /**
     * The watcher instances are kept because removeTextChangedListener needs the same object that
     * was added.
     */
    private TextWatcher titleTextWatcher;
    private View descView;
    private TextWatcher descTextWatcher;
    private View advancedSwitchView;
    private View createButtonView;

    public CreateConferenceActivity_ViewBinding(CreateConferenceActivity target) {
        // The window's decor view serves as the root for every lookup, so the activity's content
        // must already be set before this constructor is called.
        this(target, target.getWindow().getDecorView());
    }

    public CreateConferenceActivity_ViewBinding(final CreateConferenceActivity target, View source) {
        // The base class binds its views first, so the base activity's fields are filled before
        // this class binds its own.
        super(target, source);

        this.target = target;

        View view;
        view = Utils.findRequiredView(source, R.id.conferenceTitleTextInputEditText, "field 'titleEditText' and method 'conferenceTitleChannelName'");
        // castView checks the class of the view just found and throws with the quoted field
        // description if it is not a FixedTextInputEditText.
        target.titleEditText = Utils.castView(view, R.id.conferenceTitleTextInputEditText, "field 'titleEditText'", FixedTextInputEditText.class);
        titleView = view;
        titleTextWatcher = new TextWatcher() {
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }
            @Override
            public void afterTextChanged(Editable editable) {
                // Only afterTextChanged forwards anything, passing the field's live Editable once
                // per edit, including when text is set from code.
                target.conferenceTitleChannelName(editable);
            }
        };
        ((TextView) view).addTextChangedListener(titleTextWatcher);

        view = Utils.findRequiredView(source, R.id.conferenceDescTextInputEditText, "field 'descEditText' and method 'conferenceDescChannelName'");
        target.descEditText = Utils.castView(view, R.id.conferenceDescTextInputEditText, "field 'descEditText'", FixedTextInputEditText.class);
        descView = view;
        descTextWatcher = new TextWatcher() {
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }
            @Override
            public void afterTextChanged(Editable editable) {
                target.conferenceDescChannelName(editable);
            }
        };
        ((TextView) view).addTextChangedListener(descTextWatcher);

        // Neither of these two switches gets a listener here, so the activity has to read their
        // state itself.
        target.videoSwitch = Utils.findRequiredViewAsType(source, R.id.videoSwitch, "field 'videoSwitch'", SwitchMaterial.class);
        target.audienceSwitch = Utils.findRequiredViewAsType(source, R.id.audienceSwitch, "field 'audienceSwitch'", SwitchMaterial.class);
        view = Utils.findRequiredView(source, R.id.advancedSwitch, "field 'advancedSwitch' and method 'advancedChecked'");
        target.advancedSwitch = Utils.castView(view, R.id.advancedSwitch, "field 'advancedSwitch'", SwitchMaterial.class);
        advancedSwitchView = view;
        ((CompoundButton) view).setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                // Fires on every checked change, including ones made from code, with the new state
                // in isChecked.
                target.advancedChecked(buttonView, isChecked);
            }
        });
        view = Utils.findRequiredView(source, R.id.createConferenceBtn, "field 'createButton' and method 'onClickCreateBtn'");
        target.createButton = Utils.castView(view, R.id.createConferenceBtn, "field 'createButton'", Button.class);
        createButtonView = view;
        // The create button's clicks go through the shared debounce gate, so a quick repeated tap
        // does not call onClickCreateBtn twice.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClickCreateBtn();
            }
        });
    }

    @Override
    public void unbind() {
        CreateConferenceActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Nulling target first makes a second unbind throw before anything is cleared twice.
        this.target = null;

        target.titleEditText = null;
        target.descEditText = null;
        target.videoSwitch = null;
        target.audienceSwitch = null;
        target.advancedSwitch = null;
        target.createButton = null;

        ((TextView) titleView).removeTextChangedListener(titleTextWatcher);
        // Each watcher is removed from its view before the references are dropped; removing it
        // first stops later edits from calling into the activity.
        titleTextWatcher = null;
        titleView = null;
        ((TextView) descView).removeTextChangedListener(descTextWatcher);
        descTextWatcher = null;
        descView = null;
        ((CompoundButton) advancedSwitchView).setOnCheckedChangeListener(null);
        advancedSwitchView = null;
        // The click listener is cleared so the button no longer holds the listener that refers to
        // the activity.
        createButtonView.setOnClickListener(null);
        createButtonView = null;

        // Runs last, so the base class releases its own bindings only after this class has cleared
        // its fields and listeners.
        super.unbind();
    }
}
